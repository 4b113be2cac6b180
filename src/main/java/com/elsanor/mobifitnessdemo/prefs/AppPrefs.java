/*
 * Wraps the private app_prefs SharedPreferences file for the unread notification count, and reads
 * the screen height in pixels from display metrics. The setter writes with apply, so a following
 * get sees the new value at once while the disk write happens later. With no stored value the
 * count reads as 0.
 */
package com.elsanor.mobifitnessdemo.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    private final Context context;
    private final SharedPreferences preferences;

    public AppPrefs(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getUnreadNotificationCount() {
        return preferences.getInt("unreadNotificationCount", 0);
    }

    public void setUnreadNotificationCount(int count) {
        preferences.edit().putInt("unreadNotificationCount", count).apply();
    }
}
