/*
 * Tests the IPageBack service against a real page stack. Each test starts from the same six pages
 * opened by scheme: a native HomePage at the bottom, ajx pages with pageids 1 to 4, and a native
 * OtherPage. It calls back, backBefore, backAndStart or backBeforeAndStart, then compares the
 * stack, read bottom first as names, with a prefix of the opening order. Native pages are matched
 * through schemes registered in the PageManifest, and ajx pages through the path and pageid in
 * their url. The After hook finishes every page so the next test starts with an empty stack.
 */
package com.autonavi.business.pages.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.autonavi.business.ajx3.Ajx3Page;
import com.autonavi.business.ajx3.Ajx3PageInterface;
import com.autonavi.business.bundle.PageManifest;
import com.autonavi.business.bundle.inter.IPageManifest;
import com.autonavi.business.pages.fragmentcontainer.page.DoNotUseTool;
import com.autonavi.business.pages.fragmentcontainer.page.utils.AMapPageUtil;
import com.autonavi.business.pages.framework.IPageController;
import com.autonavi.foundation.common.AMapServiceManager;
import com.autonavi.foundation.common.IPageContext;
import com.autonavi.foundation.common.Page;
import com.autonavi.foundation.common.PageBundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PageBackTest {

    /**
     * Records the last result handed to onResult, so tests can check which type and bundle reached
     * the page that ends up on top. Both fields stay null until a result arrives.
     */
    public static class HomePage extends Page {
        Page.ResultType resultType;
        PageBundle resultBundle;

        @Override
        public void onResult(int requestCode, Page.ResultType type, PageBundle bundle) {
            resultType = type;
            resultBundle = bundle;
        }
    }

    public static class OtherPage extends Page {
    }

    private static final String HOME = "daibudbd://test/home";
    private static final String OTHER = "daibudbd://test/other";
    private static final String CAR_SELECT = "path://amap_lifeservice/src/car_owner/CarSelectViewController.page.js";

    private IPageBack mPageBack;

    private static String ajx(String path, String pageId) {
        String query = (path == null ? "" : "path=" + URLEncoder.encode(path))
                + (path != null && pageId != null ? "&" : "") + (pageId == null ? "" : "pageid=" + pageId);
        return "daibudbd://ajx?" + query;
    }

    private static void open(String url) {
        DoNotUseTool.startScheme(new Intent().setData(Uri.parse(url)));
    }

    /** The stack as names, bottom first: an ajx page by url and pageid, a native one by class. */
    private static List<String> stack() {
        List<String> names = new ArrayList<>();
        // An ajx page is named by its url, '#' and its pageid, so a page opened without a pageid
        // shows as url#null. Any other page is named by its simple class name.
        for (IPageController page : AMapPageUtil.getPagesStacks()) {
            names.add(page instanceof Ajx3PageInterface
                    ? ((Ajx3PageInterface) page).getAjx3Url() + "#" + ((Ajx3PageInterface) page).getAjxPageId()
                    : page.getClass().getSimpleName());
        }
        return names;
    }

    private static IPageContext top() {
        return AMapPageUtil.getPageContext();
    }

    private static HomePage home() {
        return (HomePage) AMapPageUtil.getPagesStacks().get(0);
    }

    @After
    public void closePages() {
        while (top() != null) {
            ((Page) top()).finish();
        }
    }

    @Before
    public void openPages() {
        // Called first so that openPages can also be run in the middle of a test to rebuild the
        // same six-page stack from empty.
        closePages();
        // Registering both native schemes in the manifest lets open() start those pages and lets
        // back() match them by scheme.
        PageManifest manifest = (PageManifest) AMapServiceManager.getService(IPageManifest.class);
        manifest.addPage(HOME, HomePage.class);
        manifest.addPage(OTHER, OtherPage.class);
        mPageBack = AMapServiceManager.getService(IPageBack.class);
        open(HOME);
        open(ajx("path://a/A.page.js", "1"));
        open(ajx(CAR_SELECT, "2"));
        open(ajx("path://a/B.page.js", "3"));
        open(OTHER);
        open(ajx("path://a/C.page.js", "4"));
    }

    /**
     * Gives the first size names of the opening order; for example, stackDown(4) keeps HomePage up
     * to the B page with pageid 3.
     */
    private List<String> stackDown(int size) {
        return Arrays.asList("HomePage", "path://a/A.page.js#1", CAR_SELECT + "#2", "path://a/B.page.js#3", "OtherPage",
                "path://a/C.page.js#4").subList(0, size);
    }

    @Test
    public void backFindsAjxPagesByPathPageidOrBothAndNativePagesByManifest() {
        // A path alone matches B (pageid 3), so the two pages above it close and four remain.
        assertTrue(mPageBack.back(Collections.singletonList(ajx("path://a/B.page.js", null)), top()));
        assertEquals(stackDown(4), stack());
        // When both path and pageid are given, both must match: path A with pageid 3 fits no page,
        // so the call returns false and nothing moves.
        assertFalse(mPageBack.back(Collections.singletonList(ajx("path://a/A.page.js", "3")), top()));
        assertTrue(mPageBack.back(Collections.singletonList(ajx("path://a/A.page.js", "1")), top()));
        assertEquals(stackDown(2), stack());
        assertTrue(mPageBack.back(Collections.singletonList(HOME), top()));
        assertEquals(stackDown(1), stack());
    }

    @Test
    public void backTakesTheFirstSchemeThatMatchesAndMapsNativeSchemes() {
        // Schemes are tried in list order. The empty and the unregistered schemes match nothing,
        // and pageid 3 matches before pageid 1 is tried, so the stack stops at four pages.
        assertTrue(mPageBack.back(Arrays.asList("", "daibudbd://unknown", ajx(null, "3"), ajx(null, "1")), top()));
        assertEquals(stackDown(4), stack());
        // The native CAR_SELECT scheme is mapped onto the CAR_SELECT ajx page, which is the page
        // with pageid 2, leaving three pages.
        assertTrue(mPageBack.back(Collections.singletonList(PageBackScheme.CAR_SELECT), top()));
        assertEquals(stackDown(3), stack());
    }

    @Test
    public void backBeforeLandsBelowTheMatchButNotBelowTheBottom() {
        // backBefore also removes the matched page and lands on the one below it: matching pageid
        // 3 leaves three pages.
        assertTrue(mPageBack.backBefore(Collections.singletonList(ajx(null, "3")), top()));
        assertEquals(stackDown(3), stack());
        // HomePage is at the bottom, so there is no page below it; the call returns false and the
        // stack stays at three.
        assertFalse(mPageBack.backBefore(Collections.singletonList(HOME), top()));
        assertEquals(stackDown(3), stack());
    }

    @Test
    public void theResultReachesThePageReturnedTo() {
        PageBundle result = new PageBundle();
        // The result type and the bundle reach HomePage's onResult as the very same objects.
        assertTrue(mPageBack.back(Collections.singletonList(HOME), top(), Page.ResultType.OK, result));
        assertSame(Page.ResultType.OK, home().resultType);
        assertSame(result, home().resultBundle);

        openPages();
        // backBefore with pageid 1 lands on HomePage, which then receives CANCEL.
        assertTrue(mPageBack.backBefore(Collections.singletonList(ajx(null, "1")), top(), Page.ResultType.CANCEL, result));
        assertEquals(stackDown(1), stack());
        assertSame(Page.ResultType.CANCEL, home().resultType);
    }

    @Test
    public void backAndStartOpensTheStartUrlUnlessItIsThePageReturnedTo() {
        // The start url carries a JSON data parameter and an extra __bv__ parameter. The data is
        // expected to become the new page's jsData argument, and __bv__ to stay in its url.
        String start = ajx("path://a/D.page.js", null) + "&data=%7B%22a%22%3A1%7D&__bv__=9";
        assertTrue(mPageBack.backAndStart(Collections.singletonList(ajx(null, "3")), top(), null, null, start));
        List<String> expected = new ArrayList<>(stackDown(4));
        // The new page's url keeps &__bv__=9 but drops the data parameter, and it has no pageid,
        // hence #null.
        expected.add("path://a/D.page.js&__bv__=9#null");
        assertEquals(expected, stack());
        assertEquals("{\"a\":1}", ((Page) top()).getArguments().getObject("jsData"));

        openPages();
        // A native start url opens OtherPage on top of the four pages that remain.
        assertTrue(mPageBack.backAndStart(Collections.singletonList(ajx(null, "3")), top(), null, null, OTHER));
        assertEquals("OtherPage", stack().get(4));
        assertEquals(5, stack().size());

        openPages();
        // When the start url points at the page just returned to (B), nothing new opens and the
        // stack stays at four.
        assertTrue(mPageBack.backAndStart(Collections.singletonList(ajx("path://a/B.page.js", null)), top(), null,
                null, ajx("path://a/B.page.js", null) + "&data=x"));
        assertEquals(stackDown(4), stack());
    }

    @Test
    public void backBeforeAndStartOpensTheStartUrlFromThePageBelow() {
        // The start url is opened once the matched page and everything above it are gone, so D
        // sits on three pages.
        assertTrue(mPageBack.backBeforeAndStart(Collections.singletonList(ajx(null, "3")), top(), null, null,
                ajx("path://a/D.page.js", null)));
        List<String> expected = new ArrayList<>(stackDown(3));
        expected.add("path://a/D.page.js#null");
        assertEquals(expected, stack());

        openPages();
        // Going back before OtherPage lands on B, and the HOME start url opens a second HomePage
        // on top of it.
        assertTrue(mPageBack.backBeforeAndStart(Collections.singletonList(OTHER), top(), null, null, HOME));
        expected = new ArrayList<>(stackDown(4));
        expected.add("HomePage");
        assertEquals(expected, stack());
    }

    @Test
    public void nothingMatchesNothingMoves() {
        // None of these calls can match: pageid 9 is not on the stack, the scheme list is empty,
        // the page context is null, and the last scheme is unregistered, which also keeps
        // backAndStart from opening OTHER. The stack and HomePage's result stay untouched.
        assertFalse(mPageBack.back(Collections.singletonList(ajx(null, "9")), top()));
        assertFalse(mPageBack.backBefore(Collections.<String>emptyList(), top()));
        assertFalse(mPageBack.back(Collections.singletonList(HOME), null));
        assertFalse(mPageBack.backAndStart(Collections.singletonList("daibudbd://unknown"), top(), null, null, OTHER));
        assertEquals(stackDown(6), stack());
        assertNull(((HomePage) home()).resultType);
    }
}
