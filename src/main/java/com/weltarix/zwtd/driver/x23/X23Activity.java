/*
 * Shows one fixed screen: onCreate calls the superclass, which Android requires, then sets its
 * single layout as content.
 */
package com.weltarix.zwtd.driver.x23;

import android.app.Activity;
import android.os.Bundle;

import com.weltarix.zwtd.driver.R;

public class X23Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.blm_com_weltarix_zwtd_driver_x23_activity_x23);
    }
}
