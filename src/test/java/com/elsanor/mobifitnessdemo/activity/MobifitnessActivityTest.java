/*
 * Robolectric tests that drive MainActivity and a drawer-less SimpleActivity through
 * ActivityController, click toolbar and dialog buttons, and post events on the shared default
 * EventBus. Delayed work runs only when idle advances the paused main looper. Text checks search
 * the whole window, starting from the toolbar's root view.
 */
package com.elsanor.mobifitnessdemo.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.view.*;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.application.Config;
import com.elsanor.mobifitnessdemo.event.*;
import com.elsanor.mobifitnessdemo.prefs.AppPrefs;
import com.elsanor.mobifitnessdemo.ui.dialog.AlertDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class MobifitnessActivityTest {

    public static class SimpleActivity extends MobifitnessActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // With the none action this screen has no drawer layout, which the keyboard test
            // relies on.
            onCreate(savedInstanceState, R.layout.activity_main, "none", false);
        }

        boolean keyboardShown() {
            return keyboardTracker.isKeyboardShown();
        }
    }

    private static ActivityController<MainActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Using the launcher intent also checks that the launcher entry resolves to MainActivity;
        // setup runs the screen from create through resume.
        return Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    }

    private static ArrayList<View> find(MobifitnessActivity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so "saved" finds both "Saved" and
        // "Your booking is saved".
        activity.toolbar.getRootView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    private static void idle() {
        // One second is enough for posted dialog and recreation work to run, yet stays under
        // Snackbar's 3500 ms removal delay.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void appStartsIntoMainActivityWithADrawerTheToolbarOpens() {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        assertEquals(MainActivity.class.getName(), controller.getIntent().getComponent().getClassName());
        DrawerLayout drawer = activity.provideDrawerLayout();
        assertEquals(1, ((ViewGroup) drawer.findViewById(R.id.activityFrame)).getChildCount());
        assertEquals("Home", activity.toolbar.getTitle());
        // 264 is the drawer-width formula for a 320-pixel screen at density 1: min(320 - 56, 320)
        // = 264.
        assertEquals(264, drawer.findViewById(R.id.navigationFragmentContainer).getLayoutParams().width);
        activity.toolbar.getChildAt(1).performClick(); // the drawer button
        idle();
        drawer.computeScroll(); // as the next drawn frame would
        assertTrue(drawer.isDrawerVisible(Gravity.START));
    }

    @Test
    public void screenWithoutDrawerTracksTheKeyboardAndGoesBackFromTheUpArrow() {
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        assertNull(activity.provideDrawerLayout());
        assertFalse(activity.keyboardShown());
        View frame = activity.findViewById(R.id.activityFrame);
        // Half the screen height is below the two-thirds threshold, and dispatching the
        // global-layout event runs the tracker's listener directly.
        frame.layout(0, 0, 100, new AppPrefs(activity).getScreenHeight() / 2);
        frame.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(activity.keyboardShown());
        // This screen has no drawer, so onCreate enabled home-as-up and this button is the up
        // arrow, which the test expects to finish the screen.
        activity.toolbar.getChildAt(1).performClick(); // the up arrow
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dialogAnswerWithRequestCode50FinishesTheScreen() {
        MainActivity activity = launch().get();
        // Only the request code is set, so the dialog's message is null.
        new AlertDialogFragment.AlertDialogBuilder(activity).setRequestCode(50).build()
                .show(activity.getSupportFragmentManager(), null);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void snackbarsShowTheirTextsAndOpenDetailsInADialog() {
        MainActivity activity = launch().get();
        activity.showSnackbar("Saved", "Your booking is saved");
        assertEquals(2, find(activity, "saved").size());

        // Passes a title resource and a description resource; the Details row then opens a dialog
        // showing the description text.
        activity.showSnackbarWithDescription(R.string.drawer_close, R.string.new_status);
        find(activity, "Details").get(0).performClick();
        idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("You have a new status", message.getText().toString());
    }

    @Test
    public void eventsOfTheForegroundScreenSkipTheBackgroundOnes() {
        // The first screen is paused, so it is not on the foreground when the events arrive.
        MainActivity background = launch().pause().get();
        MainActivity foreground = launch().get();
        // No idle is needed before the asserts, because EventBus delivers main-thread handlers
        // synchronously when the post comes from the main thread.
        EventBus.getDefault().post(new PointsAddedRemotelyEvent(15, true));
        assertEquals(1, find(foreground, "15 points").size());
        assertEquals(1, find(foreground, "new status").size());
        assertEquals(0, find(background, "points").size());

        // Only the background screen is expected to finish; the foreground one stays.
        EventBus.getDefault().post(new ClearTaskStackEvent());
        assertTrue(background.isFinishing());
        assertFalse(foreground.isFinishing());
    }

    @Test
    public void unreadCountShowsInTheToolbar() {
        MainActivity activity = launch().get();
        new AppPrefs(activity).setUnreadNotificationCount(3);
        EventBus.getDefault().post(new UnreadNotificationCountChangedEvent());
        assertEquals("3", activity.toolbar.getSubtitle());
    }

    @Test
    public void themeChangeRecreatesTheScreenAndTheDestroyedOneGetsNoMoreEvents() {
        ActivityController<MainActivity> controller = launch();
        MainActivity recreated = controller.get();
        // The handler is called directly; the recreation it requests happens during idle, after
        // which controller.get returns a new instance and the old one is no longer registered.
        recreated.onEventMainThread(new ThemeChangedEvent());
        idle();
        assertNotSame(recreated, controller.get());
        assertFalse(EventBus.getDefault().isRegistered(recreated));
    }

    @Test
    public void configFillsTheUserAgentsInTheGivenOrderAndReadsItsFlags() {
        // Compares both user-agent strings against fixed expected text, then checks that two flags
        // are false and two are true.
        assertEquals("FitnessClub/4.3.4 (com.elsanor.fijispabeauty929919; 354.20210928)", Config.getUserAgent());
        assertEquals("fijispabeauty929919Google 4.3.4 (4) release 354.20210928", Config.getUserAgentForTestPanel());
        assertFalse(Config.isHuaweiDevice() || Config.isSecurityEnabled());
        assertTrue(Config.isAddFavouritesEnabled() && Config.hasM());
    }
}
