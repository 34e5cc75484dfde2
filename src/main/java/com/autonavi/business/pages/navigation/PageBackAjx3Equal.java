/*
 * Decides whether a page context is the Ajx3 page named by an ajx scheme URL: it takes the path
 * and pageid query values from the text after PageBackScheme.AJX_SCHEME_HEAD, URL-decodes them and
 * leaves the comparison to PageBackUtil.isAjx3PageEqual.
 */
package com.autonavi.business.pages.navigation;

import android.text.TextUtils;

import com.autonavi.foundation.common.IPageContext;

import java.net.URLDecoder;

public class PageBackAjx3Equal implements IPageBackEqual {
    public PageBackAjx3Equal() {
    }

    @Override
    public boolean isEqual(String pageSchemeStart, IPageContext pageContext) {
        if (pageContext != null && !TextUtils.isEmpty(pageSchemeStart)) {
            String path = null;
            String pageId = null;
            // A URL without the ajx head, or with nothing after it, leaves both values null, which
            // isAjx3PageEqual treats as no match.
            if (pageSchemeStart.startsWith(PageBackScheme.AJX_SCHEME_HEAD) && pageSchemeStart.length() > PageBackScheme.AJX_SCHEME_HEAD.length()) {
                String urlTail = pageSchemeStart.substring(PageBackScheme.AJX_SCHEME_HEAD.length());
                if (urlTail == null) {
                    return false;
                }

                String[] params = urlTail.split("&");
                if (params != null && params.length > 0) {
                    // Unlike PageBackUtil.getAjxPath this loop never stops early, so a repeated
                    // key keeps its last value; for example, path=a&path=b yields b.
                    for (int index = 0; index < params.length; ++index) {
                        String str = params[index];
                        if (str.startsWith("path=")) {
                            path = str.substring("path=".length());
                        } else if (str.startsWith("pageid=")) {
                            pageId = str.substring("pageid=".length());
                        }
                    }
                } else {
                    return false;
                }
            }

            if (!TextUtils.isEmpty(path)) {
                path = URLDecoder.decode(path);
            }

            if (!TextUtils.isEmpty(pageId)) {
                pageId = URLDecoder.decode(pageId);
            }

            return PageBackUtil.isAjx3PageEqual(pageContext, path, pageId);
        } else {
            return false;
        }
    }
}
