/*
 * Checks under Robolectric that the test's application object is a MapApplication registered as
 * the global application, with the page-back service in place. It also checks that the SDK flag in
 * LocalRes follows isSdk(): false by default, and true when a test's Config swaps in
 * SdkMapApplication.
 */
package com.autonavi.business.application;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.autonavi.amap.app.AMapAppGlobal;
import com.autonavi.business.pages.navigation.IPageBack;
import com.autonavi.business.pages.navigation.PageBackImpl;
import com.autonavi.foundation.common.AMapServiceManager;
import com.autonavi.foundation.utils.LocalRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MapApplicationTest {

    /**
     * Overriding isSdk() to return true lets one test start the app in its other configuration
     * while the default application stays as it is.
     */
    public static class SdkMapApplication extends MapApplication {
        @Override
        protected boolean isSdk() {
            return true;
        }
    }

    @Test
    public void theAppStartsWithItsOwnConfigAndServices() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MapApplication);
        assertSame(RuntimeEnvironment.getApplication(), AMapAppGlobal.getApplication());
        assertFalse(LocalRes.isSDK);
        assertTrue(AMapServiceManager.getService(IPageBack.class) instanceof PageBackImpl);
    }

    @Test
    @Config(application = SdkMapApplication.class)
    public void theConfigIsChosenAtStart() {
        assertTrue(LocalRes.isSDK);
    }
}
