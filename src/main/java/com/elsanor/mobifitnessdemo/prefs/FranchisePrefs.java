/*
 * Looks up navigation titles through two parallel string arrays: the index of an action in
 * navigation_actions picks the title at the same index in navigation_titles. An unknown action
 * gives null, and a duplicated action resolves to its first position. The titles array must be at
 * least as long as the actions array.
 */
package com.elsanor.mobifitnessdemo.prefs;

import android.content.Context;
import android.content.res.Resources;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;

import java.util.Arrays;

public class FranchisePrefs {

    private final Resources resources;

    public FranchisePrefs(Context context) {
        resources = context.getResources();
    }

    public NavigationActionInfo findNavigationItemByAction(String action) {
        int index = Arrays.asList(resources.getStringArray(R.array.navigation_actions)).indexOf(action);
        return index < 0 ? null : new NavigationActionInfo(resources.getStringArray(R.array.navigation_titles)[index]);
    }
}
