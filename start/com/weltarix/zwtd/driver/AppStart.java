package com.weltarix.zwtd.driver;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.autonavi.foundation.utils.LocalRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the app in Robolectric, its host here (see the README). Robolectric creates the application
 * that the manifest names; the start opens the launcher screen, then each screen of the manifest, and prints
 * what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @SuppressWarnings("unchecked")
    static Activity open(String className, Intent intent) throws Exception {
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(className);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        int root = content.getChildAt(0).getId();
        System.out.println(className + " shows " + activity.getResources().getResourceName(root));
        return activity;
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application " + app.getClass().getName() + ", LocalRes.isSDK=" + LocalRes.isSDK);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.print("launcher: ");
        open(launch.getComponent().getClassName(), launch);
        for (ActivityInfo screen : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (screen.name.startsWith(app.getPackageName())) {
                open(screen.name, null);
            }
        }
    }
}
