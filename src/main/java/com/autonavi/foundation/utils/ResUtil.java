/*
 * Looks up a string resource through the application held by AMapAppGlobal.
 */
package com.autonavi.foundation.utils;

import com.autonavi.amap.app.AMapAppGlobal;

public class ResUtil {

    public static String getString(int resId) {
        return AMapAppGlobal.getApplication().getString(resId);
    }
}
