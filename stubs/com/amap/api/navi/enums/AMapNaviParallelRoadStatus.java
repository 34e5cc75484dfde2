// Stand-in for the navigation SDK's parallel-road status.
package com.amap.api.navi.enums;

public class AMapNaviParallelRoadStatus {

    private final int mParallelRoadStatusFlag;

    private final int mElevatedRoadStatusFlag;

    public AMapNaviParallelRoadStatus(int parallelRoadStatusFlag, int elevatedRoadStatusFlag) {
        mParallelRoadStatusFlag = parallelRoadStatusFlag;
        mElevatedRoadStatusFlag = elevatedRoadStatusFlag;
    }

    public int getmParallelRoadStatusFlag() {
        return mParallelRoadStatusFlag;
    }

    public int getmElevatedRoadStatusFlag() {
        return mElevatedRoadStatusFlag;
    }
}
