/*
 * Global settings: fixed constants, build values copied from BuildConfig, API-level checks and
 * feature flags. The user-agent strings and feature flags are read from app resources through the
 * context returned by MobiFitnessApplication.getInstance(), so they need that instance to exist.
 * Each flag is read again on every call and is not cached.
 */
package com.elsanor.mobifitnessdemo.application;

import android.content.Context;
import android.os.Build;

import com.elsanor.mobifitnessdemo.BuildConfig;
import com.elsanor.mobifitnessdemo.R;

public class Config {

    public static final boolean DEBUG = BuildConfig.DEBUG;

    /**
     * Logging follows the build type and is off in this release build.
     */
    public static final boolean LOGS_ENABLED = DEBUG;

    public static final String PLATFORM_URL = "http://mobifitness.ru";

    public static final float MAP_DEFAULT_ZOOM_LEVEL = 15f;

    // recommended default page size
    public static final int DEFAULT_PAGE_SIZE = 20;

    /**
     * Ids for scheduled jobs; each value must stay distinct so one job does not replace another.
     */
    public static final int JOB_SCHEDULE = 1;
    public static final int JOB_FCM_TOKEN = 2;
    public static final int JOB_POINTS = 3;

    public static final String NOTIFICATION_CHANNEL_GENERAL_ID = "general_channel";

    /**
     * Evaluates to 0.75, meaning height is three quarters of width if used as height over width.
     */
    public static final float TRAINER_NEWS_IMAGE_PROPORTION = 3.0f / 4.0f;

    /**
     * M is API 23 and Lollipop is API 21; both checks compare against the running device's SDK
     * level.
     */
    public static boolean hasM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @SuppressWarnings("deprecation")
    private static Context getContext() {
        return MobiFitnessApplication.getInstance();
    }

    public static String getUserAgent() {
        // The template receives, in order, the version name, the application id and the dev build
        // name, so its placeholders must match that order.
        return String.format(getContext().getString(R.string.user_agent_form),
                BuildConfig.VERSION_NAME, BuildConfig.APPLICATION_ID, BuildConfig.DEV_BUILD_NAME);
    }

    public static String getUserAgentForTestPanel() {
        // Five arguments in order: flavor, version name, integer version code, build type and dev
        // build name.
        return getContext().getString(R.string.user_agent_form_for_panel,
                BuildConfig.FLAVOR,
                BuildConfig.VERSION_NAME,
                BuildConfig.VERSION_CODE,
                BuildConfig.BUILD_TYPE,
                BuildConfig.DEV_BUILD_NAME);
    }

    @Deprecated
    public static final boolean isSecurityEnabled() {
        return getContext().getResources().getBoolean(R.bool.isSecuritySettingsInProfileEnabled);
    }

    public static final boolean isAddFavouritesEnabled() {
        return getContext().getResources().getBoolean(R.bool.isAddFavouritesEnabled);
    }

    public static final boolean isProfileEditEnabled() {
        return getContext().getResources().getBoolean(R.bool.isProfileEditEnabled);
    }

    public static boolean hasHomeScreenLoyaltyIntro() {
        return getContext().getResources().getBoolean(R.bool.isMainScreenLoyaltyIntroNeeded);
    }

    public static boolean isHuaweiDevice() {
        // Depends only on the store flavor, not on the device; with FLAVOR_store "google" it
        // returns false.
        return BuildConfig.FLAVOR_store.equals("huawei");
    }

    public static boolean showLogoOnSplash() {
        return getContext().getResources().getBoolean(R.bool.isSplashLogoShown);
    }

    public static boolean updateUserScheduleFrequently() {
        return getContext().getResources().getBoolean(R.bool.update_user_schedule_frequently);
    }

    public static boolean isCardSuspensionEnabled() {
        return getContext().getResources().getBoolean(R.bool.isCardSuspensionEnabled);
    }

    public static boolean hasLargeNotificationIcon() {
        return getContext().getResources().getBoolean(R.bool.has_large_notification_icon);
    }
}
