/*
 * Starts each listed activity under Robolectric and checks that the first child of the window's
 * content view has the id paired with that class, so every screen inflates its own layout rather
 * than another's. The class name serves as the failure message.
 */
package com.weltarix.zwtd.driver;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void eachScreenShowsItsOwnLayout() {
        Object[][] screens = {
            {com.weltarix.zwtd.driver.x23.X23Activity.class, R.id.blm_com_weltarix_zwtd_driver_x23_activity_x23},
            {com.weltarix.zwtd.driver.x23.Y24Activity.class, R.id.blm_com_weltarix_zwtd_driver_x23_activity_y24},
            {com.weltarix.zwtd.driver.x23.Z25Activity.class, R.id.blm_com_weltarix_zwtd_driver_x23_activity_z25},
            {com.weltarix.zwtd.driver.y24.Y24Activity.class, R.id.blm_com_weltarix_zwtd_driver_y24_activity_y24},
            {com.weltarix.zwtd.driver.y24.Z25Activity.class, R.id.blm_com_weltarix_zwtd_driver_y24_activity_z25},
            {com.weltarix.zwtd.driver.y24.Ab26Activity.class, R.id.blm_com_weltarix_zwtd_driver_y24_activity_ab26},
            {com.weltarix.zwtd.driver.z25.Z25Activity.class, R.id.blm_com_weltarix_zwtd_driver_z25_activity_z25},
            {com.weltarix.zwtd.driver.z25.Ab26Activity.class, R.id.blm_com_weltarix_zwtd_driver_z25_activity_ab26},
            {com.weltarix.zwtd.driver.z25.Bb27Activity.class, R.id.blm_com_weltarix_zwtd_driver_z25_activity_bb27},
        };
        for (Object[] screen : screens) {
            // The table holds its classes as Object, so this cast to an Activity class is
            // unchecked and a wrong entry would only fail at run time.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertEquals(screen[0].toString(), screen[1], content.getChildAt(0).getId());
        }
    }
}
