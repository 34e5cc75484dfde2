/*
 * Tests the app's DriverRouteManager, which drives the shared-route SDK's DriverRouteManager for
 * one order page. Each test stores an order JSON under page id "ajx1" and builds the manager on a
 * fresh AMap. It then drives the manager through script-side calls, SDK callbacks, AMapNavi
 * listener events, dialog clicks, connectivity broadcasts and looper time. Results are read off
 * the SDK object, the map and the AMapNavi singleton, while Js recorders capture what reaches the
 * script side, usually as a JSON string in the first argument. Before each test an X23Activity and
 * an order page are opened, and afterwards every page is finished.
 */
package com.autonavi.business.sctx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviForbiddenInfo;
import com.amap.api.navi.model.AMapNaviLimitInfo;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapRestrictionInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.business.pages.fragmentcontainer.page.DoNotUseTool;
import com.autonavi.business.pages.fragmentcontainer.page.utils.AMapPageUtil;
import com.autonavi.foundation.common.Page;
import com.autonavi.minimap.ajx3.core.JsFunctionCallback;
import com.weltarix.zwtd.driver.x23.X23Activity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DriverRouteManagerTest {

    /** A JS function: it keeps what each call hands it. */
    static class Js implements JsFunctionCallback {
        final List<List<Object>> calls = new ArrayList<>();

        @Override
        public void callback(Object... args) {
            calls.add(Arrays.asList(args));
        }

        /**
         * Parses the first argument of the latest call as JSON; it fails if there has been no call
         * or that argument is not a String.
         */
        JSONObject lastJson() throws Exception {
            return new JSONObject((String) calls.get(calls.size() - 1).get(0));
        }
    }

    private Application mApp;
    private AMap mMap;
    private AMapNavi mNavi;

    @Before
    public void openOrderPage() {
        mApp = RuntimeEnvironment.getApplication();
        mMap = new AMap();
        mNavi = AMapNavi.getInstance(mApp);
        Robolectric.buildActivity(X23Activity.class).setup();
        DoNotUseTool.startScheme(new Intent().setData(Uri.parse("daibudbd://ajx?path=path%3A%2F%2Forder.page.js")));
    }

    @After
    public void closePages() {
        while (AMapPageUtil.getPageContext() != null) {
            ((Page) AMapPageUtil.getPageContext()).finish();
        }
    }

    private static void click(int button) {
        // Clicks a button on the most recent dialog, then runs the main looper so the work the
        // click posts is done before any assertion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DriverRouteManager create(String order) throws Exception {
        // The manager reads its order from the info stored under the same page id, so setOrderInfo
        // has to run before construction.
        AbstractBaseOrderStateChangeListener.setOrderInfo("ajx1", order);
        return new DriverRouteManager(() -> mApp, mMap, "ajx1");
    }

    private DriverRouteManager create(int orderState) throws Exception {
        // Builds a full order with pickup, end and four margins, where only the AJX order state
        // varies, as in create(25000).
        return create("{orderId:'o1', orderType:0, serviceType:1, orderState:" + orderState
                + ", pickUpPos:{lat:39.9, lng:116.3}, endPos:{lat:40.1, lng:116.5},"
                + " leftMargin:1, topMargin:2, rightMargin:3, bottomMargin:4}");
    }

    private static String log(String tag) {
        // Joins every message logged under the tag, one per line, so tests can search it with
        // contains or matches.
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    private static void setConnected(boolean connected, Application app) {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // When connected is true, a connected Wi-Fi network becomes the active one; otherwise
        // there is none. The broadcast and the looper idle then deliver the change to registered
        // receivers.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOrderGoesToTheSdkAndTheCameraFitsIt() throws Exception {
        DriverRouteManager manager = create(25000);
        com.amap.sctx.DriverRouteManager sdk = manager.getDriverRouteManager();
        // Order type, pickup and end reach the SDK, AJX state 25000 becomes SDK state 0, and the
        // camera bounds run from pickup (southwest) to end (northeast).
        assertEquals(0, sdk.orderProperty.getOrderType());
        assertEquals(39.9, sdk.pickUpPosition.getCoordinate().latitude, 0);
        assertEquals(40.1, sdk.endPosition.getCoordinate().latitude, 0);
        assertEquals(0, sdk.orderState);
        assertEquals(39.9, mMap.camera.bounds.southwest.latitude, 0);
        assertEquals(116.5, mMap.camera.bounds.northeast.longitude, 0);
        // The margins left 1, top 2, right 3, bottom 4 reach the camera ordered left, right, top,
        // bottom, giving 1, 3, 2, 4.
        assertArrayEquals(new int[] {1, 3, 2, 4}, mMap.camera.paddings);
        assertFalse(sdk.getCarMarker().clickable);
        assertEquals(2.0f, sdk.getCarMarker().zIndex, 0);

        // State 45000 maps to SDK state 1, and the same margins go to the navigation line along
        // with one zoom-to-span request.
        sdk = create(45000).getDriverRouteManager();
        assertEquals(1, sdk.orderState);
        assertArrayEquals(new int[] {1, 3, 2, 4}, sdk.navigationLineMargin);
        assertEquals(1, sdk.zoomToSpanCount);

        // This order has service type 3 and no end, and the camera centres on the pickup at zoom
        // 16.
        create("{orderId:'o2', orderType:0, serviceType:3, pickUpPos:{lat:39.9, lng:116.3}}");
        assertEquals(39.9, mMap.camera.target.latitude, 0);
        assertEquals(16, mMap.camera.zoom, 0);

        // A mid position takes the end's place in the SDK, so the end latitude is 3 rather than 5.
        sdk = create("{orderId:'o3', orderType:0, pickUpPos:{lat:1, lng:2}, midPos:{lat:3, lng:4}, endPos:{lat:5, lng:6}}")
                .getDriverRouteManager();
        assertEquals(3, sdk.endPosition.getCoordinate().latitude, 0);

        // Order type 1 reaches the SDK, and no pickup position is set.
        sdk = create("{orderId:'o4', orderType:1, pickUpPos:{lat:1, lng:2}}").getDriverRouteManager();
        assertEquals(1, sdk.orderProperty.getOrderType());
        assertNull(sdk.pickUpPosition);
    }

    @Test
    public void ajxStatesMapToSdkStatesAndRepeatsAreDropped() throws Exception {
        DriverRouteManager manager = create(0);
        com.amap.sctx.DriverRouteManager sdk = manager.getDriverRouteManager();
        // The SDK hears of each mapped state; the others leave it alone (0 here).
        int[][] states = {{35000, 1}, {15000, 0}, {55000, 2}, {95000, 0}, {65000, 3}, {75000, 4}, {45000, 1},
            {85000, 4}, {25000, 0}, {100000, 4}, {0, 0}, {105000, 4}};
        // Resetting the SDK state before each call shows which calls set it, while the manager
        // still records every AJX state it is given.
        for (int[] state : states) {
            sdk.orderState = 0;
            manager.onAjxOrderStateChange(state[0]);
            assertEquals(String.valueOf(state[0]), state[1], sdk.orderState);
            assertEquals(state[0], manager.getOrderState());
        }
        assertEquals(2, sdk.waitingPassengerState);
        // Sending the current state 35000 a second time changes nothing, so the reset value 0
        // stays.
        manager.onAjxOrderStateChange(35000);
        sdk.orderState = 0;
        manager.onAjxOrderStateChange(35000);
        assertEquals(0, sdk.orderState);
    }

    @Test
    public void routeStatusReachesTheOrderStatusCallbackAlsoWhenRegisteredLater() throws Exception {
        DriverRouteManager manager = create(35000);
        Js first = new Js();
        manager.setAjxOrderStatusCallback(first);
        // The status arguments reach the order-status callback as remainingDistance 1200 and
        // estimatedTime 240 in JSON, together with the order id.
        manager.getDriverRouteManager().callback.onRouteStatusChange(1200f, 30L, 300f, 240L);
        assertEquals(1200, first.lastJson().getDouble("remainingDistance"), 0);
        assertEquals(240, first.lastJson().getLong("estimatedTime"));
        assertEquals("o1", first.lastJson().getString("orderId"));

        Js later = new Js();
        // A callback registered later receives the last status at once.
        manager.setAjxOrderStatusCallback(later);
        assertEquals(1200, later.lastJson().getDouble("remainingDistance"), 0);
        manager.removeAjxOrderStatusCallback();
        // After removal, a new status reaches no callback, so later keeps its single call.
        manager.getDriverRouteManager().callback.onRouteStatusChange(1f, 1L, 1f, 1L);
        assertEquals(1, later.calls.size());
    }

    @Test
    public void startNaviAsksForTheDeclarationOnceThenStartsAtOnce() throws Exception {
        DriverRouteManager manager = create(35000);
        com.amap.sctx.DriverRouteManager sdk = manager.getDriverRouteManager();
        Js navi = new Js();
        // The first start shows the declaration page; declining closes it, sets no navigation
        // parameters and starts no activity.
        manager.startNavi(navi);
        assertTrue(AMapPageUtil.getPageContext() instanceof NaviDeclarePage);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(AMapPageUtil.getPageContext() instanceof NaviDeclarePage);
        assertNull(sdk.naviParams);
        assertNull(shadowOf(mApp).getNextStartedActivity());

        manager.startNavi(navi);
        // Agreeing stores the disclaimer mode, sets GPS navigation with route calculation and an
        // exit dialog, and starts AmapRouteActivity.
        click(AlertDialog.BUTTON_POSITIVE);
        assertFalse(AMapPageUtil.getPageContext() instanceof NaviDeclarePage);
        assertTrue(DriverRouteManager.getNaviDisclaimerMode());
        assertTrue(sdk.naviParams.needCalculateRoute);
        assertTrue(sdk.naviParams.showExitNaviDialog);
        assertEquals(AMapNavi.GPSNaviMode, sdk.naviType);
        assertEquals(AmapRouteActivity.class.getName(),
                shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());

        // Once agreed, startNavi skips the declaration, and with a path already in AMapNavi the
        // route is not calculated again.
        sdk.naviParams = null;
        mNavi.naviPath = new AMapNaviPath(null, null, null, null);
        manager.startNavi(navi);
        assertFalse(AMapPageUtil.getPageContext() instanceof NaviDeclarePage);
        assertFalse(sdk.naviParams.needCalculateRoute);
        assertNotNull(shadowOf(mApp).getNextStartedActivity());
    }

    @Test
    public void naviFollowsTheNavigationScreenInFront() throws Exception {
        DriverRouteManager manager = create(35000);
        Js common = new Js();
        manager.setCommonListener(common);
        // With no navigation screen up, the manager is not navigating and stopNavi sends nothing
        // to the common listener.
        assertFalse(manager.isInNavi());
        manager.stopNavi();
        assertTrue(common.calls.isEmpty());

        // The disclaimer mode is static, so setting it here skips the declaration whatever earlier
        // tests did.
        DriverRouteManager.setNaviDisclaimerMode(true);
        Js navi = new Js();
        manager.startNavi(navi);
        // Setting up the route activity is what makes isInNavi report true.
        ActivityController<AmapRouteActivity> screen = Robolectric.buildActivity(AmapRouteActivity.class).setup();
        assertTrue(manager.isInNavi());
        manager.stopNavi();
        assertEquals("onStopNavi", common.lastJson().getString("callbackType"));
        // Finishing the navigation screen tells the navi callback that the page was exited.
        screen.get().finish();
        assertEquals("onExitPage", navi.lastJson().getString("callbackType"));
    }

    @Test
    public void offlineForFiveMinutesWhileNavigatingRecalculatesTheRoute() throws Exception {
        DriverRouteManager manager = create(35000);
        com.amap.sctx.DriverRouteManager sdk = manager.getDriverRouteManager();
        setConnected(false, mApp);
        DriverRouteManager.setNaviDisclaimerMode(true);
        manager.startNavi(new Js());
        ActivityController<AmapRouteActivity> screen = Robolectric.buildActivity(AmapRouteActivity.class).setup();
        // Four offline minutes trigger nothing; the fifth brings one recalculation and a toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertEquals(0, sdk.reCalculateRouteCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(1, sdk.reCalculateRouteCount);
        assertEquals(mApp.getString(com.autonavi.minimap.common.R.string.navi_recalculate_route),
                ShadowToast.getTextOfLatestToast());

        // Each new disconnect starts a fresh five-minute wait, giving a second recalculation.
        setConnected(true, mApp);
        setConnected(false, mApp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(2, sdk.reCalculateRouteCount);

        // Reconnecting within the wait cancels it, so the count stays at 2.
        setConnected(true, mApp);
        setConnected(false, mApp);
        setConnected(true, mApp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(2, sdk.reCalculateRouteCount);

        // With the navigation screen gone, being offline recalculates nothing.
        setConnected(false, mApp);
        screen.get().finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(2, sdk.reCalculateRouteCount);
    }

    @Test
    public void previewsAndClear() throws Exception {
        DriverRouteManager manager = create(35000);
        com.amap.sctx.DriverRouteManager sdk = manager.getDriverRouteManager();
        // A positive interval turns automatic zoom-to-span on with that interval, and -1 turns it
        // off.
        manager.autoRoutePreview(10);
        assertTrue(sdk.autoZoomToSpanEnable);
        assertEquals(10, sdk.autoZoomToSpanInterval);
        manager.autoRoutePreview(-1);
        assertFalse(sdk.autoZoomToSpanEnable);
        // onRoutePreview passes its margins as 5, 7, 6, 8, the same left, right, top, bottom
        // reordering seen at creation, and raises the zoom-to-span count to 2.
        manager.onRoutePreview(5, 6, 7, 8);
        assertArrayEquals(new int[] {5, 7, 6, 8}, sdk.navigationLineMargin);
        assertEquals(2, sdk.zoomToSpanCount);
        // Three markers are on the map at this point, and onRouteClear removes them all.
        assertEquals(3, mMap.markers.size());
        manager.onRouteClear();
        assertTrue(mMap.markers.isEmpty());
    }

    @Test
    public void parallelRoadFlagsReachJsOnlyWithACallbackWhileDriving() throws Exception {
        DriverRouteManager manager = create(35000);
        Js js = new Js();
        AMapNaviParallelRoadStatus status = new AMapNaviParallelRoadStatus(1, 2);
        // The newest parallel-road listener on AMapNavi is taken to be the manager's, and a flag
        // sent before any callback is set reaches nothing.
        mNavi.parallelRoadListeners.get(mNavi.parallelRoadListeners.size() - 1).notifyParallelRoad(status);
        manager.setNaviParallelRoadCallback(js);
        // Once a callback is set, the two status values arrive as two separate arguments.
        mNavi.parallelRoadListeners.get(mNavi.parallelRoadListeners.size() - 1).notifyParallelRoad(status);
        assertEquals(Arrays.<Object>asList(1, 2), js.calls.get(0));
        // After state 55000 the flags are no longer forwarded, so the call count stays at 1.
        manager.onAjxOrderStateChange(55000);
        mNavi.parallelRoadListeners.get(mNavi.parallelRoadListeners.size() - 1).notifyParallelRoad(status);
        assertEquals(1, js.calls.size());
        manager.switchParallelRoad(1);
        assertEquals(1, mNavi.parallelRoad);
    }

    @Test
    public void navigationEventsReachTheirCallbacks() throws Exception {
        DriverRouteManager manager = create(35000);
        Js gps = new Js();
        Js common = new Js();
        Js info = new Js();
        Js calculate = new Js();
        manager.setAjxGpsWeakCallback(gps);
        manager.setCommonListener(common);
        manager.setDriverNaviInfoCallback(info);
        manager.setCalculateNaviRouteListener(calculate);

        // A weak-GPS event passes its boolean straight through to the callback.
        mNavi.listener.onGpsSignalWeak(true);
        assertEquals(Collections.<Object>singletonList(true), gps.calls.get(0));
        mNavi.listener.onInitNaviSuccess();
        assertEquals("onInitNaviSuccess", common.lastJson().getString("callbackType"));
        mNavi.listener.onArriveDestination();
        assertEquals("onArriveDestination", common.lastJson().getString("callbackType"));
        // A route notice arrives as callbackType "2", with the road name and distance under data.
        mNavi.listener.onNaviRouteNotify(new AMapNaviRouteNotifyData(true, 3, 500, 116.3, 39.9, "Main St", "jam", "sub"));
        assertEquals("2", info.lastJson().getString("callbackType"));
        assertEquals("Main St", info.lastJson().getJSONObject("data").getString("roadName"));
        assertEquals(500, info.lastJson().getJSONObject("data").getInt("distance"));
        // Route calculation success and failure reach the listener as true and false.
        mNavi.listener.onCalculateRouteSuccess(new AMapCalcRouteResult());
        mNavi.listener.onCalculateRouteFailure(new AMapCalcRouteResult());
        assertEquals(Arrays.asList(Collections.<Object>singletonList(true), Collections.<Object>singletonList(false)),
                calculate.calls);
        // After removal, neither listener hears any further events.
        manager.removeCalculateNaviRouteListener();
        manager.removeDriverNaviInfoCallback();
        mNavi.listener.onCalculateRouteSuccess(new AMapCalcRouteResult());
        mNavi.listener.onNaviRouteNotify(new AMapNaviRouteNotifyData(true, 3, 500, 116.3, 39.9, "", "", ""));
        assertEquals(2, calculate.calls.size());
        assertEquals(1, info.calls.size());

        manager.reCalculateNaviRoute();
        assertEquals(1, manager.getDriverRouteManager().reCalculateRouteCount);
    }

    @Test
    public void aRouteCalculatedInServiceSendsItsNoticesAndUploadsTheRouteOnce() throws Exception {
        DriverRouteManager manager = create(65000);
        Js info = new Js();
        manager.setDriverNaviInfoCallback(info);
        AMapNaviForbiddenInfo forbidden = new AMapNaviForbiddenInfo();
        forbidden.roadName = "Bridge";
        AMapNaviLimitInfo limit = new AMapNaviLimitInfo();
        limit.currentRoadName = "Ring";
        List<NaviLatLng> points = new ArrayList<>();
        // Five points whose latitudes step up by one from 39.12345678.
        for (int i = 0; i < 5; i++) {
            points.add(new NaviLatLng(39.12345678 + i, 116.0));
        }
        mNavi.naviPath = new AMapNaviPath(points, new AMapRestrictionInfo(1, "Limit", "tips"),
                Collections.singletonList(forbidden), Collections.singletonList(limit));
        // Calculation success sends callbackType "1" with the restriction, the forbidden roads and
        // the limit info, which appears among traffic incidents with the limit's road name as
        // title.
        manager.getDriverRouteManager().callback.onCalculateRouteSuccess(new int[0]);
        JSONObject data = info.lastJson().getJSONObject("data");
        assertEquals("1", info.lastJson().getString("callbackType"));
        assertEquals("Limit", data.getJSONObject("restrictionInfo").getString("title"));
        assertEquals("Bridge", data.getJSONArray("forbiddenInfos").getJSONObject(0).getString("roadName"));
        assertEquals("Ring", data.getJSONArray("trafficIncidentInfos").getJSONObject(0).getString("title"));
        // The upload log lists the points as lng,lat joined by ';', with latitude rounded to seven
        // decimals, so 39.12345678 becomes 39.1234568.
        assertTrue(log("Ajx3ActionLog").contains("116.0,39.1234568;116.0,40.1234568"));

        // A second success sends the notice again but logs no second upload.
        manager.getDriverRouteManager().callback.onCalculateRouteSuccess(new int[0]);
        assertEquals(1, ShadowLog.getLogsForTag("Ajx3ActionLog").size());
        assertEquals(2, info.calls.size());

        // With four points and a fresh manager, the SDK log reports coordList.size=4.
        mNavi.naviPath = new AMapNaviPath(points.subList(0, 4), null, null, null);
        manager = create(65000);
        manager.getDriverRouteManager().callback.onCalculateRouteSuccess(new int[0]);
        assertTrue(log("sdk").contains("coordList.size=4"));
    }

    @Test
    public void sdkErrorsAreReportedWithTheSignForAKeyError() throws Exception {
        // A fixed package signature gives the key-error log an appSign made of 20 colon-separated
        // uppercase hex pairs.
        shadowOf(mApp.getPackageManager()).getInternalMutablePackageInfo(mApp.getPackageName()).signatures =
                new Signature[] {new Signature("0102")};
        DriverRouteManager manager = create(35000);
        // Error code 0 is not logged, 10001 is logged with its code as the value but without the
        // key-error tag, and 10008 adds the key error together with the app signature.
        manager.getDriverRouteManager().callback.onError(0, "none");
        assertFalse(log("sdk").contains("DriverRouteCallback.onError"));
        manager.getDriverRouteManager().callback.onError(10001, "net");
        assertTrue(log("sdk").contains("\"value\":\"10001\""));
        assertFalse(log("sdk").contains("sdk_key_error"));
        manager.getDriverRouteManager().callback.onError(10008, "key");
        assertTrue(log("sdk").matches("(?s).*sdk_key_error .*\"appSign\":\"([0-9A-F]{2}:){19}[0-9A-F]{2}\".*"));
    }

    @Test
    public void wayPointFenceMarkersRouteModeAndDestroy() throws Exception {
        DriverRouteManager manager = create(55000);
        com.amap.sctx.DriverRouteManager sdk = manager.getDriverRouteManager();
        manager.setDestinationFenceRadius(50);
        assertEquals(50, sdk.destinationFenceRadius);

        // updateWayPoint moves the end and sets the SDK state to 2, the state 55000 maps to, with
        // the icon loaded onto the end marker.
        sdk.orderState = 0;
        manager.updateWayPoint(new LatLng(41, 117), "path://icons/end.png");
        assertEquals(41, sdk.endPosition.getCoordinate().latitude, 0);
        assertEquals(2, sdk.orderState);
        assertNotNull(sdk.getEndPointMarker().icon);
        sdk.getEndPointMarker().icon = null;
        // An update with the other icon path leaves the marker's icon null.
        manager.updateWayPoint(new LatLng(42, 117), "path://icons/none.png");
        assertNull(sdk.getEndPointMarker().icon);

        // An order without an end has no end marker until the first way point creates one.
        DriverRouteManager noEnd = create("{orderId:'o4', orderType:0, orderState:55000, pickUpPos:{lat:1, lng:2}}");
        assertNull(noEnd.getDriverRouteManager().getEndPointMarker());
        noEnd.updateWayPoint(new LatLng(43, 117), "path://icons/end.png");
        assertNotNull(noEnd.getDriverRouteManager().getEndPointMarker());
        noEnd.destroy();

        manager.setStartPointVisibility(false);
        manager.setEndPointVisibility(false);
        manager.setCarVisibility(false);
        assertFalse(sdk.getStartPointMarker().visible || sdk.getEndPointMarker().visible || sdk.getCarMarker().visible);

        manager.setMultipleRouteNaviMode(true);
        assertTrue(sdk.multipleRouteNaviMode);

        // With a route screen up, destroy marks the SDK destroyed, removes one parallel-road
        // listener, and leaves no offline recalculation to fire.
        Robolectric.buildActivity(AmapRouteActivity.class).setup();
        int listeners = mNavi.parallelRoadListeners.size();
        manager.destroy();
        assertTrue(sdk.destroyed);
        assertEquals(listeners - 1, mNavi.parallelRoadListeners.size());
        setConnected(false, mApp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(0, sdk.reCalculateRouteCount);
    }
}
