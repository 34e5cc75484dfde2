/*
 * Writes a script page's action event to the debug log as one line under a fixed tag.
 */
package com.autonavi.business.ajx3.upgrade;

import com.autonavi.common.utils.Logs;

import org.json.JSONObject;

/**
 * The action events of the script pages.
 */
public class Ajx3ActionLogUtil {

    private static final String TAG = "Ajx3ActionLog";

    public static void actionEventOnline(String pageId, String buttonId, JSONObject param) {
        // The param JSON appears through its toString, and a null param prints as null.
        Logs.d(TAG, pageId + " " + buttonId + " " + param);
    }
}
