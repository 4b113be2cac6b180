/*
 * Holds a navigation title and the string constants naming navigation actions; FranchisePrefs
 * builds one of these from the title it finds for an action.
 */
package com.elsanor.mobifitnessdemo.database;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NavigationActionInfo {

    public static final String NONE = "none";
    public static final String MAIN = "main";

    @StringDef({NONE, MAIN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action { }

    public final String title;

    public NavigationActionInfo(String title) {
        this.title = title;
    }
}
