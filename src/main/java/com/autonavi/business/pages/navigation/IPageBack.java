/*
 * Declares the back operations that BaseMapApplication registers as PageBackImpl. Each takes the
 * scheme starts to look for and the current page and returns a boolean. The longer overloads add a
 * result type and bundle, and the AndStart ones also take a startUrl.
 */
package com.autonavi.business.pages.navigation;

import com.autonavi.foundation.common.IPageContext;
import com.autonavi.foundation.common.Page;
import com.autonavi.foundation.common.PageBundle;

import java.util.List;

/**
 * Going back through the page stack to the first page that one of the schemes names.
 */
public interface IPageBack {

    /**
     * The two shortest forms carry no result type or result bundle.
     */
    boolean back(List<String> pageSchemeStarts, IPageContext currentPage);

    boolean backBefore(List<String> pageSchemeStarts, IPageContext currentPage);

    boolean back(List<String> pageSchemeStarts, IPageContext currentPage, Page.ResultType type, PageBundle resultBundle);

    boolean backBefore(List<String> pageSchemeStarts, IPageContext currentPage, Page.ResultType type,
            PageBundle resultBundle);

    boolean backAndStart(List<String> pageSchemeStarts, IPageContext currentPage, Page.ResultType type,
            PageBundle resultBundle, String startUrl);

    boolean backBeforeAndStart(List<String> pageSchemeStarts, IPageContext currentPage, Page.ResultType type,
            PageBundle resultBundle, String startUrl);
}
