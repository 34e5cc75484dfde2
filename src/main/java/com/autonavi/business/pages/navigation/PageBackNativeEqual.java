package com.autonavi.business.pages.navigation;

import com.autonavi.foundation.common.IPageContext;

/**
 * A native page is the one that a scheme names when the page manifest gives its class for the scheme.
 */
public class PageBackNativeEqual implements IPageBackEqual {

    @Override
    public boolean isEqual(String pageSchemeStart, IPageContext pageContext) {
        Class page = PageBackUtil.findClassByScheme(pageSchemeStart);
        return page != null && pageContext != null && page == pageContext.getClass();
    }
}
