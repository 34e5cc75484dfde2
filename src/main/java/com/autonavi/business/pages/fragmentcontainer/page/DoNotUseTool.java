/*
 * Turns a deep-link intent into a page on the page stack. An ajx URI becomes an Ajx3Page whose
 * bundle carries the script path, data and page id. Any other URI is looked up in the page
 * manifest by its part before the query. Pages go through AMapPageUtil.startPage with request code
 * -1, so no page below waits for a result.
 */
package com.autonavi.business.pages.fragmentcontainer.page;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.autonavi.business.ajx3.Ajx3Page;
import com.autonavi.business.bundle.inter.IPageManifest;
import com.autonavi.business.pages.fragmentcontainer.page.utils.AMapPageUtil;
import com.autonavi.business.pages.navigation.PageBackScheme;
import com.autonavi.common.utils.Logs;
import com.autonavi.foundation.common.AMapServiceManager;
import com.autonavi.foundation.common.PageBundle;

public class DoNotUseTool {

    /**
     * Opens the page that the intent's URI names: an ajx URI opens Ajx3Page with its path, data and pageid,
     * another scheme the manifest's page for it. An unknown scheme opens nothing.
     */
    public static void startScheme(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        String url = uri.toString();
        PageBundle bundle = new PageBundle();
        if (url.startsWith(PageBackScheme.AJX_SCHEME_HEAD)) {
            String path = uri.getQueryParameter("path");
            String bv = uri.getQueryParameter("__bv__");
            if (!TextUtils.isEmpty(bv)) {
                // The __bv__ value is carried inside the path, so path a/b.js with __bv__ 3
                // becomes a/b.js&__bv__=3.
                path = path + "&__bv__=" + bv;
            }
            bundle.putString(Ajx3Page.PAGE_URL, path);
            bundle.putObject(Ajx3Page.PAGE_DATA, uri.getQueryParameter("data"));
            bundle.putString(Ajx3Page.PAGE_ID, uri.getQueryParameter("pageid"));
            AMapPageUtil.startPage(Ajx3Page.class, bundle, -1);
            return;
        }
        String scheme = url.split("\\?")[0];
        Class page = AMapServiceManager.getService(IPageManifest.class).getPage(scheme);
        if (page == null) {
            Logs.e("DoNotUseTool", "no page for scheme " + scheme);
            return;
        }
        // The bundle is still empty here, so the query parameters of a non-ajx URI are not passed
        // to the page.
        AMapPageUtil.startPage(page, bundle, -1);
    }
}
