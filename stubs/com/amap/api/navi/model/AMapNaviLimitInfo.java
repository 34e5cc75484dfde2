// Stand-in for the navigation SDK's traffic incident on a route.
package com.amap.api.navi.model;

public class AMapNaviLimitInfo {

    public int type;

    public double longitude;

    public double latitude;

    public String currentRoadName;
}
