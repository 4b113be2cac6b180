/*
 * Resolves string resources through the context it was built with, so a helper created by an
 * activity uses that activity's resources.
 */
package com.elsanor.mobifitnessdemo.utils;

import android.content.Context;

import androidx.annotation.StringRes;

public class SpellingResHelper {

    private final Context context;

    public SpellingResHelper(Context context) {
        this.context = context;
    }

    public String getString(@StringRes int id) {
        return context.getString(id);
    }
}
