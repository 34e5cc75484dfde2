package com.autonavi.foundation.common;

/**
 * A page as other pages and the page-back code see it.
 */
public interface IPageContext {

    /**
     * Keeps a result that the page hands to the page below it when it closes.
     */
    void setResult(Page.ResultType type, PageBundle bundle);

    void startPage(Class cls, PageBundle bundle);

    void startPageForResult(Class cls, PageBundle bundle, int requestCode);
}
