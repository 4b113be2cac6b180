/*
 * Flags the keyboard as shown after any layout that leaves the frame below two thirds of the
 * screen height; for example, with a 1800 px screen the threshold is 1200, so a 900 px frame
 * counts as shown.
 */
package com.elsanor.mobifitnessdemo.ui.utils;

import android.view.View;

public class KeyboardTracker {

    private boolean keyboardShown;

    public KeyboardTracker(View frame, int screenHeight) {
        frame.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> keyboardShown = frame.getHeight() < screenHeight * 2 / 3);
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }
}
