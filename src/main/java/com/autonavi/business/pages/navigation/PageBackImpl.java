/*
 * Implements IPageBack by trying a list of scheme URLs in order until one of them finds its page
 * on the stack. Each entry is first translated through PageBackScheme. It is then matched with
 * PageBackAjx3Equal when it carries the ajx head, or with PageBackNativeEqual otherwise, and the
 * stack walk is delegated to PageBackUtil.backTo or backBefore. The two AndStart variants inline
 * the ajx walk so they keep the matched page's context. They then open startUrl from that context
 * unless the page returned to already has the same path.
 */
package com.autonavi.business.pages.navigation;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.autonavi.business.ajx3.Ajx3Page;
import com.autonavi.business.pages.fragmentcontainer.page.DoNotUseTool;
import com.autonavi.business.pages.fragmentcontainer.page.utils.AMapPageUtil;
import com.autonavi.business.pages.framework.IPageController;
import com.autonavi.business.pages.mvp.MvpHost;
import com.autonavi.foundation.common.IPageContext;
import com.autonavi.foundation.common.Page;
import com.autonavi.foundation.common.PageBundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PageBackImpl implements IPageBack {
    public PageBackImpl() {
    }

    /**
     * Returns to the first listed page found on the stack and passes no result back; returns false
     * for a null page, a null or empty list, or when no entry matches.
     */
    @Override
    public boolean back(List<String> pageSchemeStarts, IPageContext currentPage) {
        if (currentPage != null && pageSchemeStarts != null && pageSchemeStarts.size() > 0) {
            boolean isBackTo = false;
            Iterator<String> iterator = pageSchemeStarts.iterator();

            // The outer loop runs once: break leaves the inner scan on the first success, and the
            // return follows directly.
            while(true) {
                while(iterator.hasNext()) {
                    String pageSchemeStart = iterator.next();
                    // Empty entries are skipped rather than ending the search.
                    if (!TextUtils.isEmpty(pageSchemeStart)) {
                        // Mapped native schemes are matched as ajx pages; an unmapped scheme, for
                        // which null comes back, is used as given.
                        String ajxSchemeByNativeScheme = PageBackScheme.getAjxSchemeByNativeScheme(pageSchemeStart);
                        if (ajxSchemeByNativeScheme == null) {
                            ajxSchemeByNativeScheme = pageSchemeStart;
                        }

                        if (ajxSchemeByNativeScheme.startsWith(PageBackScheme.AJX_SCHEME_HEAD)) {
                            isBackTo = PageBackUtil.backTo(currentPage, ajxSchemeByNativeScheme, null, null, new PageBackAjx3Equal());
                        } else {
                            isBackTo = PageBackUtil.backTo(currentPage, ajxSchemeByNativeScheme, null, null, new PageBackNativeEqual());
                        }

                        // Later entries are tried only when earlier ones are not on the stack, so
                        // list order sets priority.
                        if (isBackTo) {
                            break;
                        }
                    }
                }

                return isBackTo;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean backBefore(List<String> pageSchemeStarts, IPageContext currentPage) {
        if (currentPage != null && pageSchemeStarts != null && pageSchemeStarts.size() > 0) {
            boolean isBackTo = false;
            Iterator<String> iterator = pageSchemeStarts.iterator();

            while(true) {
                while(iterator.hasNext()) {
                    String pageSchemeStart = iterator.next();
                    if (!TextUtils.isEmpty(pageSchemeStart)) {
                        String ajxSchemeByNativeScheme = PageBackScheme.getAjxSchemeByNativeScheme(pageSchemeStart);
                        if (ajxSchemeByNativeScheme == null) {
                            ajxSchemeByNativeScheme = pageSchemeStart;
                        }

                        if (ajxSchemeByNativeScheme.startsWith(PageBackScheme.AJX_SCHEME_HEAD)) {
                            isBackTo = PageBackUtil.backBefore(currentPage, ajxSchemeByNativeScheme, null, null, new PageBackAjx3Equal());
                        } else {
                            isBackTo = PageBackUtil.backBefore(currentPage, ajxSchemeByNativeScheme, null, null, new PageBackNativeEqual());
                        }

                        if (isBackTo) {
                            break;
                        }
                    }
                }

                return isBackTo;
            }
        } else {
            return false;
        }
    }

    /**
     * Like the two-argument back, but the page just above the match receives type and
     * resultBundle; a null type sets no result.
     */
    @Override
    public boolean back(List<String> pageSchemeStarts, IPageContext currentPage, Page.ResultType type, PageBundle resultBundle) {
        if (currentPage != null && pageSchemeStarts != null && pageSchemeStarts.size() > 0) {
            boolean isBackTo = false;
            Iterator<String> iterator = pageSchemeStarts.iterator();

            while(true) {
                while(iterator.hasNext()) {
                    String pageSchemeStart = iterator.next();
                    if (!TextUtils.isEmpty(pageSchemeStart)) {
                        String ajxSchemeByNativeScheme = PageBackScheme.getAjxSchemeByNativeScheme(pageSchemeStart);
                        if (ajxSchemeByNativeScheme == null) {
                            ajxSchemeByNativeScheme = pageSchemeStart;
                        }

                        if (ajxSchemeByNativeScheme.startsWith(PageBackScheme.AJX_SCHEME_HEAD)) {
                            isBackTo = PageBackUtil.backTo(currentPage, ajxSchemeByNativeScheme, type, resultBundle, new PageBackAjx3Equal());
                        } else {
                            isBackTo = PageBackUtil.backTo(currentPage, ajxSchemeByNativeScheme, type, resultBundle, new PageBackNativeEqual());
                        }

                        if (isBackTo) {
                            break;
                        }
                    }
                }

                return isBackTo;
            }
        } else {
            return false;
        }
    }

    /**
     * Like the two-argument backBefore, but the matched page itself receives type and resultBundle
     * before the page below it is opened.
     */
    @Override
    public boolean backBefore(List<String> pageSchemeStarts, IPageContext currentPage, Page.ResultType type, PageBundle resultBundle) {
        if (currentPage != null && pageSchemeStarts != null && pageSchemeStarts.size() > 0) {
            boolean isBackTo = false;
            Iterator<String> iterator = pageSchemeStarts.iterator();

            while(true) {
                while(iterator.hasNext()) {
                    String pageSchemeStart = iterator.next();
                    if (!TextUtils.isEmpty(pageSchemeStart)) {
                        String ajxSchemeByNativeScheme = PageBackScheme.getAjxSchemeByNativeScheme(pageSchemeStart);
                        if (ajxSchemeByNativeScheme == null) {
                            ajxSchemeByNativeScheme = pageSchemeStart;
                        }

                        if (ajxSchemeByNativeScheme.startsWith(PageBackScheme.AJX_SCHEME_HEAD)) {
                            isBackTo = PageBackUtil.backBefore(currentPage, ajxSchemeByNativeScheme, type, resultBundle, new PageBackAjx3Equal());
                        } else {
                            isBackTo = PageBackUtil.backBefore(currentPage, ajxSchemeByNativeScheme, type, resultBundle, new PageBackNativeEqual());
                        }

                        if (isBackTo) {
                            break;
                        }
                    }
                }

                return isBackTo;
            }
        } else {
            return false;
        }
    }

    /**
     * Goes back as back with a result does, then opens startUrl unless the page returned to has
     * the same path; it returns whether the back step succeeded, because startUrl is opened only
     * after a successful one.
     */
    @Override
    public boolean backAndStart(List<String> pageSchemeStarts, IPageContext currentPage, Page.ResultType type, PageBundle resultBundle, String startUrl) {
        if (currentPage != null && pageSchemeStarts != null && pageSchemeStarts.size() > 0) {
            boolean isBackTo = false;
            String backUrl = null;
            IPageContext startPage = null;

            // A single for loop: break on success leaves backUrl holding the matched entry's path
            // for the comparison below.
            for(Iterator<String> iterator = pageSchemeStarts.iterator(); iterator.hasNext(); ) {
                String pageSchemeStart = iterator.next();
                if (!TextUtils.isEmpty(pageSchemeStart)) {
                    String ajxSchemeByNativeScheme = PageBackScheme.getAjxSchemeByNativeScheme(pageSchemeStart);
                    if (ajxSchemeByNativeScheme == null) {
                        ajxSchemeByNativeScheme = pageSchemeStart;
                    }

                    if (ajxSchemeByNativeScheme.startsWith(PageBackScheme.AJX_SCHEME_HEAD)) {
                        if (TextUtils.isEmpty(ajxSchemeByNativeScheme) || currentPage == null) {
                            return false;
                        }

                        PageBackAjx3Equal pageBackAjx3Equal = new PageBackAjx3Equal();
                        // The backTo walk is repeated here rather than delegated so that the
                        // matched page's context is kept in startPage for opening startUrl.
                        ArrayList<IPageController> pageStacks = AMapPageUtil.getPagesStacks();
                        // A null stack ends the whole call with false, without trying the
                        // remaining schemes.
                        if (pageStacks == null) {
                            return false;
                        }

                        int startIndex = pageStacks.size() - 1;

                        int startStep;
                        Class startPageCls = null;
                        // the page above the matched one, which receives the result
                        IPageContext resultPage = null;
                        // Walks from the last entry toward index 0; startStep counts the entries
                        // visited including the match, and resultPage trails as the last
                        // non-matching page.
                        for(startStep = 0; startIndex >= 0; --startIndex) {
                            ++startStep;
                            IPageContext backPageContext = ((MvpHost)pageStacks.get(startIndex)).getPageContext();
                            if (pageBackAjx3Equal.isEqual(ajxSchemeByNativeScheme, backPageContext)) {
                                startPageCls = backPageContext.getClass();
                                startPage = backPageContext;
                                break;
                            }

                            resultPage = backPageContext;
                        }

                        if (startPageCls != null) {
                            // A match on the last entry leaves resultPage null, so no result is
                            // set.
                            if (type != null && resultPage != null) {
                                resultPage.setResult(type, resultBundle);
                            }

                            PageBundle pageBundle = new PageBundle();
                            // For example, a match at index 1 of a four-entry stack gives
                            // startStep 3 and gives the result to the page at index 2.
                            pageBundle.setFlags(PageBundle.FLAG_BACK_TO, startStep);
                            currentPage.startPage(startPageCls, pageBundle);
                            isBackTo = true;
                        }

                        // The path is recorded even when nothing matched; it only matters once
                        // isBackTo is true.
                        backUrl = PageBackUtil.getAjxPath(ajxSchemeByNativeScheme);
                    } else {
                        // Native targets use the shared helper, so startPage stays null and a
                        // later ajx startUrl goes out as an Intent instead.
                        isBackTo = PageBackUtil.backTo(currentPage, ajxSchemeByNativeScheme, type, resultBundle, new PageBackNativeEqual());
                        // For native URLs the part before the first '?' serves as the path
                        // compared with startUrl.
                        String[] pagePaths = ajxSchemeByNativeScheme.split("\\?");
                        if (pagePaths != null && pagePaths.length > 0) {
                            backUrl = pagePaths[0];
                        }
                    }

                    if (isBackTo) {
                        break;
                    }
                }
            }

            // Set when startUrl points at the same path as the page just returned to, and then no
            // new page is opened; for example, backUrl a/b and startUrl AJX_SCHEME_HEAD +
            // "path=a%2Fb&data=x" both give a/b.
            boolean compareAjxPath = false;
            if (!TextUtils.isEmpty(startUrl)) {
                String startPath = null;
                if (startUrl.startsWith(PageBackScheme.AJX_SCHEME_HEAD)) {
                    startPath = PageBackUtil.getAjxPath(startUrl);
                } else {
                    String[] pagePaths = startUrl.split("\\?");
                    if (pagePaths != null && pagePaths.length > 0) {
                        startPath = pagePaths[0];
                    }
                }

                if (!TextUtils.isEmpty(startPath) && !TextUtils.isEmpty(backUrl) && backUrl.equals(startPath)) {
                    compareAjxPath = true;
                }
            }

            if (isBackTo && !compareAjxPath && !TextUtils.isEmpty(startUrl)) {
                // An ajx startUrl is opened as an Ajx3Page started from the matched page's
                // context.
                if (startUrl.startsWith(PageBackScheme.AJX_SCHEME_HEAD) && startPage != null) {
                    Uri ajxUri = Uri.parse(startUrl);
                    // Uri.getQueryParameter returns decoded values, so path and data reach the
                    // bundle already decoded.
                    String path = ajxUri.getQueryParameter("path");
                    String data = ajxUri.getQueryParameter("data");
                    String bv = ajxUri.getQueryParameter("__bv__");
                    // Only path and data go into the bundle, so a present __bv__ value is carried
                    // over by re-appending it to path as &__bv__=.
                    if (!TextUtils.isEmpty(bv)) {
                        path = path + "&__bv__=" + bv;
                    }

                    PageBundle pageBundle = new PageBundle();
                    pageBundle.putString(Ajx3Page.PAGE_URL, path);
                    pageBundle.putObject(Ajx3Page.PAGE_DATA, data);
                    startPage.startPageForResult(Ajx3Page.class, pageBundle, -1);
                    isBackTo = true;
                } else {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(startUrl));
                    // Intent dispatch leaves isBackTo unchanged; it is already true here.
                    DoNotUseTool.startScheme(intent);
                }
            }

            return isBackTo;
        } else {
            return false;
        }
    }

    @Override
    public boolean backBeforeAndStart(List<String> pageSchemeStarts, IPageContext currentPage, Page.ResultType type, PageBundle resultBundle, String startUrl) {
        if (currentPage != null && pageSchemeStarts != null && pageSchemeStarts.size() > 0) {
            boolean isBackTo = false;
            String backUrl = null;
            IPageContext startPage = null;

            for(Iterator<String> iterator = pageSchemeStarts.iterator(); iterator.hasNext(); ) {
                String pageSchemeStart = iterator.next();
                if (!TextUtils.isEmpty(pageSchemeStart)) {
                    String ajxSchemeByNativeScheme = PageBackScheme.getAjxSchemeByNativeScheme(pageSchemeStart);
                    if (ajxSchemeByNativeScheme == null) {
                        ajxSchemeByNativeScheme = pageSchemeStart;
                    }

                    if (ajxSchemeByNativeScheme.startsWith(PageBackScheme.AJX_SCHEME_HEAD)) {
                        PageBackAjx3Equal pageBackAjx3Equal = new PageBackAjx3Equal();
                        ArrayList<IPageController> pageStacks = AMapPageUtil.getPagesStacks();
                        if (pageStacks == null) {
                            return false;
                        }

                        int startIndex = pageStacks.size() - 1;
                        int startStep = 0;
                        Class startPageCls = null;
                        IPageContext backPageContext = null;

                        // Same walk as PageBackUtil.backBefore, inlined to keep the opened page in
                        // startPage; a match at index 0 is passed over because no page lies below
                        // it.
                        while (startIndex >= 0) {
                            ++startStep;
                            backPageContext = ((MvpHost)pageStacks.get(startIndex)).getPageContext();
                            // For example, with four entries and a match at index 2, index 3 is
                            // step 1 and index 2 is step 2; the match then makes it step 3, with
                            // index 1 as startPage.
                            if (pageBackAjx3Equal.isEqual(ajxSchemeByNativeScheme, backPageContext) && startIndex > 0) {
                                ++startStep;
                                --startIndex;
                                startPage = ((MvpHost)pageStacks.get(startIndex)).getPageContext();
                                startPageCls = startPage.getClass();
                                break;
                            }

                            --startIndex;
                        }

                        if (startPageCls != null) {
                            // After a break backPageContext holds the matched page, and the
                            // startPageCls check keeps a result from being set when nothing
                            // matched.
                            if (backPageContext != null && type != null) {
                                backPageContext.setResult(type, resultBundle);
                            }

                            PageBundle pageBundle = new PageBundle();
                            pageBundle.setFlags(PageBundle.FLAG_BACK_TO, startStep);
                            currentPage.startPage(startPageCls, pageBundle);
                            isBackTo = true;
                        }

                        // The compared path is that of the matched scheme, while the page opened
                        // is the one below it.
                        backUrl = PageBackUtil.getAjxPath(ajxSchemeByNativeScheme);
                    } else {
                        // Native targets go through PageBackUtil.backBefore, leaving startPage
                        // null.
                        isBackTo = PageBackUtil.backBefore(currentPage, ajxSchemeByNativeScheme, type, resultBundle, new PageBackNativeEqual());
                        String[] pagePaths = ajxSchemeByNativeScheme.split("\\?");
                        if (pagePaths != null && pagePaths.length > 0) {
                            backUrl = pagePaths[0];
                        }
                    }

                    if (isBackTo) {
                        break;
                    }
                }
            }

            // Same startUrl comparison and launch as in backAndStart.
            boolean compareAjxPath = false;
            if (!TextUtils.isEmpty(startUrl)) {
                String startPath = null;
                if (startUrl.startsWith(PageBackScheme.AJX_SCHEME_HEAD)) {
                    startPath = PageBackUtil.getAjxPath(startUrl);
                } else {
                    String[] pagePaths = startUrl.split("\\?");
                    if (pagePaths != null && pagePaths.length > 0) {
                        startPath = pagePaths[0];
                    }
                }

                if (!TextUtils.isEmpty(startPath) && !TextUtils.isEmpty(backUrl) && backUrl.equals(startPath)) {
                    compareAjxPath = true;
                }
            }

            if (isBackTo && !compareAjxPath && !TextUtils.isEmpty(startUrl)) {
                // Here the Ajx3Page is started from the page below the match, the one just
                // returned to.
                if (startUrl.startsWith(PageBackScheme.AJX_SCHEME_HEAD) && startPage != null) {
                    Uri ajxUri = Uri.parse(startUrl);
                    String path = ajxUri.getQueryParameter("path");
                    String data = ajxUri.getQueryParameter("data");
                    String bv = ajxUri.getQueryParameter("__bv__");
                    if (!TextUtils.isEmpty(bv)) {
                        path = path + "&__bv__=" + bv;
                    }

                    PageBundle pageBundle = new PageBundle();
                    pageBundle.putString(Ajx3Page.PAGE_URL, path);
                    pageBundle.putObject(Ajx3Page.PAGE_DATA, data);
                    startPage.startPageForResult(Ajx3Page.class, pageBundle, -1);
                    isBackTo = true;
                } else {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(startUrl));
                    // Non-ajx start URLs, and ajx ones when no ajx page matched, are dispatched as
                    // an Intent.
                    DoNotUseTool.startScheme(intent);
                }
            }

            return isBackTo;
        } else {
            return false;
        }
    }
}
