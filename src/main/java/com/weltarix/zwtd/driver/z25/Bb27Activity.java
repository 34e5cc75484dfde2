/*
 * Shows one fixed screen: onCreate calls the superclass, which Android requires, then sets its own
 * layout as content.
 */
package com.weltarix.zwtd.driver.z25;

import android.app.Activity;
import android.os.Bundle;

import com.weltarix.zwtd.driver.R;

public class Bb27Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.blm_com_weltarix_zwtd_driver_z25_activity_bb27);
    }
}
