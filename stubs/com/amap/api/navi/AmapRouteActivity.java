// Stand-in for the navigation SDK's navigation screen: an empty screen that tells the callback it was opened
// with when it exits.
package com.amap.api.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AmapRouteActivity extends Activity {

    private static INaviInfoCallback sCallback;

    public static void start(Context context, INaviInfoCallback callback) {
        sCallback = callback;
        context.startActivity(new Intent(context, AmapRouteActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void finish() {
        if (sCallback != null) {
            sCallback.onExitPage();
        }
        super.finish();
    }
}
