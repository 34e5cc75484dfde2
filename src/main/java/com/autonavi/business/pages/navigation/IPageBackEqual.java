package com.autonavi.business.pages.navigation;

import com.autonavi.foundation.common.IPageContext;

/**
 * Whether a page is the one that a scheme names.
 */
public interface IPageBackEqual {
    boolean isEqual(String pageSchemeStart, IPageContext pageContext);
}
