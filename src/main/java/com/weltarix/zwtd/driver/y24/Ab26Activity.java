/*
 * Shows one layout screen; another class in this program shares the simple name Ab26Activity, so
 * imports must name the package.
 */
package com.weltarix.zwtd.driver.y24;

import android.app.Activity;
import android.os.Bundle;

import com.weltarix.zwtd.driver.R;

public class Ab26Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.blm_com_weltarix_zwtd_driver_y24_activity_ab26);
    }
}
