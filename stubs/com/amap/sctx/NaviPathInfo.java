// Stand-in for a shared-route SDK type that the project only hands on or receives; it carries nothing here.
package com.amap.sctx;

public class NaviPathInfo {
}
