// Stand-in for the navigation SDK's navigation listener: the events that AMapNavi hands to the listener set on it.
package com.amap.api.navi;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.AmapCarLocation;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviPath;
import com.autonavi.ae.guide.model.NaviCongestionInfo;
import com.autonavi.tbt.TrafficFacilityInfo;

public interface MyNaviListener {
    void onGpsOpenStatus(boolean isOpen);
    void onNaviInfoUpdate(NaviInfo naviInfo);
    void onEndEmulatorNavi();
    void onGpsSignalWeak(boolean isWeak);
    void onPlayRing(int ringType);
    void onCalculateRouteSuccess(int[] ints);
    void onCalculateRouteFailure(int errorCode);
    void onStartNavi(int naviType);
    void onStopNavi();
    void onArriveDestination();
    void onLocationChange(AMapNaviLocation location);
    void onNaviInfoUpdated(AMapNaviInfo naviInfo);
    void onServiceAreaUpdate(AMapServiceAreaInfo[] serviceInfos);
    void onSelectRouteId(int routeId);
    void onGetNavigationText(String text);
    void onNaviRouteNotify(AMapNaviRouteNotifyData notifyData);
    void onGetNavigationText(int type, String text);
    void onInitNaviFailure();
    void onReCalculateRouteForYaw();
    void onReCalculateRouteForTrafficJam();
    void onArrivedWayPoint(int wayPointIndex);
    void onInitNaviSuccess();
    void showLaneInfo(AMapLaneInfo laneInfo);
    void onCalculateRouteSuccess(AMapCalcRouteResult result);
    void onCalculateRouteFailure(AMapCalcRouteResult result);
    void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo facilityInfo);
    void OnUpdateTrafficFacility(TrafficFacilityInfo facilityInfo);
    void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] facilityInfos);
    void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo);
    void notifyParallelRoad(int i);
    void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat);
    void onChangeNaviPath(int i);
    void onInnerNaviInfoUpdate(InnerNaviInfo naviInfo);
    void onUpdateTmcStatus(NaviCongestionInfo congestionInfo);
    void carProjectionChange(AmapCarLocation carLocation);
    void onDeletePath(long[] longs);
    void onTrafficStatusUpdate();
    void updateIntervalCameraInfo(AMapNaviCameraInfo aMapCameraInfo,
            AMapNaviCameraInfo aMapNextCameraInfo, int type);
    void onSelectMainPathStatus(long routeId);
    void onSuggestChangePath(long oldRouteId, long newRouteId, int Reason);
    void updateBackupPath(NaviPath[] backupPathList);
    void updateCameraInfo(AMapNaviCameraInfo[] aMapCameraInfos);
    void showModeCross(AMapModelCross aMapModelCross);
    void hideModeCross();
    void showCross(AMapNaviCross aMapNaviCross);
    void hideCross();
    void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo,
            byte[] laneRecommendedInfo);
    void hideLaneInfo();
    void onInnerNaviInfoUpdate(InnerNaviInfo[] naviInfos);
    void onUpdateNaviPath();
}
