package com.autonavi.business.pages.mvp;

import com.autonavi.foundation.common.IPageContext;

/**
 * What hosts a page: it hands the page on.
 */
public interface MvpHost {
    IPageContext getPageContext();
}
