// Stand-in for the navigation SDK's calculated route: it hands back what it was built with.
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviPath {

    private final List<NaviLatLng> mCoordList;

    private final AMapRestrictionInfo mRestrictionInfo;

    private final List<AMapNaviForbiddenInfo> mForbiddenInfos;

    private final List<AMapNaviLimitInfo> mLimitInfos;

    public AMapNaviPath(List<NaviLatLng> coordList, AMapRestrictionInfo restrictionInfo,
            List<AMapNaviForbiddenInfo> forbiddenInfos, List<AMapNaviLimitInfo> limitInfos) {
        mCoordList = coordList;
        mRestrictionInfo = restrictionInfo;
        mForbiddenInfos = forbiddenInfos;
        mLimitInfos = limitInfos;
    }

    public List<NaviLatLng> getCoordList() {
        return mCoordList;
    }

    public AMapRestrictionInfo getRestrictionInfo() {
        return mRestrictionInfo;
    }

    public List<AMapNaviForbiddenInfo> getForbiddenInfos() {
        return mForbiddenInfos;
    }

    public List<AMapNaviLimitInfo> getLimitInfos() {
        return mLimitInfos;
    }
}
