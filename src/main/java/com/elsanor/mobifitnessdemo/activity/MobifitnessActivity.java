/*
 * Abstract base activity: each subclass calls the four-argument onCreate with its content layout,
 * its navigation action and a drawer flag. Those values pick the drawer or the simple layout, the
 * highlighted navigation item and the toolbar the base class gets back. Between onCreate and
 * onDestroy the activity is registered on the greenrobot EventBus. Its onEventMainThread handlers
 * close background screens, show loyalty-point snackbars, refresh the unread counter and recreate
 * the screen on a theme change.
 */
package com.elsanor.mobifitnessdemo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;
import com.elsanor.mobifitnessdemo.event.ClearTaskStackEvent;
import com.elsanor.mobifitnessdemo.event.PointsAddedRemotelyEvent;
import com.elsanor.mobifitnessdemo.event.ThemeChangedEvent;
import com.elsanor.mobifitnessdemo.event.UnreadNotificationCountChangedEvent;
import com.elsanor.mobifitnessdemo.snackbar.Snackbar;
import com.elsanor.mobifitnessdemo.ui.common.BaseActivity;
import com.elsanor.mobifitnessdemo.ui.dialog.AlertDialogFragment;
import com.elsanor.mobifitnessdemo.ui.utils.KeyboardTracker;

import de.greenrobot.event.EventBus;

@SuppressWarnings("CanBeFinal")
@SuppressLint("Registered")
public abstract class MobifitnessActivity extends BaseActivity implements AlertDialogFragment.AlertDialogListener {

    public static final String EXTRA_ID = "EXTRA_ID";

    public Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private String navigationItemAction;
    private boolean drawerEnabled = false;
    private int contentViewId;

    /**
     * The three fields are set before super.onCreate, so any override below that runs during it
     * already sees them. Registration comes last and is undone in onDestroy.
     */
    public void onCreate(Bundle savedInstanceState, int contentViewId,
                         @NavigationActionInfo.Action String navigationItemAction, boolean isDrawerEnabled) {
        this.drawerEnabled = isDrawerEnabled;
        this.contentViewId = contentViewId;
        this.navigationItemAction = navigationItemAction;
        super.onCreate(savedInstanceState);
        updateTitle();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onInjectionFinished() { }

    @Override
    public boolean isDrawerEnabled() {
        // The drawer is used when it is asked for explicitly or when the screen maps to a real
        // navigation action. For example, drawerEnabled false with action NONE gives false, so the
        // simple layout is inflated.
        return drawerEnabled || !NavigationActionInfo.NONE.equals(navigationItemAction);
    }

    @Override
    public boolean isModal() {
        return false;
    }

    @Override
    public void createContentView() {
        FrameLayout frameLayout;
        // Both layouts must contain activityFrame and toolbar, because the lookups after this
        // branch run for either one.
        if (isDrawerEnabled()) {
            setContentView(R.layout.activity_base);
            frameLayout = findViewById(R.id.activityFrame);
            View contentView = getLayoutInflater().inflate(contentViewId, frameLayout, false);
            frameLayout.addView(contentView);

            // set width to navigation menu
            FrameLayout navigationContainer = findViewById(com.elsanor.fijispabeauty929919.R.id.navigationFragmentContainer);
            // The navigation panel's width is computed at runtime from getDrawerWidth instead of
            // the layout value.
            navigationContainer.getLayoutParams().width = getDrawerWidth();
        } else {
            setContentView(R.layout.activity_base_simple);
            frameLayout = findViewById(R.id.activityFrame);
            View contentView = getLayoutInflater().inflate(contentViewId, frameLayout, false);
            frameLayout.addView(contentView);
        }

        // The tracker watches the frame that holds the screen content and uses the screen height
        // stored in appPrefs.
        setKeyboardTracker(new KeyboardTracker(frameLayout, appPrefs.getScreenHeight()));

        toolbar = findViewById(R.id.toolbar);
        // provideDrawerLayout returns whatever this lookup finds, in either layout.
        drawerLayout = findViewById(com.elsanor.fijispabeauty929919.R.id.drawerLayout);
    }

    @Override
    public void configureNavigation() {
        super.configureNavigation();
        // Maps the action string to its navigation item in franchisePrefs so the menu can mark the
        // current screen.
        setNavigationItem(franchisePrefs.findNavigationItemByAction(navigationItemAction));
    }

    @Override
    public DrawerLayout provideDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public String getNavigationAction() {
        return navigationItemAction;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed activity receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's home/up arrow behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onPositiveButtonClicked(int requestCode, Bundle args) {
        // Only a positive answer to a dialog with request code 50 closes this activity; other
        // codes are ignored here.
        if (requestCode == 50) {
            finish();
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode, Bundle args) {
    }

    /**
     * Subclasses return false to keep the current instance when the theme changes.
     */
    public boolean restartOnThemeChange() {
        return true;
    }

    public void showSnackbar(@NonNull String title, @NonNull String message) {
        Snackbar.with(this).title(title).message(message).show();
    }

    public void showSnackbarWithDescription(final @StringRes int title, final @StringRes int description) {
        // Resolves both resource ids with spellingResHelper, then uses the String overload.
        showSnackbarWithDescription(spellingResHelper.getString(title), spellingResHelper.getString(description));
    }
    public void showSnackbarWithDescription(@NonNull String title, final @NonNull String description) {
        // The title is shown as the snackbar text, and the full description opens only in an alert
        // dialog from the Details action.
        Snackbar.with(this).message(title)
                .action(R.string.details, () -> showSnackbarDescription(description))
                .show();
    }
    private void showSnackbarDescription(@NonNull String description) {
        new AlertDialogFragment.AlertDialogBuilder(this).setMessage(description).build()
                .show(getSupportFragmentManager(), null);
    }

    public void onEventMainThread(ClearTaskStackEvent event) {
        // Every registered activity gets this event, so each background one finishes itself while
        // the foreground screen stays.
        if (!isOnForeground() && !isFinishing()) {
            finish();
        }
    }

    public void onEventMainThread(PointsAddedRemotelyEvent event) {
        // Only the foreground activity reacts, so one event produces a single set of snackbars
        // rather than one per activity in the stack.
        if (!isOnForeground()) return;

        showSnackbarForPoints(event.pointsAdded);
        if (event.reachedNewStatus) showSnackbarForNewStatus();
    }

    public void onEventMainThread(UnreadNotificationCountChangedEvent event) {
        updateUnreadNotificationCounter();
    }

    public void onEventMainThread(ThemeChangedEvent event) {
        if (restartOnThemeChange()) {
            requestRecreation();
        }
    }
}
