/*
 * Bridges the shared-ride driver SDK route manager and the AMap navigation engine to the AJX
 * JavaScript layer for one driver order. The constructor builds the SDK manager, sends the order's
 * positions to it, maps the current order state and registers route, parallel-road, navigation and
 * network listeners. External order-state codes are turned into SDK states 1 to 4, and SDK and
 * navigation events come back as JSON strings or plain values through whichever JsFunctionCallback
 * fields JS has set. Starting navigation goes through a stored disclaimer flag. A weak-referenced
 * handler runs a five-minute offline timer that recalculates the route while navigating. destroy
 * undoes the constructor's registrations.
 */
package com.autonavi.business.sctx;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.MyNaviListener;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviForbiddenInfo;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLimitInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapRestrictionInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.AmapCarLocation;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPath;
import com.amap.sctx.NaviPathInfo;
import com.amap.sctx.OrderProperty;
import com.amap.sctx.WayPointInfo;
import com.autonavi.ae.guide.model.NaviCongestionInfo;
import com.autonavi.amap.app.AMapAppGlobal;
import com.autonavi.business.ajx3.upgrade.Ajx3ActionLogUtil;
import com.autonavi.business.ajx3.utils.AjxFileUtils;
import com.autonavi.business.pages.fragmentcontainer.page.utils.AMapPageUtil;
import com.autonavi.business.wing.AppLifecycleHandler;
import com.autonavi.foundation.common.PageBundle;
import com.autonavi.foundation.network.util.NetworkReachability;
import com.autonavi.foundation.utils.ApplicationUtil;
import com.autonavi.foundation.utils.MapSharePreference;
import com.autonavi.foundation.utils.ResUtil;
import com.autonavi.foundation.utils.ToastHelper;
import com.autonavi.minimap.ajx3.context.IAjxContext;
import com.autonavi.minimap.ajx3.core.JsFunctionCallback;
import com.autonavi.minimap.common.R;
import com.autonavi.tbt.TrafficFacilityInfo;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.EventLog;

/**
 * Order-state, preview and visibility hooks arrive here as overrides of the base listener. Fields
 * such as mOrderState, mOrderProperty, mPickUpPos, mEndPos, mMidPos and the margins are inherited,
 * since this class does not declare them.
 */
public class DriverRouteManager extends AbstractBaseOrderStateChangeListener {

    /**
     * Name of the shared-preference file that holds the navigation disclaimer flag;
     * getNaviDisclaimerMode and setNaviDisclaimerMode open it under this name.
     */
    public static final String SP_NAVI_DISCLAIMER_CONFIG = "agree_navi_declare_info";

    /**
     * Boolean key inside that preference file; true once the driver has confirmed the disclaimer
     * page, false by default.
     */
    public static final String ONLINE_NAVI_DISCLAIMER_INFO = "agree_navi_declare";


    private Context mContext;

    /**
     * SDK route manager that draws the route and markers and receives order states; created once
     * in the constructor and released in destroy.
     */
    private com.amap.sctx.DriverRouteManager mDriverRouteManager;

    /**
     * Pickup and end points wrapped as Poi with only a coordinate. They stay null until an
     * initOrderProperty overload or updateWayPoint sets them, and onOrderCreate passes them to the
     * SDK when the order type is 0.
     */
    private Poi mPickUpPosition = null;

    private Poi mEndPosition = null;

    private AMap mMap;

    private ParallelRoadListener mParallelRoadListener = null;

    private MyNaviListener mNaviListener = null;

    private AMapNavi mAMapNavi;

    /**
     * SDK-side order state, which only the hooks below set: 0 before any mapped state, 1 picking
     * up, 2 waiting at the start, 3 in service, 4 complete. isDriving and onRoutePreview branch on
     * it.
     */
    private int mSdkOrderState = 0;

    /**
     * Last remaining distance and time from onRouteStatusChange. They are cached so a JS callback
     * set later gets current values at once; both are 0 until the first status change.
     */
    private float mLastRemainingDistance;

    private long mLastEstimatedTime;

    /**
     * Each JsFunctionCallback field below is null until JS sets it. Each sender checks for null,
     * so an event with no callback is dropped rather than queued.
     */
    private JsFunctionCallback mOrderStatusJsFunctionCallback;

    private JsFunctionCallback mGpsWeakCallback;

    private JsFunctionCallback mNaviParallelRoadCallback;

    private JsFunctionCallback mDriverNaviInfoCallback;

    private JsFunctionCallback mCalculateNaviRouteJsCallback;

    private JsFunctionCallback mCommonJsCallback;

    /**
     * 是否更新路线打点
     */
    private boolean mHasUpdateRoute = false;

    /**
     * Last external order-state code seen by onAjxOrderStateChange, used to skip repeats. It
     * starts at 0, so a first call with state 0 is skipped as a repeat.
     */
    private int mLastOrderState;

    /**
     * Network watcher, registered at the end of the constructor and removed in destroy.
     */
    private final NetworkReachability.NetworkStateChangeListener mNetworkChangeListener =
        new NetworkReachability.NetworkStateChangeListener() {
            @Override
            public void networkStateChanged(NetworkReachability.NetworkType networkType) {
                // Only a switch to no network counts, and only while the navigation screen is on
                // top. Nothing here cancels the timer on reconnect; the handler checks
                // connectivity again when it fires.
                if (networkType == NetworkReachability.NetworkType.NONE) {
                    //断网,检测如果是正在导航的话,开启5分钟计时
                    if (isInNavi()) {
                        startCountdown();
                    }
                }
            }
        };

    /**
     * Navigation info callback passed to the SDK's startNavi. doStartNavi calls init with the JS
     * callback before each start.
     */
    private AjxNaviInfoCallback mNaviInfoCallback = new AjxNaviInfoCallback(this);

    /**
     * Field initializers run after super() and before the constructor body, so this Handler is
     * created on the constructing thread and uses that thread's looper.
     */
    private StaticHandler mMainHandler = new StaticHandler(this);

