/*
 * onCreate runs its steps in a fixed order. AMapAppGlobal is set before anything that reads
 * getApplication, the activity tracker is installed next, and the page manifest and page-back
 * services are registered with AMapServiceManager before getApplicationConfig is called. A
 * subclass's config code can therefore already use these services.
 */
package com.autonavi.business.application;

import android.app.Application;

import com.autonavi.amap.app.AMapAppGlobal;
import com.autonavi.business.bundle.PageManifest;
import com.autonavi.business.bundle.inter.IPageManifest;
import com.autonavi.business.pages.navigation.IPageBack;
import com.autonavi.business.pages.navigation.PageBackImpl;
import com.autonavi.business.wing.AppLifecycleHandler;
import com.autonavi.foundation.common.AMapServiceManager;

/**
 * The app's start: it makes the application global, follows the activities, registers the program's services
 * and chooses the app's config once.
 */
public abstract class BaseMapApplication extends Application {

    private ApplicationConfig mApplicationConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so that MapSharePreference, ResUtil, ToastHelper and NetworkReachability,
        // which all go through AMapAppGlobal, work from here on.
        AMapAppGlobal.setApplication(this);
        registerActivityLifecycleCallbacks(new AppLifecycleHandler());
        AMapServiceManager.registerService(IPageManifest.class, new PageManifest());
        AMapServiceManager.registerService(IPageBack.class, new PageBackImpl());
        // Called once per process start, after the services are registered.
        mApplicationConfig = getApplicationConfig();
    }

    public abstract ApplicationConfig getApplicationConfig();

    public boolean isSupportImmersive() {
        return false;
    }
}
