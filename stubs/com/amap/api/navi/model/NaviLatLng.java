// Stand-in for the navigation SDK's coordinate.
package com.amap.api.navi.model;

public class NaviLatLng {

    /**
     * The fields are final in this stub, while the SDK's NaviLatLng has setters for both.
     */
    private final double mLatitude;

    private final double mLongitude;

    public NaviLatLng(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
