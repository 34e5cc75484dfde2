/*
 * Shows one layout screen; another class in this program shares the simple name Y24Activity, so
 * the package tells them apart.
 */
package com.weltarix.zwtd.driver.x23;

import android.app.Activity;
import android.os.Bundle;

import com.weltarix.zwtd.driver.R;

public class Y24Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.blm_com_weltarix_zwtd_driver_x23_activity_y24);
    }
}
