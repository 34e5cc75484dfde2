/*
 * Base of the map-side listener for one order. The constructor copies the JSON that the script
 * side stored under an ajxId into protected fields, which subclasses use for the overlay, the
 * order property, the positions and the map margins. After construction, onAjxOrderStateChange
 * keeps mOrderState current. The abstract methods cover the order stages, route preview,
 * navigation and the script callbacks, all implemented by subclasses.
 */
package com.autonavi.business.sctx;

import com.amap.api.maps.model.LatLng;
import com.amap.sctx.OrderProperty;
import com.amap.sctx.RouteOverlayOptions;
import com.autonavi.minimap.ajx3.context.IAjxContext;
import com.autonavi.minimap.ajx3.core.JsFunctionCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The base of what the script side of an order page drives. The script side first hands its order under its
 * ajxId to setOrderInfo, as JSON: orderId, orderType, serviceType, orderState (the AJX state), pickUpPos, midPos
 * and endPos (each {"lat", "lng"}, each optional) and the map margins leftMargin, topMargin, rightMargin and
 * bottomMargin; the constructor reads it.
 */
public abstract class AbstractBaseOrderStateChangeListener {

    /**
     * Keyed by ajxId and shared by all instances. Entries are only ever added or replaced, and a
     * second setOrderInfo for the same ajxId replaces the first.
     */
    private static final Map<String, JSONObject> sOrderInfos = new HashMap<>();

    protected IAjxContext mAjxContext;

    /**
     * Given by the caller of the constructor, not read from the order JSON.
     */
    protected boolean mIsDriver;

    /**
     * Created empty in the constructor, and the base class sets nothing on it.
     */
    protected RouteOverlayOptions mOverlayOptions;

    protected OrderProperty mOrderProperty;

    /**
     * Null when the JSON has no pickUpPos object; mMidPos and mEndPos follow the same rule for
     * their keys.
     */
    protected LatLng mPickUpPos;

    protected LatLng mMidPos;

    protected LatLng mEndPos;

    /**
     * Starts from orderState in the JSON, which is 0 when absent, and is then overwritten by each
     * onAjxOrderStateChange.
     */
    protected int mOrderState;

    protected int mServiceType;

    /**
     * Each margin is 0 when the JSON omits it.
     */
    protected int mLeftMargin;

    protected int mTopMargin;

    protected int mRightMargin;

    protected int mBottomMargin;

    /**
     * optString gives a non-null default when orderId is absent, so getOrderId does not return
     * null.
     */
    private final String mOrderId;

    /**
     * Must run before the constructor for the same ajxId. Invalid JSON throws JSONException before
     * the put, so an earlier entry for that ajxId stays in place.
     */
    public static void setOrderInfo(String ajxId, String orderInfo) throws JSONException {
        sOrderInfos.put(ajxId, new JSONObject(orderInfo));
    }

    public AbstractBaseOrderStateChangeListener(IAjxContext ajxContext, boolean isDriver, String ajxId) {
        // Needs setOrderInfo to have run for ajxId. Otherwise order is null and the first opt call
        // below throws NullPointerException.
        JSONObject order = sOrderInfos.get(ajxId);
        mAjxContext = ajxContext;
        mIsDriver = isDriver;
        mOverlayOptions = new RouteOverlayOptions();
        mOrderId = order.optString("orderId");
        // The order type is 0 when absent, and the same id is also kept in mOrderId.
        mOrderProperty = new OrderProperty(order.optInt("orderType"), mOrderId);
        mServiceType = order.optInt("serviceType");
        mOrderState = order.optInt("orderState");
        // For example, pickUpPos {"lat":39.9,"lng":116.4} becomes LatLng(39.9, 116.4), and a
        // non-object value counts as absent.
        mPickUpPos = toLatLng(order.optJSONObject("pickUpPos"));
        mMidPos = toLatLng(order.optJSONObject("midPos"));
        mEndPos = toLatLng(order.optJSONObject("endPos"));
        mLeftMargin = order.optInt("leftMargin");
        mTopMargin = order.optInt("topMargin");
        mRightMargin = order.optInt("rightMargin");
        mBottomMargin = order.optInt("bottomMargin");
    }

    private static LatLng toLatLng(JSONObject position) {
        // A position object missing lat or lng gets NaN for that coordinate, because optDouble
        // falls back to NaN.
        return position == null ? null : new LatLng(position.optDouble("lat"), position.optDouble("lng"));
    }

    public String getOrderId() {
        return mOrderId;
    }

    /**
     * Keeps the AJX order state.
     */
    public void onAjxOrderStateChange(int state) {
        // Only stores the state; none of the stage methods is called from here.
        mOrderState = state;
    }

    public abstract void onOrderCreate();

    public abstract void onPickup();

    public abstract void onWaiting();

    public abstract void onStartService();

    public abstract void onComplete();

    public abstract void onRoutePreview(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom);

    public abstract void autoRoutePreview(int second);

    public abstract void onRouteClear();

    public abstract void updateWayPoint(LatLng position, String icon);

    public abstract void setDestinationFenceRadius(int radius);

    public abstract void setMultipleRouteNaviMode(boolean enable);

    public abstract void reCalculateNaviRoute();

    public abstract void startNavi(JsFunctionCallback callback);

    public abstract void stopNavi();

    public abstract boolean isInNavi();

    public abstract void switchParallelRoad(int status);

    /**
     * These three visibility hooks are protected, so only subclasses can call them.
     */
    protected abstract void setStartPointVisibility(boolean isShow);

    protected abstract void setEndPointVisibility(boolean isShow);

    protected abstract void setCarVisibility(boolean isShow);

    /**
     * Each set callback method below has a matching remove, except setAjxGpsWeakCallback and
     * setCommonListener.
     */
    public abstract void setAjxOrderStatusCallback(JsFunctionCallback callback);

    public abstract void removeAjxOrderStatusCallback();

    public abstract void setAjxGpsWeakCallback(JsFunctionCallback callback);

    public abstract void setNaviParallelRoadCallback(JsFunctionCallback callback);

    public abstract void removeNaviParallelRoadCallback();

    public abstract void setDriverNaviInfoCallback(JsFunctionCallback callback);

    public abstract void removeDriverNaviInfoCallback();

    public abstract void setCalculateNaviRouteListener(JsFunctionCallback callback);

    public abstract void removeCalculateNaviRouteListener();

    public abstract void setCommonListener(JsFunctionCallback callback);
}
