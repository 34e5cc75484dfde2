// Stand-in for a navigation SDK event type that the project only receives; it carries nothing here.
package com.amap.api.navi.model;

public class NaviInfo {
}
