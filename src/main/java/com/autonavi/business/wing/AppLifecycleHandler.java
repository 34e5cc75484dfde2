package com.autonavi.business.wing;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the activities of the application that registered it last, and knows the one in front.
 */
public class AppLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private static AppLifecycleHandler sCurrent;

    private Activity mTopActivity;

    public AppLifecycleHandler() {
        sCurrent = this;
    }

    /**
     * The resumed activity, or null when none is in front.
     */
    public static Activity getTopActivity() {
        return sCurrent == null ? null : sCurrent.mTopActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mTopActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (mTopActivity == activity) {
            mTopActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
