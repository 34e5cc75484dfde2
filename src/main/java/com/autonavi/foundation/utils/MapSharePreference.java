/*
 * Opens the private preferences file of the given name through AMapAppGlobal, so the application
 * must be set before any instance is made.
 */
package com.autonavi.foundation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.autonavi.amap.app.AMapAppGlobal;

/**
 * The app's shared preferences of one name.
 */
public class MapSharePreference {

    private final SharedPreferences mPreferences;

    public MapSharePreference(String name) {
        mPreferences = AMapAppGlobal.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public SharedPreferences.Editor edit() {
        // Changes made on the returned editor take effect only after its apply or commit.
        return mPreferences.edit();
    }
}
