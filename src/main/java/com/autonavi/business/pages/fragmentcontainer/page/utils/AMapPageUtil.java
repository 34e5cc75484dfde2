package com.autonavi.business.pages.fragmentcontainer.page.utils;

import com.autonavi.business.pages.framework.IPageController;
import com.autonavi.business.pages.mvp.MvpHost;
import com.autonavi.foundation.common.IPageContext;
import com.autonavi.foundation.common.Page;
import com.autonavi.foundation.common.PageBundle;

import java.util.ArrayList;

/**
 * The page stack, bottom first.
 */
public class AMapPageUtil {

    private static final ArrayList<IPageController> sPages = new ArrayList<>();

    /**
     * The open pages, bottom first, as a copy.
     */
    public static ArrayList<IPageController> getPagesStacks() {
        return new ArrayList<>(sPages);
    }

    /**
     * The page in front, or null when none is open.
     */
    public static IPageContext getPageContext() {
        return sPages.isEmpty() ? null : ((MvpHost) sPages.get(sPages.size() - 1)).getPageContext();
    }

    /**
     * Puts a new page of cls on top. A bundle flagged FLAG_BACK_TO starts none: the pages above the one that
     * its step names close, top first.
     */
    public static void startPage(Class cls, PageBundle bundle, int requestCode) {
        if (bundle != null && (bundle.getFlags() & PageBundle.FLAG_BACK_TO) != 0) {
            for (int step = bundle.getStep(); step > 1 && !sPages.isEmpty(); step--) {
                finishPage((Page) sPages.get(sPages.size() - 1));
            }
            return;
        }
        Page page;
        try {
            page = (Page) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create page " + cls, e);
        }
        sPages.add(page);
        page.onCreate(bundle, requestCode);
    }

    /**
     * Takes the page off the stack wherever it stands.
     */
    public static void finishPage(Page page) {
        int index = sPages.indexOf(page);
        if (index >= 0) {
            sPages.remove(index);
            page.onDestroy(index > 0 ? (Page) sPages.get(index - 1) : null);
        }
    }
}
