/*
 * Shows one layout screen; another class in this program shares the simple name Z25Activity, so
 * references need the package.
 */
package com.weltarix.zwtd.driver.x23;

import android.app.Activity;
import android.os.Bundle;

import com.weltarix.zwtd.driver.R;

public class Z25Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.blm_com_weltarix_zwtd_driver_x23_activity_z25);
    }
}
