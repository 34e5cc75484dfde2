package com.autonavi.foundation.common;

import com.autonavi.business.pages.fragmentcontainer.page.utils.AMapPageUtil;
import com.autonavi.business.pages.framework.IPageController;
import com.autonavi.business.pages.mvp.MvpHost;

/**
 * The base of the program's pages, which live on the page stack that AMapPageUtil keeps.
 */
public class Page implements IPageContext, IPageController, MvpHost {

    public enum ResultType {
        OK,
        CANCEL
    }

    private PageBundle mArguments;

    private int mRequestCode = -1;

    private ResultType mResultType;

    private PageBundle mResultBundle;

    /**
     * Called once the page is on top of the stack, with the bundle and the request code it was started with.
     */
    public void onCreate(PageBundle arguments, int requestCode) {
        mArguments = arguments;
        mRequestCode = requestCode;
    }

    /**
     * Called when the page above this one closes with a result; requestCode is the one it was started with.
     */
    public void onResult(int requestCode, ResultType type, PageBundle bundle) {
    }

    /**
     * Called as the page leaves the stack: a result set on it goes to the page below, when there is one.
     */
    public void onDestroy(Page below) {
        if (below != null && mResultType != null) {
            below.onResult(mRequestCode, mResultType, mResultBundle);
        }
    }

    public PageBundle getArguments() {
        return mArguments;
    }

    public void finish() {
        AMapPageUtil.finishPage(this);
    }

    @Override
    public IPageContext getPageContext() {
        return this;
    }

    @Override
    public void setResult(ResultType type, PageBundle bundle) {
        mResultType = type;
        mResultBundle = bundle;
    }

    @Override
    public void startPage(Class cls, PageBundle bundle) {
        AMapPageUtil.startPage(cls, bundle, -1);
    }

    @Override
    public void startPageForResult(Class cls, PageBundle bundle, int requestCode) {
        AMapPageUtil.startPage(cls, bundle, requestCode);
    }
}
