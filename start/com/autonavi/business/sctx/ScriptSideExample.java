/*
 * Runs as one Robolectric test that prints each step. It opens four ajx pages by scheme and goes
 * back to the CAR_SELECT page by its native scheme. It then builds a DriverRouteManager for a
 * stored order, feeds it three AJX states and a route status, and takes navigation from the
 * declaration dialog through the route screen to stopNavi and destroy.
 */
package com.autonavi.business.sctx;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.navi.AmapRouteActivity;
import com.autonavi.business.ajx3.Ajx3PageInterface;
import com.autonavi.business.pages.fragmentcontainer.page.DoNotUseTool;
import com.autonavi.business.pages.fragmentcontainer.page.utils.AMapPageUtil;
import com.autonavi.business.pages.framework.IPageController;
import com.autonavi.business.pages.navigation.IPageBack;
import com.autonavi.business.pages.navigation.PageBackScheme;
import com.autonavi.foundation.common.AMapServiceManager;
import com.autonavi.minimap.ajx3.core.JsFunctionCallback;
import com.weltarix.zwtd.driver.x23.X23Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;

/**
 * An example of what the script engine, a host that is not rebuilt here, does with the program: it goes back
 * through the page stack by scheme, and drives an order's route and its navigation (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptSideExample {

    /**
     * Each callback prints its name and arguments, so the output shows what reaches the script
     * side.
     */
    private static JsFunctionCallback js(final String name) {
        return args -> System.out.println("  JS " + name + " <- " + Arrays.toString(args));
    }

    private static void open(String url) {
        DoNotUseTool.startScheme(new Intent().setData(Uri.parse(url)));
    }

    private static void printStack(String when) {
        StringBuilder stack = new StringBuilder(when + ":");
        for (IPageController page : AMapPageUtil.getPagesStacks()) {
            // Every page here is opened through an ajx scheme, so each can be cast to
            // Ajx3PageInterface.
            stack.append(" [").append(((Ajx3PageInterface) page).getAjx3Url()).append(']');
        }
        System.out.println(stack);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(X23Activity.class).setup();

        open("daibudbd://ajx?path=path%3A%2F%2Fdriver%2Fhome.page.js&pageid=home");
        // The native scheme is turned into its ajx form so the page can be opened, and back()
        // below finds it again by the native scheme, closing the two pages above it.
        open(PageBackScheme.getAjxSchemeByNativeScheme(PageBackScheme.CAR_SELECT));
        open("daibudbd://ajx?path=path%3A%2F%2Fdriver%2Forders.page.js");
        open("daibudbd://ajx?path=path%3A%2F%2Fdriver%2Forder.page.js&pageid=order");
        printStack("stack before");
        IPageBack pageBack = AMapServiceManager.getService(IPageBack.class);
        boolean back = pageBack.back(Collections.singletonList(PageBackScheme.CAR_SELECT),
                AMapPageUtil.getPageContext());
        System.out.println("back to daibudbd://drive/vehicleSelect: " + back);
        printStack("stack after");

        // The order is stored under the page id before the manager that reads it is built.
        AbstractBaseOrderStateChangeListener.setOrderInfo("order-page", "{orderId:'A1001', orderType:0,"
                + " serviceType:1, orderState:25000, pickUpPos:{lat:39.908, lng:116.397},"
                + " endPos:{lat:39.990, lng:116.480}, leftMargin:40, topMargin:200, rightMargin:40, bottomMargin:300}");
        DriverRouteManager manager = new DriverRouteManager(() -> app, new AMap(), "order-page");
        com.amap.sctx.DriverRouteManager sdk = manager.getDriverRouteManager();
        manager.setAjxOrderStatusCallback(js("orderStatus"));
        manager.setCommonListener(js("common"));
        for (int state : new int[] {35000, 55000, 65000}) {
            manager.onAjxOrderStateChange(state);
            System.out.println("AJX state " + state + " -> SDK order state " + sdk.orderState);
        }
        System.out.println("the shared-route SDK reports the route status:");
        // Calling the SDK's callback directly makes the manager pass the status on to the
        // orderStatus callback.
        sdk.callback.onRouteStatusChange(5200f, 60L, 780f, 840L);

        System.out.println("startNavi:");
        manager.startNavi(js("naviInfo"));
        System.out.println("  page in front: " + AMapPageUtil.getPageContext().getClass().getSimpleName());
        // Agreeing starts the route activity, and building it from the recorded intent puts the
        // navigation screen in front so isInNavi reports it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent screen = shadowOf(app).getNextStartedActivity();
        ActivityController<AmapRouteActivity> navigation = Robolectric.buildActivity(AmapRouteActivity.class, screen)
                .setup();
        System.out.println("  agreed: " + DriverRouteManager.getNaviDisclaimerMode() + ", isInNavi: "
                + manager.isInNavi());
        System.out.println("stopNavi:");
        manager.stopNavi();
        // Finishing and pausing the navigation screen ends navigation before the manager is
        // destroyed.
        navigation.get().finish();
        navigation.pause();
        System.out.println("isInNavi: " + manager.isInNavi());
        manager.destroy();
    }
}
