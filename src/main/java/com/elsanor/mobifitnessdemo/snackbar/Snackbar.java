/*
 * Builds a dark grey vertical bar of white TextViews and shows it at the bottom of the activity's
 * content frame. with creates the bar; title, message and action then append rows in the order
 * they are called. show attaches the bar and removes it again after 3500 ms.
 */
package com.elsanor.mobifitnessdemo.snackbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

public class Snackbar {

    private final ViewGroup content;
    private final LinearLayout bar;

    private Snackbar(Activity activity) {
        content = activity.findViewById(android.R.id.content);
        bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setBackgroundColor(Color.DKGRAY);
    }

    public static Snackbar with(Activity activity) {
        return new Snackbar(activity);
    }

    public Snackbar title(String title) {
        add(title);
        return this;
    }

    public Snackbar message(String message) {
        add(message);
        return this;
    }

    public Snackbar action(@StringRes int text, Runnable listener) {
        // Clicking an action row removes the bar before the listener runs, so the listener already
        // sees the bar gone.
        add(bar.getResources().getString(text)).setOnClickListener(v -> {
            content.removeView(bar);
            listener.run();
        });
        return this;
    }

    private TextView add(String text) {
        TextView view = new TextView(bar.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        bar.addView(view);
        return view;
    }

    /**
     * Call once per instance: adding the same bar again while it still has a parent throws.
     */
    public void show() {
        content.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bar.postDelayed(() -> content.removeView(bar), 3500);
    }
}