    /**
     * The order of steps matters. The SDK manager must exist before initOrderProperty, because
     * that method ends in onOrderCreate, which calls it. The state must be mapped before
     * onRoutePreview, because preview branches on mSdkOrderState.
     */
    public DriverRouteManager(IAjxContext ajxContext, AMap aMap, String ajxId) {
        super(ajxContext, true, ajxId);
        mContext = ajxContext.getNativeContext();
        mMap = aMap;
        // mOverlayOptions comes from the base class; the SDK manager is bound to this map and
        // context.
        mDriverRouteManager = new com.amap.sctx.DriverRouteManager(mContext, mMap, mOverlayOptions);
        // With a mid position, the four-argument overload receives mMidPos in its endLatLng slot
        // and mEndPos in its waypoint slot. The end point therefore becomes mMidPos, and mEndPos
        // is used only if that slot is null.
        if (mMidPos != null) {
            initOrderProperty(mOrderProperty, mPickUpPos, mMidPos, mEndPos);
        } else {
            initOrderProperty(mOrderProperty, mPickUpPos, mEndPos);
        }
        // Maps the current external state to SDK state 1 to 4. A state of 0 changes nothing here,
        // because mLastOrderState also starts at 0.
        onAjxOrderStateChange(mOrderState);
        // Runs after the state mapping. Example: with state 35000, onPickup has set mSdkOrderState
        // to 1, so preview uses the SDK margins and zoomToSpan instead of the static preview.
        onRoutePreview(mLeftMargin, mTopMargin, mRightMargin, mBottomMargin);
        // Single-route navigation is the default; setMultipleRouteNaviMode can switch it later on
        // request from JS.
        mDriverRouteManager.setMultipleRouteNaviMode(false);

        // SDK route events. Status changes feed the order-status callback, arrivals and errors
        // only go to EventLog, and route success in service state also feeds the navi-info
        // callback.
        mDriverRouteManager.setDriverRouteCallback(new com.amap.sctx.DriverRouteManager.DriverRouteCallback() {
            @Override
            public void onRouteStatusChange(float remainingTravelDistance, long passedTime, float remainingTravelTime,
                    long remainingTime) {
                // The distance and the remainingTime argument are cached and forwarded; passedTime
                // and remainingTravelTime are ignored.
                mLastRemainingDistance = remainingTravelDistance;
                mLastEstimatedTime = remainingTime;
                invokeAjxCallback(mLastRemainingDistance, mLastEstimatedTime);
            }

            @Override
            public void onArriveWayPoint(WayPointInfo wayPointInfo) {
                Map<String, String> map = new HashMap<>();
                map.put("action", "DriverRouteCallback.onArriveWayPoint");
                map.put("orderId", getOrderId());
                EventLog.log("sdk", "sdk_callback", map);
            }

            @Override
            public boolean onSelectRoute(List<NaviPathInfo> list) {
                return false;
            }

            @Override
            public void onArrivePickUpPosition() {
                Map<String, String> map = new HashMap<>();
                map.put("action", "DriverRouteCallback.onArrivePickUpPosition");
                map.put("orderId", getOrderId());
                EventLog.log("sdk", "sdk_callback", map);
            }

            @Override
            public void onArriveDestination() {
                Map<String, String> map = new HashMap<>();
                map.put("action", "DriverRouteCallback.onArriveDestination");
                map.put("orderId", getOrderId());
                EventLog.log("sdk", "sdk_callback", map);
            }

            // Reached on every SDK route calculation. The success event is logged first; the path
            // work below happens only in service state.
            @Override
            public void onCalculateRouteSuccess(int[] route) {
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("orderId", getOrderId());
                    EventLog.log("sdk", "sdk_calc_route_success", jo.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 65000 is the state that onAjxOrderStateChange maps to onStartService. The path
                // is read from the navigation singleton, not from the int array argument.
                if (getOrderState() == 65000 && null != mAMapNavi) {
                    AMapNaviPath path = mAMapNavi.getNaviPath();
                    // Upload the path at most once per manager unless the upload resets the flag.
                    if (!mHasUpdateRoute) {
                        mHasUpdateRoute = true;
                        uploadRouteByLog(path);
                    }

                    // The payload is built only when a navi-info callback is set, and it has the
                    // shape {"callbackType":"1","data":{...}}. onNaviRouteNotify uses type "2" on
                    // the same callback.
                    if (null != mDriverNaviInfoCallback) {
                        JSONObject restrictionPostJson = new JSONObject();
                        try {
                            JSONObject dataJson = new JSONObject();
                            // //////////////////////////////autoLimitInfo////////////////////////////////
                            AMapRestrictionInfo restrictionInfo = path.getRestrictionInfo();
                            // Each data key is added only when its source has content. With no
                            // restriction, no forbidden areas and no limit infos, data is sent as
                            // an empty object.
                            JSONObject autoLimitJson = null;
                            if (restrictionInfo != null) {
                                autoLimitJson = new JSONObject();
                                autoLimitJson.put("titleType", restrictionInfo.getTitleType());
                                autoLimitJson.put("title", restrictionInfo.getRestrictionTitle());
                                autoLimitJson.put("tips", restrictionInfo.getRestrictionDesc());
                                autoLimitJson.put("cityCode", "");
                                dataJson.put("restrictionInfo", autoLimitJson);
                            }

                            // //////////////////////////////禁行区域Array////////////////////////////////
                            JSONArray forbiddenInfoArray = new JSONArray();
                            // Forbidden-area entries are copied field by field, renaming carType
                            // to vehicleType and forbiddenTime to timeDescription for the JS side.
                            List<AMapNaviForbiddenInfo> forbiddenInfoList = path.getForbiddenInfos();
                            if (forbiddenInfoList != null && forbiddenInfoList.size() > 0) {
                                for (AMapNaviForbiddenInfo info : forbiddenInfoList) {
                                    JSONObject forbiddenInfoJson = new JSONObject();
                                    forbiddenInfoJson.put("type", info.forbiddenType);
                                    forbiddenInfoJson.put("vehicleType", info.carType);
                                    forbiddenInfoJson.put("vehicleTypeDesc", info.carTypeDesc);
                                    forbiddenInfoJson.put("lon", info.longitude);
                                    forbiddenInfoJson.put("lat", info.latitude);
                                    forbiddenInfoJson.put("timeDescription", info.forbiddenTime);
                                    forbiddenInfoJson.put("roadName", info.roadName);
                                    forbiddenInfoArray.put(forbiddenInfoJson);
                                }
                                dataJson.put("forbiddenInfos", forbiddenInfoArray);
                            }

                            // //////////////////////////////交通事件////////////////////////////////
                            JSONArray trafficIncidentInfoArray = new JSONArray();
                            // Limit infos from the path are sent under the key
                            // trafficIncidentInfos, with the type as titleType and the current
                            // road name as title.
                            List<AMapNaviLimitInfo> trafficIncidentList = path.getLimitInfos();
                            if (trafficIncidentList != null && trafficIncidentList.size() > 0) {
                                for (AMapNaviLimitInfo info : trafficIncidentList) {
                                    JSONObject trafficIncidentInfoJson = new JSONObject();
                                    trafficIncidentInfoJson.put("titleType", info.type);
                                    trafficIncidentInfoJson.put("lon", info.longitude);
                                    trafficIncidentInfoJson.put("lat", info.latitude);
                                    trafficIncidentInfoJson.put("title", info.currentRoadName);
                                    trafficIncidentInfoArray.put(trafficIncidentInfoJson);
                                }
                                dataJson.put("trafficIncidentInfos", trafficIncidentInfoArray);
                            }

                            restrictionPostJson.put("callbackType", "1");
                            restrictionPostJson.put("data", dataJson);

                            try {
                                JSONObject jo = new JSONObject();
                                jo.put("orderId", getOrderId());
                                jo.put("msg", "callbackJs");
                                EventLog.log("sdk", "sdk_calc_route_success", jo.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Any JSON failure before this point skips the callback, because the
                            // outer catch only prints the stack trace.
                            mDriverNaviInfoCallback.callback(restrictionPostJson.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onCalculateRouteFailure() {
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("orderId", getOrderId());
                    EventLog.log("sdk", "sdk_calc_route_fail", jo.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Code 0 is treated as no error and produces no log.
                if (errorCode != 0) {
                    Map<String, String> map = new HashMap<>();
                    map.put("action", "DriverRouteCallback.onError");
                    map.put("value", String.valueOf(errorCode));
                    map.put("msg", errorMsg);
                    map.put("orderId", getOrderId());
                    EventLog.log("sdk", "sdk_callback", map);
                    // Code 10008 also logs the same map, with the app signature added, under a
                    // separate event.
                    if (errorCode == 10008) {
                        try {
                            // Key错误
                            map.put("appSign", ApplicationUtil.getCurAppSignInfo(mContext));
                            map.put("sdk_key", "YOUR_SDK_KEY");
                            EventLog.log("sdk", "sdk_key_error", map);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // Both methods return null, so this adapter supplies no custom info-window view for the
        // SDK's markers.
        mDriverRouteManager.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        //监听导航
        mAMapNavi = AMapNavi.getInstance(ajxContext.getNativeContext());
        // Forwards parallel-road and elevated-road flags as two ints to JS. Nothing is sent
        // without a callback or outside SDK states 1 and 3.
        mParallelRoadListener = new ParallelRoadListener() {
            @Override
            public void notifyParallelRoad(AMapNaviParallelRoadStatus aMapNaviParallelRoadStatus) {
                if (null == mNaviParallelRoadCallback) {
                    return;
                }

                if (!isDriving()) {
                    return;
                }
                int parallelRoadStatusFlag = aMapNaviParallelRoadStatus.getmParallelRoadStatusFlag();
                int elevatedRoadStatusFlag = aMapNaviParallelRoadStatus.getmElevatedRoadStatusFlag();

                mNaviParallelRoadCallback.callback(parallelRoadStatusFlag, elevatedRoadStatusFlag);
            }
        };
        // The listener is added to the navigation singleton, so destroy must remove it, as it
        // does.
        mAMapNavi.addParallelRoadListener(mParallelRoadListener);

        // Most navigation events are ignored. Start, stop, arrival and init success or failure go
        // to the common callback as {"callbackType":"<event>"}, GPS weakness and route results as
        // booleans, and route notifications to the navi-info callback.
        mNaviListener = new MyNaviListener() {

            /**
             * GPS开关状态回调
             */
            @Override
            public void onGpsOpenStatus(boolean isOpen) {

            }

            @Override
            public void onNaviInfoUpdate(NaviInfo naviInfo) {

            }

            /**
             * 模拟导航停止后回调函数
             */
            @Override
            public void onEndEmulatorNavi() {

            }

            /**
             * GPS信号弱的回调
             * @param isWeak GPS signal weak is true,GPS signal good is false
             */
            @Override
            public void onGpsSignalWeak(boolean isWeak) {
                // Passes the raw flag: true when the GPS signal is weak, false when it recovers.
                if (mGpsWeakCallback != null) {
                    mGpsWeakCallback.callback(isWeak);
                }
            }

            @Override
            public void onPlayRing(int ringType) {

            }

            @Override
            public void onCalculateRouteSuccess(int[] ints) {

            }

            @Override
            public void onCalculateRouteFailure(int errorCode) {

            }

            // Each lifecycle event builds its JSON only when the common callback is set;
            // exceptions are printed and not rethrown.
            @Override
            public void onStartNavi(int naviType) {
                try {
                    if (mCommonJsCallback != null) {
                        JSONObject json = new JSONObject();
                        json.put("callbackType", "onStartNavi");
                        mCommonJsCallback.callback(json.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStopNavi() {
                try {
                    if (mCommonJsCallback != null) {
                        JSONObject json = new JSONObject();
                        json.put("callbackType", "onStopNavi");
                        mCommonJsCallback.callback(json.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onArriveDestination() {
                try {
                    if (mCommonJsCallback != null) {
                        JSONObject json = new JSONObject();
                        json.put("callbackType", "onArriveDestination");
                        mCommonJsCallback.callback(json.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLocationChange(AMapNaviLocation location) {

            }

            @Override
            public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {

            }

            @Override
            public void onServiceAreaUpdate(AMapServiceAreaInfo[] serviceInfos) {

            }

            @Override
            public void onSelectRouteId(int routeId) {

            }

            @Override
            public void onGetNavigationText(String text) {
            }

            @Override
            public void onNaviRouteNotify(AMapNaviRouteNotifyData notifyData) {
                // Both the JS callback and the notify data are required; otherwise the
                // notification is dropped.
                if (null == mDriverNaviInfoCallback || notifyData == null) {
                    return;
                }
                JSONObject restrictionPostJson = new JSONObject();
                try {
                    JSONObject dataJson = new JSONObject();
                    dataJson.put("isSuccess", notifyData.isSuccess());
                    dataJson.put("routeStatus", notifyData.getNotifyType());
                    dataJson.put("distance", notifyData.getDistance());
                    dataJson.put("lon", notifyData.getLongitude());
                    dataJson.put("lat", notifyData.getLatitude());
                    dataJson.put("roadName", notifyData.getRoadName());
                    dataJson.put("reason", notifyData.getReason());
                    dataJson.put("subTitle", notifyData.getSubTitle());

                    // Type "2" lets JS tell this route notification apart from the type "1"
                    // route-restriction payload sent after a successful route calculation.
                    restrictionPostJson.put("callbackType", "2");
                    restrictionPostJson.put("data", dataJson);
                    try {
                        JSONObject jo = new JSONObject();
                        jo.put("orderId", getOrderId());
                        jo.put("msg", "callbackJs");
                        EventLog.log("sdk", "sdk_onNaviRouteNotify", jo.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mDriverNaviInfoCallback.callback(restrictionPostJson.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onGetNavigationText(int type, String text) {
            }

            @Override
            public void onInitNaviFailure() {
                try {
                    if (mCommonJsCallback != null) {
                        JSONObject json = new JSONObject();
                        json.put("callbackType", "onInitNaviFailure");
                        mCommonJsCallback.callback(json.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReCalculateRouteForYaw() {

            }

            @Override
            public void onReCalculateRouteForTrafficJam() {

            }

            @Override
            public void onArrivedWayPoint(int wayPointIndex) {

            }

            @Override
            public void onInitNaviSuccess() {
                try {
                    if (mCommonJsCallback != null) {
                        JSONObject json = new JSONObject();
                        json.put("callbackType", "onInitNaviSuccess");
                        mCommonJsCallback.callback(json.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showLaneInfo(AMapLaneInfo laneInfo) {

            }

            // Only the AMapCalcRouteResult overloads report to JS, as true or false; the int-array
            // and error-code overloads above do nothing.
            @Override
            public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
                if (null != mCalculateNaviRouteJsCallback) {
                    mCalculateNaviRouteJsCallback.callback(true);
                }
            }

            @Override
            public void onCalculateRouteFailure(AMapCalcRouteResult result) {
                if (null != mCalculateNaviRouteJsCallback) {
                    mCalculateNaviRouteJsCallback.callback(false);
                }
            }

            @Override
            public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo facilityInfo) {

            }

            @Override
            public void OnUpdateTrafficFacility(TrafficFacilityInfo facilityInfo) {

            }

            @Override
            public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] facilityInfos) {

            }

            @Override
            public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

            }

            @Override
            public void notifyParallelRoad(int i) {

            }

            @Override
            public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

            }

            @Override
            public void onChangeNaviPath(int i) {

            }

            @Override
            public void onInnerNaviInfoUpdate(InnerNaviInfo naviInfo) {

            }

            @Override
            public void onUpdateTmcStatus(NaviCongestionInfo congestionInfo) {

            }

            @Override
            public void carProjectionChange(AmapCarLocation carLocation) {
            }

            @Override
            public void onDeletePath(long[] longs) {

            }

            @Override
            public void onTrafficStatusUpdate() {

            }

            @Override
            public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapCameraInfo,
                    AMapNaviCameraInfo aMapNextCameraInfo, int type) {

            }

            @Override
            public void onSelectMainPathStatus(long routeId) {

            }

            @Override
            public void onSuggestChangePath(long oldRouteId, long newRouteId, int Reason) {

            }

            @Override
            public void updateBackupPath(NaviPath[] backupPathList) {

            }

            @Override
            public void updateCameraInfo(AMapNaviCameraInfo[] aMapCameraInfos) {

            }

            /**
             * 显示3D路口模型
             * @param aMapModelCross 3D路口模型展示信息
             */
            @Override
            public void showModeCross(AMapModelCross aMapModelCross) {

            }

            /**
             * 隐藏3D路口模型展示界面回调
             */
            @Override
            public void hideModeCross() {
            }

            /**
             * 显示路口放大图
             * @param aMapNaviCross 路口放大图信息
             */
            @Override
            public void showCross(AMapNaviCross aMapNaviCross) {
            }

            /**
             * 隐藏路口放大图
             */
            @Override
            public void hideCross() {
            }

            /**
             * 显示车道信息
             */
            @Override
            public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo,
                    byte[] laneRecommendedInfo) {
            }

            /**
             * 隐藏车道信息回调
             */
            @Override
            public void hideLaneInfo() {
            }

            @Override
            public void onInnerNaviInfoUpdate(InnerNaviInfo[] naviInfos) {

            }

            @Override
            public void onUpdateNaviPath() {

            }
        };
        // The navigation listener is set on the shared AMapNavi instance; destroy removes this
        // same object.
        mAMapNavi.setAMapNaviListener(mNaviListener);

        // Markers are made unclickable. The car gets z-index 2 and the start and end markers 1, so
        // the car draws above them where they overlap.
        if (mDriverRouteManager.getCarMarker() != null) {
            mDriverRouteManager.getCarMarker().setClickable(false);
            mDriverRouteManager.getCarMarker().setZIndex(2.0f);
        }

        if (mDriverRouteManager.getStartPointMarker() != null) {
            mDriverRouteManager.getStartPointMarker().setClickable(false);
            mDriverRouteManager.getStartPointMarker().setZIndex(1.0f);
        }

        if (mDriverRouteManager.getEndPointMarker() != null) {
            mDriverRouteManager.getEndPointMarker().setClickable(false);
            mDriverRouteManager.getEndPointMarker().setZIndex(1.0f);
        }

        // Registered last; until destroy runs, going offline while navigating starts the
        // countdown.
        NetworkReachability.addNetworkChangeListener(mContext, mNetworkChangeListener);
    }

    /**
     * Only replaces the property. Unlike the overloads with positions, it does not push anything
     * to the SDK; a later onOrderCreate call must do that.
     */
    public void initOrderProperty(OrderProperty orderProperty) {
        mOrderProperty = orderProperty;
    }

    /**
     * A null argument leaves the earlier position in place rather than clearing it. The property
     * is stored before onOrderCreate reads it.
     */
    public void initOrderProperty(OrderProperty orderProperty, LatLng startLatLng, LatLng endLatLng) {
        if (startLatLng != null) {
            mPickUpPosition = new Poi(null, startLatLng, null);
        }
        if (endLatLng != null) {
            mEndPosition = new Poi(null, endLatLng, null);
        }
        mOrderProperty = orderProperty;
        onOrderCreate();
    }

    /**
     * The waypoint is used only as a fallback end point when endLatLng is null; it is never sent
     * to the SDK as a separate waypoint.
     */
    public void initOrderProperty(OrderProperty orderProperty, LatLng startLatLng, LatLng endLatLng, LatLng wayPointLatLng) {
        if (startLatLng != null) {
            mPickUpPosition = new Poi(null, startLatLng, null);
        }
        if (endLatLng != null) {
            mEndPosition = new Poi(null, endLatLng, null);
        } else if (wayPointLatLng != null) {
            mEndPosition = new Poi(null, wayPointLatLng, null);
        }
        mOrderProperty = orderProperty;
        onOrderCreate();
    }

    /**
     * Replaces the order-status callback and at once sends the cached distance and time, which are
     * 0 and 0 before any route status, so JS does not wait for the next SDK update.
     */
    @Override
    public void setAjxOrderStatusCallback(JsFunctionCallback callback) {
        mOrderStatusJsFunctionCallback = callback;
        invokeAjxCallback(mLastRemainingDistance, mLastEstimatedTime);
    }

    @Override
    public void removeAjxOrderStatusCallback() {
        mOrderStatusJsFunctionCallback = null;
    }

    /**
     * The radius goes straight to the SDK manager; no range check happens here.
     */
    @Override
    public void setDestinationFenceRadius(int radius) {
        if (mDriverRouteManager != null) {
            mDriverRouteManager.setDestinationFenceRadius(radius);
        }
    }

    /**
     * Sends {"orderId","remainingDistance","estimatedTime"} as a string; nothing is sent when no
     * callback is set.
     */
    private void invokeAjxCallback(float remainingDistance, long remainingTime) {
        if (mOrderStatusJsFunctionCallback != null) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("orderId", getOrderId());
                jo.put("remainingDistance", remainingDistance);
                jo.put("estimatedTime", remainingTime);
                mOrderStatusJsFunctionCallback.callback(jo.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 是否开始驾车服务
     * @return true 已经开始服务
     */
    public boolean isDriving() {
        // True only for SDK states 1 (picking up) and 3 (in service); waiting, complete and unset
        // all count as not driving.
        return (mSdkOrderState == 1 || mSdkOrderState == 3) ? true : false;
    }


    @Override
    public void onAjxOrderStateChange(int state) {
        // Repeated codes are ignored entirely, including the log and the base-class call, so the
        // same state sent twice reaches the SDK once.
        if (mLastOrderState == state) {
            return;
        }
        mLastOrderState = state;
        try {
            JSONObject jo = new JSONObject();
            jo.put("orderId", getOrderId());
            jo.put("action", "onAjxOrderStateChange");
            jo.put("orderState", String.valueOf(state));
            EventLog.log("sdk", "sdkSetOrderState", jo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The base class sees the new code before the SDK hook below runs.
        super.onAjxOrderStateChange(state);
        // Codes 35000 and 45000 map to onPickup, 55000 to onWaiting, 65000 to onStartService, and
        // 75000, 85000, 100000 and 105000 to onComplete. Codes 0, 15000, 25000, 95000 and any
        // other code leave the SDK state unchanged.
        switch (state) {
            case 0:
                break;
            case 15000:
                break;
            case 25000:
                break;
            case 35000:
                //正在前往接乘客
                onPickup();
                break;
            case 45000:
                onPickup();
                break;
            case 55000:
                //已到达起点
                onWaiting();
                break;
            case 65000:
                //已开始服务
                onStartService();
                break;
            case 75000:
                onComplete();
                break;
            case 85000:
                onComplete();
                break;
            case 95000:
                break;
            case 100000:
                onComplete();
                break;
            case 105000:
                onComplete();
                break;
            default:
                break;
        }
    }

    /**
     * Needs mOrderProperty to be set; both initOrderProperty overloads with positions and
     * updateWayPoint set it or keep it before calling here.
     */
    @Override
    public void onOrderCreate() {
        try {
            // Order type 0 sends the pickup and end Poi with a null fourth argument. Any other
            // type sends the property alone, so stored positions are not passed for those orders.
            if (mOrderProperty.getOrderType() == 0) {

                try {
                    JSONObject jo = new JSONObject();
                    jo.put("orderId", getOrderId());
                    jo.put("action", "onOrderCreate");
                    jo.put("orderState", "" + mOrderProperty.getOrderType());
                    EventLog.log("sdk", "sdkSetOrderState", jo.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An AMapException from the SDK is printed and swallowed, so a rejected property
                // leaves the earlier SDK setup in place.
                mDriverRouteManager.setOrderProperty(mOrderProperty, mPickUpPosition, mEndPosition, null);
            } else {
                mDriverRouteManager.setOrderProperty(mOrderProperty);
            }
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each SDK state hook does nothing at all, not even set mSdkOrderState, when the SDK manager
     * is missing. Otherwise it records the state, logs it and passes the same number to the SDK.
     */
    @Override
    public void onPickup() {
        if (mDriverRouteManager != null) {
            mSdkOrderState = 1;
            try {
                JSONObject jo = new JSONObject();
                jo.put("orderId", getOrderId());
                jo.put("action", "onPickup");
                jo.put("orderState", "1");
                EventLog.log("sdk", "sdkSetOrderState", jo.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The log line and the SDK call use the same number, 1 here, to match mSdkOrderState.
            mDriverRouteManager.setOrderState(1);
        }
    }

    @Override
    public void onWaiting() {
        if (mDriverRouteManager != null) {
            mSdkOrderState = 2;
            try {
                JSONObject jo = new JSONObject();
                jo.put("orderId", getOrderId());
                jo.put("action", "onWaiting");
                jo.put("orderState", "2");
                EventLog.log("sdk", "sdkSetOrderState", jo.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // In the waiting state the route display call comes before the state change; both use
            // 2.
            mDriverRouteManager.showRouteWhileWaitingPassenger(2);
            mDriverRouteManager.setOrderState(2);
        }
    }

    @Override
    public void onStartService() {
        if (mDriverRouteManager != null) {
            mSdkOrderState = 3;
            try {
                JSONObject jo = new JSONObject();
                jo.put("orderId", getOrderId());
                jo.put("action", "onStartService");
                jo.put("orderState", "3");
                EventLog.log("sdk", "sdkSetOrderState", jo.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mDriverRouteManager.setOrderState(3);
        }
    }

    @Override
    public void onComplete() {
        if (mDriverRouteManager != null) {
            mSdkOrderState = 4;
            try {
                JSONObject jo = new JSONObject();
                jo.put("orderId", getOrderId());
                jo.put("action", "onComplete");
                jo.put("orderState", "4");
                EventLog.log("sdk", "sdkSetOrderState", jo.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mDriverRouteManager.setOrderState(4);
        }
    }

    /**
     * Before any mapped state, preview is done directly on the map. Once the SDK has a state, the
     * margins go to the SDK and it fits the route.
     */
    @Override
    public void onRoutePreview(int padding_left, int padding_top, int padding_right, int padding_bottom) {
        // Service type 3 does not use the two-point preview; it centers on the pickup at zoom 16.
        // That branch needs mPickUpPosition to have been set from a non-null start.
        if (mSdkOrderState == 0) {
            if (mServiceType != 3) {
                SCTXUtil.routePreview(mMap, mPickUpPos, mEndPos, padding_left, padding_top, padding_right,
                        padding_bottom);
            } else {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mPickUpPosition.getCoordinate(), 16));
            }
        } else {
            // The SDK method takes margins in left, right, top, bottom order, unlike this method's
            // parameters.
            mDriverRouteManager.setNavigationLineMargin(padding_left, padding_right, padding_top, padding_bottom);
            mDriverRouteManager.zoomToSpan();
        }
    }

    /**
     * A negative value turns automatic fitting off. Zero or more turns it on with that interval,
     * for example 10 gives an interval of 10.
     */
    @Override
    public void autoRoutePreview(int second) {
        if (mDriverRouteManager == null) {
            return;
        }

        if (second < 0) {
            mDriverRouteManager.setAutoZoomToSpanEnable(false);
            return;
        }

        mDriverRouteManager.setAutoZoomToSpanEnable(true);
        mDriverRouteManager.setAutoZoomToSpanInterval(second);
    }

    /**
     * AMap.clear removes the overlays of the whole map, not only the route drawn by this manager.
     */
    @Override
    public void onRouteClear() {
        if (mMap != null) {
            mMap.clear();
        }
    }

    @Override
    public void setNaviParallelRoadCallback(JsFunctionCallback callback) {
        mNaviParallelRoadCallback = callback;
    }

    @Override
    public void removeNaviParallelRoadCallback() {
        mNaviParallelRoadCallback = null;
    }

    /**
     * The status is passed to the navigation singleton unchanged.
     */
    @Override
    public void switchParallelRoad(int status) {
        if (null != mAMapNavi) {
            mAMapNavi.switchParallelRoad(status);
        }
    }

    /**
     * A new MapSharePreference is opened on each call; the flag is false until
     * setNaviDisclaimerMode(true) runs.
     */
    public static boolean getNaviDisclaimerMode() {
        MapSharePreference mapSharedPreference = new MapSharePreference(SP_NAVI_DISCLAIMER_CONFIG);
        return mapSharedPreference.getBooleanValue(ONLINE_NAVI_DISCLAIMER_INFO, false);
    }

    /**
     * apply() writes asynchronously, but a read in the same process right after sees the new
     * value.
     */
    public static void setNaviDisclaimerMode(boolean mode) {
        MapSharePreference mapSharedPreference = new MapSharePreference(SP_NAVI_DISCLAIMER_CONFIG);
        mapSharedPreference.edit().putBoolean(ONLINE_NAVI_DISCLAIMER_INFO, mode).apply();
    }

    /**
     * 展示协议声明界面
     */
    private void showProtocolDialog(final JsFunctionCallback callback) {
        //取消导航
        NaviDeclarePage.Listener cancelListener = new NaviDeclarePage.Listener() {
            // Cancelling does nothing, so the JS callback given to startNavi is never handed to
            // the navigation info callback.
            @Override
            public void onActionHappen() {
            }
        };

        //开始导航
        NaviDeclarePage.Listener confirmListener = new NaviDeclarePage.Listener() {
            // Agreeing stores the flag before starting, so the next startNavi skips the page.
            @Override
            public void onActionHappen() {
                setNaviDisclaimerMode(true);
                DriverRouteManager.this.doStartNavi(callback);
            }
        };

        // The listeners reach the declaration page under these two bundle keys; the page decides
        // which one to run.
        PageBundle page = new PageBundle();
        page.putObject("bundle_key_cancel_listener", cancelListener);
        page.putObject("bundle_key_agree_listener", confirmListener);
        AMapPageUtil.getPageContext().startPage(NaviDeclarePage.class, page);
    }

    /**
     * Navigation starts at once only after the disclaimer has been accepted once; otherwise it
     * starts from the page's agree action.
     */
    @Override
    public void startNavi(final JsFunctionCallback callback) {
        if (getNaviDisclaimerMode()) {
            doStartNavi(callback);
        } else {
            showProtocolDialog(callback);
        }
    }

    /**
     * Stops only while the navigation screen is on top, as isInNavi checks.
     */
    @Override
    public void stopNavi() {
        if (isInNavi() && null != mAMapNavi) {
            mAMapNavi.stopNavi();
        }
    }

    /**
     * Navigation counts as active only when the top activity is AmapRouteActivity. It says nothing
     * about whether AMapNavi is guiding in the background.
     */
    @Override
    public boolean isInNavi() {
        if (AppLifecycleHandler.getTopActivity() instanceof AmapRouteActivity) {
            return true;
        }
        return false;
    }

    @Override
    protected void setStartPointVisibility(boolean isShow) {
        if (mDriverRouteManager != null && mDriverRouteManager.getStartPointMarker() != null) {
            mDriverRouteManager.getStartPointMarker().setVisible(isShow);
        }
    }

    @Override
    protected void setEndPointVisibility(boolean isShow) {
        if (mDriverRouteManager != null && mDriverRouteManager.getEndPointMarker() != null) {
            mDriverRouteManager.getEndPointMarker().setVisible(isShow);
        }
    }

    @Override
    protected void setCarVisibility(boolean isShow) {
        if (mDriverRouteManager != null && mDriverRouteManager.getCarMarker() != null) {
            mDriverRouteManager.getCarMarker().setVisible(isShow);
        }
    }

    /**
     * Configures single-route, traffic-enabled GPS navigation with the SDK's own exit dialog,
     * without built-in voice or the route-preference view.
     */
    private void doStartNavi(final JsFunctionCallback callback) {
        com.amap.sctx.DriverRouteManager.NaviParams naviParams = new
                com.amap.sctx.DriverRouteManager.NaviParams();
        // A route is requested only when navigation exists and has no path yet. If mAMapNavi is
        // null the flag is false, and the SDK is left to its own path handling.
        if (mAMapNavi != null && mAMapNavi.getNaviPath() == null) {
            naviParams.setNeedCalculateRoute(true);
        } else {
            naviParams.setNeedCalculateRoute(false);
        }
        naviParams.setMultipleRouteNaviMode(false);
        naviParams.setTrafficEnable(true);
        naviParams.setUseInnerVoice(false);
        naviParams.setShowExitNaviDialog(true);
        naviParams.setShowRouteStrategyPreferenceView(false);
        // GPS mode is set on the SDK manager itself, outside the params object.
        getDriverRouteManager().setNaviType(AMapNavi.GPSNaviMode);

        try {
            JSONObject json = new JSONObject();
            json.put("orderId", getOrderId());
            EventLog.log("sdk", "sdk_start_navi", json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // init must come before startNavi so events during start already reach the new JS
        // callback.
        mNaviInfoCallback.init(callback);
        getDriverRouteManager().startNavi(mContext, mNaviInfoCallback, naviParams);
        // The network listener reports only changes, so a start while already offline would never
        // arm the timer; this check arms it right away.
        if (!NetworkReachability.isConnected(AMapAppGlobal.getApplication())) {
            startCountdown();
        }
    }

    /**
     * 开启5分钟计时
     */
    public void startCountdown() {
        // Removing first makes repeated calls restart the timer instead of queuing several
        // messages. The delay is 5 × 60 × 1000 = 300000 ms.
        mMainHandler.removeMessages(0);
        mMainHandler.sendEmptyMessageDelayed(0, 5 * 60 * 1000L);
    }

    /**
     * 关闭倒计时
     */
    public void stopCountdown() {
        // Cancels only message 0, the countdown; destroy calls this too.
        mMainHandler.removeMessages(0);
    }

    /**
     * A null position changes nothing. Otherwise the new point replaces the end position,
     * including one set from a waypoint fallback.
     */
    @Override
    public void updateWayPoint(LatLng position, String icon) {
        if (position == null) {
            return;
        }

        // The icon changes only when the name is non-empty, the image loads and the SDK has made
        // the end-point marker. Otherwise the existing marker icon stays.
        if (!TextUtils.isEmpty(icon)) {
            Bitmap bitmap = AjxFileUtils.getImage(mAjxContext, icon);
            if (bitmap != null && mDriverRouteManager.getEndPointMarker() != null) {
                mDriverRouteManager.getEndPointMarker().setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }
        }

        // The end point is updated, sent again through onOrderCreate, and then the current SDK
        // state is applied again after the property.
        mEndPosition = new Poi(null, position, null);
        onOrderCreate();
        // Sends mSdkOrderState as it stands, so 0 is sent if no state hook has run yet.
        mDriverRouteManager.setOrderState(mSdkOrderState);
    }

    public com.amap.sctx.DriverRouteManager getDriverRouteManager() {
        return mDriverRouteManager;
    }

    /**
     * Returns the external code such as 65000, not the SDK state 1 to 4 kept in mSdkOrderState.
     */
    public int getOrderState() {
        return mOrderState;
    }

    /**
     * Releases what the constructor registered: the SDK manager, the parallel-road and navigation
     * listeners and the network listener, and cancels a pending countdown. It also drops two JS
     * callbacks so they are not invoked after teardown.
     */
    public void destroy() {
        if (mDriverRouteManager != null) {
            mDriverRouteManager.destroy();
        }

        if (null != mAMapNavi) {
            mAMapNavi.removeParallelRoadListener(mParallelRoadListener);
            mAMapNavi.removeAMapNaviListener(mNaviListener);
        }
        stopCountdown();

        mNaviParallelRoadCallback = null;
        mOrderStatusJsFunctionCallback = null;

        NetworkReachability.removeNetworkChangeListener(mNetworkChangeListener);
    }

    /**
     * Logs the whole path as "lng,lat;lng,lat;..." with seven decimals. It needs at least five
     * points; otherwise it logs the reason and clears the upload flag so a later calculation can
     * retry.
     */
    private void uploadRouteByLog(AMapNaviPath path) {
        List<NaviLatLng> coordList = path.getCoordList();
        try {
            // Example: a path of four points is not uploaded and logs reason "coordList.size=4",
            // and a null list logs "coordList==null".
            if (coordList != null && coordList.size() >= 5) {
                JSONObject jsonObject = new JSONObject();
                StringBuilder stringBuilder = new StringBuilder();
                for (NaviLatLng naviLatLng : coordList) {
                    // Seven decimals with half-up rounding: longitude 116.12345678 becomes
                    // 116.1234568 and latitude 39.98765432 becomes 39.9876543.
                    double lng = new BigDecimal(naviLatLng.getLongitude()).setScale(7, BigDecimal.ROUND_HALF_UP).doubleValue();
                    double lat = new BigDecimal(naviLatLng.getLatitude()).setScale(7, BigDecimal.ROUND_HALF_UP).doubleValue();
                    // The first pair is written without a separator and each later pair gets a
                    // leading ";", so the string has no trailing separator.
                    if (stringBuilder.length() == 0) {
                        stringBuilder.append(lng);
                        stringBuilder.append(",");
                        stringBuilder.append(lat);
                    } else {
                        stringBuilder.append(";");
                        stringBuilder.append(lng);
                        stringBuilder.append(",");
                        stringBuilder.append(lat);
                    }
                }
                jsonObject.put("orderId", getOrderId());
                jsonObject.put("orderState", getOrderState());
                jsonObject.put("routePath", stringBuilder);
                Ajx3ActionLogUtil.actionEventOnline("open_sdk_route", "navipath", jsonObject);
            } else {
                mHasUpdateRoute = false;

                Map<String, String> map = new HashMap<>();
                map.put("action", "sdk_navipath_error");
                map.put("orderId", getOrderId());
                map.put("orderState", getOrderState() + "");
                map.put("reason", coordList == null ? "coordList==null" : "coordList.size=" + coordList.size());
                EventLog.log("sdk", "sdk_navipath_error", map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAjxGpsWeakCallback(JsFunctionCallback callback) {
        mGpsWeakCallback = callback;
    }

    @Override
    public void setDriverNaviInfoCallback(JsFunctionCallback callback) {
        mDriverNaviInfoCallback = callback;
    }

    @Override
    public void removeDriverNaviInfoCallback() {
        mDriverNaviInfoCallback = null;
    }

    /**
     * Asks the SDK to recalculate before logging, so the log records a request, not a result; the
     * result arrives through the route callbacks.
     */
    @Override
    public void reCalculateNaviRoute() {
        mDriverRouteManager.reCalculateRoute();

        try {
            JSONObject json = new JSONObject();
            json.put("orderId", getOrderId());
            json.put("action", "reCalculateRoute");
            json.put("orderState", getOrderState());
            EventLog.log("sdk", "sdk_recalc_route", json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCalculateNaviRouteListener(JsFunctionCallback callback) {
        mCalculateNaviRouteJsCallback = callback;
    }

    @Override
    public void removeCalculateNaviRouteListener() {
        mCalculateNaviRouteJsCallback = null;
    }

    @Override
    public void setCommonListener(JsFunctionCallback callback) {
        mCommonJsCallback = callback;
    }

    /**
     * Overrides the single-route default set in the constructor. doStartNavi still passes false in
     * its own params.
     */
    @Override
    public void setMultipleRouteNaviMode(boolean enable) {
        mDriverRouteManager.setMultipleRouteNaviMode(enable);

        try {
            JSONObject json = new JSONObject();
            json.put("orderId", getOrderId());
            json.put("action", "setMultipleRouteNaviMode");
            json.put("value", enable);
            json.put("orderState", getOrderState());
            EventLog.log("sdk", "sdk_muti_route", json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static and weakly referencing the manager, so a pending five-minute message does not keep a
     * destroyed manager reachable.
     */
    static class StaticHandler extends Handler {
        private WeakReference<DriverRouteManager> mOutRef;

        StaticHandler(DriverRouteManager driverRouteManager) {
            mOutRef = new WeakReference<>(driverRouteManager);
        }

        /**
         * Every message is handled the same way; only what 0 does appears here, through
         * startCountdown.
         */
        @Override
        public void handleMessage(Message msg) {
            DriverRouteManager driverRouteManager = mOutRef.get();
            if (driverRouteManager == null) {
                return;
            }

            // When the timer fires, the route is recalculated and a toast shown only if the
            // navigation screen is still on top and the device is still offline. If either has
            // changed, nothing happens.
            if (driverRouteManager.isInNavi()) {
                //5分钟计时后去判断如果处于断网状态,重算路径,弹toast
                if (!NetworkReachability.isConnected(AMapAppGlobal.getApplication())) {
                    driverRouteManager.getDriverRouteManager().reCalculateRoute();
                    ToastHelper.showToast(ResUtil.getString(R.string.navi_recalculate_route));
                }
            }
        }
    }
}
