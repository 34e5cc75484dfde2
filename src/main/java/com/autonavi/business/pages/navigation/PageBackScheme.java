/*
 * Holds the scheme constants used for page-back navigation and a static table that maps some
 * native page schemes to ajx equivalents, which PageBackImpl consults before choosing how to match
 * a page.
 */
package com.autonavi.business.pages.navigation;

import android.support.annotation.Nullable;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PageBackScheme {
    public static final String CAR_SELECT = "daibudbd://drive/vehicleSelect";
    public static final String QR_SCAN = "daibudbd://qrscan/mainView";
    public static final String FEEDBACK_LOCATION = "daibudbd://feedback/location";
    public static final String AJX_SCHEME_HEAD = "daibudbd://ajx?";
    public static final String AJX_SCHEME_PAGEID = "daibudbd://ajx?pageid=";
    public static final String AJX_SCHEME = "daibudbd://ajx?path=";
    private static Map<String, String> sScheme = new HashMap();

    public PageBackScheme() {
    }

    @Nullable
    public static String getAjxSchemeByNativeScheme(String nativeScheme) {
        if (nativeScheme == null) {
            return null;
        } else {
            // Only CAR_SELECT and FEEDBACK_LOCATION are in the table; any other input, QR_SCAN
            // included, returns null and callers keep the original scheme.
            return sScheme.containsKey(nativeScheme) ? sScheme.get(nativeScheme) : null;
        }
    }

    static {
        // The page path is URL-encoded so it travels as one path= value; PageBackAjx3Equal decodes
        // it before comparing.
        sScheme.put(CAR_SELECT, AJX_SCHEME + URLEncoder.encode("path://amap_lifeservice/src/car_owner/CarSelectViewController.page.js"));
        sScheme.put(FEEDBACK_LOCATION, AJX_SCHEME + URLEncoder.encode("path://amap_lifeservice/src/feedback/FeedbackLocation.page.js"));
    }
}
