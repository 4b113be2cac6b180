/*
 * Base screen that creates the prefs helpers, lets the subclass build its view, installs the
 * toolbar as action bar, adds a drawer toggle when a drawer exists, and finally calls
 * onInjectionFinished. Subclasses supply the layout, toolbar, drawer and flags through the
 * abstract methods. The remaining methods are helpers for titles, snackbars, the unread counter
 * and recreation.
 */
package com.elsanor.mobifitnessdemo.ui.common;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;
import com.elsanor.mobifitnessdemo.prefs.AppPrefs;
import com.elsanor.mobifitnessdemo.prefs.FranchisePrefs;
import com.elsanor.mobifitnessdemo.snackbar.Snackbar;
import com.elsanor.mobifitnessdemo.ui.utils.KeyboardTracker;
import com.elsanor.mobifitnessdemo.utils.SpellingResHelper;

public abstract class BaseActivity extends AppCompatActivity {

    protected AppPrefs appPrefs;
    protected FranchisePrefs franchisePrefs;
    protected SpellingResHelper spellingResHelper;
    /**
     * Stays null until setKeyboardTracker is called.
     */
    protected KeyboardTracker keyboardTracker;
    private NavigationActionInfo navigationItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helpers are created before createContentView so that subclass view code can already
        // use them.
        appPrefs = new AppPrefs(this);
        franchisePrefs = new FranchisePrefs(this);
        spellingResHelper = new SpellingResHelper(this);
        createContentView();
        // getToolbar must return the toolbar from the view that createContentView just built.
        setSupportActionBar(getToolbar());
        // The up arrow shows only on screens without a drawer; on drawer screens the toggle
        // supplies the button instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(!isDrawerEnabled());
        configureNavigation();
        onInjectionFinished();
    }

    public abstract void onInjectionFinished();

    public abstract boolean isDrawerEnabled();

    public abstract boolean isModal();

    public abstract void createContentView();

    public abstract DrawerLayout provideDrawerLayout();

    public abstract String getNavigationAction();

    public abstract Toolbar getToolbar();

    public void configureNavigation() {
        // A null drawer layout skips the toggle and leaves the up arrow that onCreate set.
        DrawerLayout drawerLayout = provideDrawerLayout();
        if (drawerLayout != null) {
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, getToolbar(),
                    R.string.drawer_open, R.string.drawer_close);
            toggle.syncState();
        }
    }

    public void setNavigationItem(NavigationActionInfo navigationItem) {
        this.navigationItem = navigationItem;
    }

    public void updateTitle() {
        // Until setNavigationItem is called, the title stays unchanged.
        if (navigationItem != null) {
            setTitle(navigationItem.title);
        }
    }

    public void setKeyboardTracker(KeyboardTracker keyboardTracker) {
        this.keyboardTracker = keyboardTracker;
    }

    public int getDrawerWidth() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The drawer is the smaller of screen width minus 56 dp and 320 dp, in pixels; for
        // example, 720 px at density 2 gives min(608, 640) = 608.
        return (int) Math.min(metrics.widthPixels - 56 * metrics.density, 320 * metrics.density);
    }

    public boolean isOnForeground() {
        // Only RESUMED counts, so a paused but still visible screen is not treated as on the
        // foreground.
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    public void showSnackbarForPoints(int points) {
        Snackbar.with(this).message(getString(R.string.points_added, points)).show();
    }

    public void showSnackbarForNewStatus() {
        Snackbar.with(this).message(getString(R.string.new_status)).show();
    }

    public void updateUnreadNotificationCounter() {
        int count = appPrefs.getUnreadNotificationCount();
        // A count of zero or below clears the subtitle; a count of 3 shows "3".
        getToolbar().setSubtitle(count > 0 ? String.valueOf(count) : null);
    }

    public void requestRecreation() {
        // recreate destroys this instance and runs onCreate on a new one.
        recreate();
    }
}
