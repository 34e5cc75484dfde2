/*
 * Shared stack-walking helpers for page-back navigation. backTo and backBefore scan the page stack
 * from its last entry toward index 0 and test each page with an IPageBackEqual. When a page
 * matches, they may hand a result to a neighbouring page and then call startPage on the current
 * page with a bundle carrying FLAG_BACK_TO and the step count. isAjx3PageEqual and getAjxPath
 * parse and compare ajx scheme URLs for PageBackAjx3Equal and PageBackImpl. findClassByScheme
 * resolves a page class through the IPageManifest service.
 */
package com.autonavi.business.pages.navigation;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.autonavi.business.ajx3.Ajx3PageInterface;
import com.autonavi.business.bundle.inter.IPageManifest;
import com.autonavi.business.pages.fragmentcontainer.page.utils.AMapPageUtil;
import com.autonavi.business.pages.framework.IPageController;
import com.autonavi.business.pages.mvp.MvpHost;
import com.autonavi.common.utils.Logs;
import com.autonavi.foundation.common.AMapServiceManager;
import com.autonavi.foundation.common.IPageContext;
import com.autonavi.foundation.common.Page;
import com.autonavi.foundation.common.PageBundle;

import java.net.URLDecoder;
import java.util.ArrayList;

class PageBackUtil {
    private static final String TAG = "PageBackImpl";

    PageBackUtil() {
    }

    /**
     * Returns null, after logging an error, when the manifest has no page for the scheme.
     */
    public static final Class findClassByScheme(String scheme) {
        IPageManifest pageManifest = AMapServiceManager.getService(IPageManifest.class);
        Class page = pageManifest.getPage(scheme);
        if (page == null) {
            Logs.e(TAG, "不存在Action为：" + scheme + "的Page");
        }

        return page;
    }

