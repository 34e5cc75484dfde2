// Stand-in for the navigation SDK's restriction notice on a route.
package com.amap.api.navi.model;

public class AMapRestrictionInfo {

    private final int mTitleType;

    private final String mRestrictionTitle;

    private final String mRestrictionDesc;

    public AMapRestrictionInfo(int titleType, String restrictionTitle, String restrictionDesc) {
        mTitleType = titleType;
        mRestrictionTitle = restrictionTitle;
        mRestrictionDesc = restrictionDesc;
    }

    public int getTitleType() {
        return mTitleType;
    }

    public String getRestrictionTitle() {
        return mRestrictionTitle;
    }

    public String getRestrictionDesc() {
        return mRestrictionDesc;
    }
}
