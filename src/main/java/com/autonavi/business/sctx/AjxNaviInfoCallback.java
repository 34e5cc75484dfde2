package com.autonavi.business.sctx;

import com.amap.api.navi.INaviInfoCallback;
import com.autonavi.minimap.ajx3.core.JsFunctionCallback;

import org.json.JSONObject;

/**
 * Hands the navigation screen's events to the JS function bound by init, as JSON whose callbackType names the
 * event. When the screen exits, the manager's offline countdown stops.
 */
public class AjxNaviInfoCallback implements INaviInfoCallback {

    private final DriverRouteManager mDriverRouteManager;

    private JsFunctionCallback mJsCallback;

    public AjxNaviInfoCallback(DriverRouteManager driverRouteManager) {
        mDriverRouteManager = driverRouteManager;
    }

    public void init(JsFunctionCallback callback) {
        mJsCallback = callback;
    }

    @Override
    public void onExitPage() {
        mDriverRouteManager.stopCountdown();
        try {
            if (mJsCallback != null) {
                JSONObject json = new JSONObject();
                json.put("callbackType", "onExitPage");
                mJsCallback.callback(json.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
