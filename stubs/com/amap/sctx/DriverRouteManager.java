// Stand-in for the shared-route SDK's driver side: no server, no route planning. It keeps what it is handed,
// puts the order's markers on the map once an order is set (the end marker once its end point is known), and
// opens the navigation screen on startNavi. Its callback is kept so that the SDK's events can be raised through it.
package com.amap.sctx;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.INaviInfoCallback;

import java.util.List;

public class DriverRouteManager {

    private final AMap mMap;

    public DriverRouteCallback callback;

    public AMap.InfoWindowAdapter infoWindowAdapter;

    public OrderProperty orderProperty;

    public Poi pickUpPosition;

    public Poi endPosition;

    public List<WayPointInfo> wayPoints;

    public int orderState;

    public int waitingPassengerState;

    public boolean multipleRouteNaviMode;

    /** Left, right, top, bottom. */
    public int[] navigationLineMargin;

    public int zoomToSpanCount;

    public boolean autoZoomToSpanEnable;

    public int autoZoomToSpanInterval;

    public int destinationFenceRadius;

    public int naviType;

    public NaviParams naviParams;

    public int reCalculateRouteCount;

    public boolean destroyed;

    private Marker mCarMarker;

    private Marker mStartPointMarker;

    private Marker mEndPointMarker;

    public interface DriverRouteCallback {
        void onRouteStatusChange(float remainingTravelDistance, long passedTime, float remainingTravelTime,
                long remainingTime);

        void onArriveWayPoint(WayPointInfo wayPointInfo);

        boolean onSelectRoute(List<NaviPathInfo> list);

        void onArrivePickUpPosition();

        void onArriveDestination();

        void onCalculateRouteSuccess(int[] route);

        void onCalculateRouteFailure();

        void onError(int errorCode, String errorMsg);
    }

    public static class NaviParams {
        public boolean needCalculateRoute;
        public boolean multipleRouteNaviMode;
        public boolean trafficEnable;
        public boolean useInnerVoice;
        public boolean showExitNaviDialog;
        public boolean showRouteStrategyPreferenceView;

        public void setNeedCalculateRoute(boolean needCalculateRoute) {
            this.needCalculateRoute = needCalculateRoute;
        }

        public void setMultipleRouteNaviMode(boolean multipleRouteNaviMode) {
            this.multipleRouteNaviMode = multipleRouteNaviMode;
        }

        public void setTrafficEnable(boolean trafficEnable) {
            this.trafficEnable = trafficEnable;
        }

        public void setUseInnerVoice(boolean useInnerVoice) {
            this.useInnerVoice = useInnerVoice;
        }

        public void setShowExitNaviDialog(boolean showExitNaviDialog) {
            this.showExitNaviDialog = showExitNaviDialog;
        }

        public void setShowRouteStrategyPreferenceView(boolean showRouteStrategyPreferenceView) {
            this.showRouteStrategyPreferenceView = showRouteStrategyPreferenceView;
        }
    }

    /**
     * The context and the overlay options are ignored in this stub, so no route line is ever
     * drawn, unlike the SDK's manager, which draws the order's route on the map.
     */
    public DriverRouteManager(Context context, AMap map, RouteOverlayOptions options) {
        mMap = map;
    }

    public void setDriverRouteCallback(DriverRouteCallback driverRouteCallback) {
        callback = driverRouteCallback;
    }

    public void setInfoWindowAdapter(AMap.InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOrderProperty(OrderProperty property, Poi pickUp, Poi end, List<WayPointInfo> points) throws AMapException {
        setOrderProperty(property);
        pickUpPosition = pickUp;
        endPosition = end;
        wayPoints = points;
        if (mEndPointMarker == null && end != null) {
            mEndPointMarker = new Marker();
            mMap.markers.add(mEndPointMarker);
        }
    }

    public void setOrderProperty(OrderProperty property) throws AMapException {
        if (property == null) {
            throw new AMapException("order property is null");
        }
        orderProperty = property;
        if (mCarMarker == null) {
            mCarMarker = new Marker();
            mStartPointMarker = new Marker();
            mMap.markers.add(mCarMarker);
            mMap.markers.add(mStartPointMarker);
        }
    }

    public Marker getCarMarker() {
        return mCarMarker;
    }

    public Marker getStartPointMarker() {
        return mStartPointMarker;
    }

    public Marker getEndPointMarker() {
        return mEndPointMarker;
    }

    public void setOrderState(int state) {
        orderState = state;
    }

    public void showRouteWhileWaitingPassenger(int state) {
        waitingPassengerState = state;
    }

    public void setMultipleRouteNaviMode(boolean enable) {
        multipleRouteNaviMode = enable;
    }

    public void setNavigationLineMargin(int left, int right, int top, int bottom) {
        navigationLineMargin = new int[] {left, right, top, bottom};
    }

    /**
     * This stub only counts the calls and never moves the map camera, so AMap.camera keeps
     * whatever was last set, unlike the SDK, which zooms the map to show the route.
     */
    public void zoomToSpan() {
        zoomToSpanCount++;
    }

    public void setAutoZoomToSpanEnable(boolean enable) {
        autoZoomToSpanEnable = enable;
    }

    public void setAutoZoomToSpanInterval(int second) {
        autoZoomToSpanInterval = second;
    }

    public void setDestinationFenceRadius(int radius) {
        destinationFenceRadius = radius;
    }

    public void setNaviType(int type) {
        naviType = type;
    }

    /**
     * The params are only kept and are not handed to AmapRouteActivity, so they change nothing on
     * the opened screen, unlike the SDK, where they set up the navigation screen.
     */
    public void startNavi(Context context, INaviInfoCallback naviInfoCallback, NaviParams params) {
        naviParams = params;
        AmapRouteActivity.start(context, naviInfoCallback);
    }

    /**
     * This stub only counts the calls and plans no new route, unlike the SDK, which calculates the
     * route again.
     */
    public void reCalculateRoute() {
        reCalculateRouteCount++;
    }

    public void destroy() {
        destroyed = true;
    }
}
