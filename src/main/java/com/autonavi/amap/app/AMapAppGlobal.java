/*
 * Holds the Application that BaseMapApplication.onCreate stores, for helpers that have no Context;
 * it is null before then.
 */
package com.autonavi.amap.app;

import android.app.Application;

public class AMapAppGlobal {

    private static Application sApplication;

    public static Application getApplication() {
        return sApplication;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }
}
