/*
 * Shows a short toast with the application context, so AMapAppGlobal must already be set.
 */
package com.autonavi.foundation.utils;

import android.widget.Toast;

import com.autonavi.amap.app.AMapAppGlobal;

public class ToastHelper {

    public static void showToast(String text) {
        Toast.makeText(AMapAppGlobal.getApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
