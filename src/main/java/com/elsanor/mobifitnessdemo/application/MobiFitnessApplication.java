/*
 * Keeps the running Application in a static field so getInstance can return it from anywhere; the
 * field is null until onCreate has run.
 */
package com.elsanor.mobifitnessdemo.application;

import android.app.Application;

public class MobiFitnessApplication extends Application {

    private static MobiFitnessApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Deprecated
    public static MobiFitnessApplication getInstance() {
        return instance;
    }
}
