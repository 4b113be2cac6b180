/*
 * Entry screen that inflates activity_main under the MAIN navigation action by passing the layout,
 * that action and false to the four-argument onCreate.
 */
package com.elsanor.mobifitnessdemo.activity;

import android.os.Bundle;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;

public class MainActivity extends MobifitnessActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.layout.activity_main, NavigationActionInfo.MAIN, false);
    }
}