    /**
     * Example with four entries (indices 0 to 3) and a match at index 1: index 3 is step 1, index
     * 2 is step 2, and index 1 is step 3 and matches. The flag carries 3, and the result goes to
     * the page at index 2, the last one passed.
     */
    public static boolean backTo(IPageContext currentPage, String pageSchemeStart, Page.ResultType type, PageBundle resultBundle, IPageBackEqual pageBackEqual) {
        if (!TextUtils.isEmpty(pageSchemeStart) && currentPage != null) {
            ArrayList<IPageController> pageStacks = AMapPageUtil.getPagesStacks();
            if (pageStacks == null) {
                return false;
            } else {
                int startIndex = pageStacks.size() - 1;
                boolean isBackTo = false;
                int startStep = 0;
                Class backPageCls = null;
                // the page above the matched one, which receives the result
                IPageContext startPage = null;

                // The outer loop runs once; it only wraps the scan so that the break lands on the
                // result handling and return.
                while(true) {
                    while(startIndex >= 0) {
                        ++startStep;
                        // Each stack entry must be an MvpHost, or this cast throws
                        // ClassCastException.
                        IPageContext pageContext = ((MvpHost)pageStacks.get(startIndex)).getPageContext();
                        if (pageBackEqual != null && pageBackEqual.isEqual(pageSchemeStart, pageContext)) {
                            backPageCls = pageContext.getClass();
                            break;
                        }

                        --startIndex;
                        startPage = pageContext;
                    }

                    if (backPageCls != null) {
                        // If the last entry itself matches, no page was passed, startPage stays
                        // null and no result is set.
                        if (type != null && startPage != null) {
                            startPage.setResult(type, resultBundle);
                        }

                        PageBundle pageBundle = new PageBundle();
                        pageBundle.setFlags(PageBundle.FLAG_BACK_TO, startStep);
                        currentPage.startPage(backPageCls, pageBundle);
                        isBackTo = true;
                    }

                    return isBackTo;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Targets the page just below the match. In a four-entry stack matching at index 2, index 3 is
     * step 1 and index 2 is step 2; the match raises it to 3 and opens index 1, and the result
     * goes to the matched page at index 2.
     */
    public static boolean backBefore(IPageContext currentPage, String pageSchemeStart, Page.ResultType type, PageBundle resultBundle, IPageBackEqual pageBackEqual) {
        if (!TextUtils.isEmpty(pageSchemeStart) && currentPage != null) {
            ArrayList<IPageController> pageStacks = AMapPageUtil.getPagesStacks();
            if (pageStacks == null) {
                return false;
            } else {
                int startIndex = pageStacks.size() - 1;
                boolean isBackBefore = false;
                int startStep = 0;
                Class backPageCls = null;
                IPageContext backPageClsContext = null;
                IPageContext backPageContext = null;

                while(true) {
                    while(startIndex >= 0) {
                        ++startStep;
                        backPageClsContext = ((MvpHost)pageStacks.get(startIndex)).getPageContext();
                        // A match at index 0 has no page below it, so it is ignored; if nothing
                        // else matches, the scan ends without a target and returns false.
                        if (pageBackEqual != null && pageBackEqual.isEqual(pageSchemeStart, backPageClsContext) && startIndex > 0) {
                            ++startStep;
                            --startIndex;
                            backPageContext = ((MvpHost)pageStacks.get(startIndex)).getPageContext();
                            backPageCls = backPageContext.getClass();
                            break;
                        }

                        --startIndex;
                    }

                    if (backPageCls != null) {
                        if (backPageClsContext != null && type != null) {
                            backPageClsContext.setResult(type, resultBundle);
                        }

                        PageBundle pageBundle = new PageBundle();
                        pageBundle.setFlags(PageBundle.FLAG_BACK_TO, startStep);
                        Logs.d("AmapPage", "startPage index=" + startStep);
                        currentPage.startPage(backPageCls, pageBundle);
                        isBackBefore = true;
                    }

                    return isBackBefore;
                }
            }
        } else {
            return false;
        }
    }

    static final boolean isAjx3PageEqual(@NonNull IPageContext backPageContext, String ajxPath, String pageId) {
        if (backPageContext instanceof Ajx3PageInterface) {
            Ajx3PageInterface ajx3Page = (Ajx3PageInterface)backPageContext;
            // With both path and pageId given, both must equal the page's values; with only one
            // given, only that one is compared; with neither, or for a page that is not an
            // Ajx3PageInterface, the answer is false.
            return !TextUtils.isEmpty(ajxPath) && !TextUtils.isEmpty(pageId) ? pageId.equals(ajx3Page.getAjxPageId()) && ajxPath.equals(ajx3Page.getAjx3Url()) : !TextUtils.isEmpty(pageId) && TextUtils.isEmpty(ajxPath) ? pageId.equals(ajx3Page.getAjxPageId()) : !TextUtils.isEmpty(ajxPath) && TextUtils.isEmpty(pageId) && ajxPath.equals(ajx3Page.getAjx3Url());
        } else {
            return false;
        }
    }

    /**
     * Returns the URL-decoded value of the first path= parameter; for example, AJX_SCHEME_HEAD +
     * "pageid=1&path=a%2Fb" gives a/b. A URL without the ajx head or without a path parameter
     * gives null.
     */
    static String getAjxPath(String ajxUrl) {
        String ajxPath = null;
        if (ajxUrl == null) {
            return null;
        } else {
            if (ajxUrl.startsWith(PageBackScheme.AJX_SCHEME_HEAD) && ajxUrl.length() > PageBackScheme.AJX_SCHEME_HEAD.length()) {
                String urlTail = ajxUrl.substring(PageBackScheme.AJX_SCHEME_HEAD.length());
                if (urlTail == null) {
                    return null;
                }

                String[] params = urlTail.split("&");
                if (params != null && params.length > 0) {
                    for(int index = 0; index < params.length; ++index) {
                        String str = params[index];
                        if (str.startsWith("path=")) {
                            ajxPath = str.substring("path=".length());
                            break;
                        }
                    }
                } else {
                    return null;
                }
            }

            return !TextUtils.isEmpty(ajxPath) ? URLDecoder.decode(ajxPath) : ajxPath;
        }
    }
}
