// Stand-in for the navigation SDK's route notification: it hands back what it was built with.
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {

    private final boolean mSuccess;

    private final int mNotifyType;

    private final int mDistance;

    private final double mLongitude;

    private final double mLatitude;

    private final String mRoadName;

    private final String mReason;

    private final String mSubTitle;

    public AMapNaviRouteNotifyData(boolean success, int notifyType, int distance, double longitude, double latitude,
            String roadName, String reason, String subTitle) {
        mSuccess = success;
        mNotifyType = notifyType;
        mDistance = distance;
        mLongitude = longitude;
        mLatitude = latitude;
        mRoadName = roadName;
        mReason = reason;
        mSubTitle = subTitle;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public int getNotifyType() {
        return mNotifyType;
    }

    public int getDistance() {
        return mDistance;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public String getRoadName() {
        return mRoadName;
    }

    public String getReason() {
        return mReason;
    }

    public String getSubTitle() {
        return mSubTitle;
    }
}
