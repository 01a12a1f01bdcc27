/*
 * Drives MainActivity under Robolectric through its views and navController. The tests cover
 * destination changes and Back, the menu rows, a home tile, and the settings actions. start()
 * gives bindService a real AlarmService binder, sets up the activity and idles, and every later
 * action is followed by idle() before anything is asserted. assertAt compares destinations by
 * resource entry name, so a failure names both screens.
 */
package com.selbevel.plantnature.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.selbevel.plantnature.R;
import com.selbevel.plantnature.alarm.AlarmService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import privacy.PrivacySettings;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MainActivityTest {

    /**
     * The controller is kept so the navigation test can recreate the activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // The system binds the real AlarmService when MainActivity asks for it in onStart.
        Application app = RuntimeEnvironment.getApplication();
        // The binder is registered before setup, because onStart binds during setup.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AlarmService.class),
                Robolectric.buildService(AlarmService.class).create().get().onBind(null));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /** The app bar and native slot follow the destination; menu toggle; Back; exit dialog. */
    @Test
    public void mainScreenNavigation() {
        View appBar = activity.findViewById(R.id.appBar);
        View nativeSlot = activity.mainBinding.nativeContainer;
        // The activity starts on home, with both the app bar and the native slot shown.
        assertAt(R.id.homeFragment);
        assertEquals(View.VISIBLE, appBar.getVisibility());
        assertEquals(View.VISIBLE, nativeSlot.getVisibility());

        // The toolbar's navigation button toggles between home and the menu.
        navigationButton().performClick();
        idle();
        assertAt(R.id.menuFragment);
        navigationButton().performClick();
        idle();
        assertAt(R.id.homeFragment);

        activity.navController.navigate(R.id.tab_reminder);
        idle();
        // A rotation: the restored destination is applied to the new activity's views.
        activity = controller.recreate().get();
        idle();
        appBar = activity.findViewById(R.id.appBar);
        nativeSlot = activity.mainBinding.nativeContainer;
        // On the reminder tab, the app bar is hidden and the native slot is shown.
        assertEquals(View.GONE, appBar.getVisibility());
        assertEquals(View.VISIBLE, nativeSlot.getVisibility());
        activity.navController.navigate(R.id.tab_setting);
        idle();
        // On the settings tab, it is the other way round.
        assertEquals(View.VISIBLE, appBar.getVisibility());
        assertEquals(View.GONE, nativeSlot.getVisibility());

        // Back from settings returns to home.
        activity.onBackPressed();
        idle();
        assertAt(R.id.homeFragment);

        // Back on home opens the exit dialog and hides the native slot.
        activity.onBackPressed();
        idle();
        AlertDialog exitDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exitDialog.isShowing());
        assertEquals(View.GONE, nativeSlot.getVisibility());
        // Cancel closes the dialog, keeps the activity, and shows the slot again.
        exitDialog.findViewById(R.id.btn_cancel).performClick();
        idle();
        assertFalse(exitDialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, nativeSlot.getVisibility());

        activity.onBackPressed();
        idle();
        // "Yes" finishes the activity. isFinishing turns true as soon as finish() is called, so no
        // idle is needed.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The menu lists every entry but the reminders; SETTINGS navigates at once; SHARE opens a chooser. */
    @Test
    public void menuTaps() {
        navigationButton().performClick();
        idle();
        RecyclerView menu = activity.findViewById(R.id.recyclerView);
        // The menu has 8 rows.
        assertEquals(8, menu.getAdapter().getItemCount());
        row(menu, R.string.settings).performClick();
        idle();
        assertAt(R.id.settingsFragment);

        navigationButton().performClick();
        idle();
        row(activity.findViewById(R.id.recyclerView), R.string.share).performClick();
        // The chooser is read straight after the click, with no idle in between.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, whose text must contain the package name.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));
    }

    /** An identifier tile opens the identifier screen with that identifier's title. */
    @Test
    public void homeTileOpensItsIdentifier() {
        activity.findViewById(R.id.tileMushroom).performClick();
        idle();
        assertAt(R.id.plantIdentifierSourceFragment);
        TextView title = activity.findViewById(R.id.fragmentTitle);
        assertEquals(activity.getString(R.string.mushroom_fragment_title), title.getText().toString());
    }

    /** Settings reach the consent options and form, the limit-ads choice and the rate popup. */
    @Test
    public void settingsActions() {
        activity.navController.navigate(R.id.tab_setting);
        idle();
        // Consent is still required: the ads are not personalised.
        activity.findViewById(R.id.btnPrivacyOptions).performClick();
        idle();
        assertEquals(activity.getString(R.string.ads_not_personalised), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btnConsentForm).performClick();
        idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Accepting the consent form switches the report to personalised.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        activity.findViewById(R.id.btnPrivacyOptions).performClick();
        idle();
        assertEquals(activity.getString(R.string.ads_personalised), ShadowToast.getTextOfLatestToast());

        // The limit-ads switch sets PrivacySettings at once and turns the report back to not
        // personalised.
        activity.findViewById(R.id.switchLimitAds).performClick();
        assertTrue(PrivacySettings.getInstance().getLimitAds());
        activity.findViewById(R.id.btnPrivacyOptions).performClick();
        idle();
        assertEquals(activity.getString(R.string.ads_not_personalised), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btnRate).performClick();
        idle();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        // The rate dialog is identified by having a fifth star.
        assertTrue(rate.findViewById(R.id.star5) != null);
    }

    private View navigationButton() {
        MaterialToolbar toolbar = activity.findViewById(R.id.toolbar);
        ArrayList<View> found = new ArrayList<>();
        // The navigation button is located by its content description and taken from the toolbar's
        // matching views.
        toolbar.findViewsWithText(found, toolbar.getNavigationContentDescription(),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    private View row(RecyclerView menu, int text) {
        ArrayList<View> found = new ArrayList<>();
        menu.findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        // Returns the parent of the matching text view, and that parent is what gets clicked as
        // the row.
        return (View) found.get(0).getParent();
    }

    private void assertAt(int destination) {
        assertEquals(activity.getResources().getResourceEntryName(destination),
                activity.getResources().getResourceEntryName(activity.navController.getCurrentDestination().getId()));
    }

    private static void idle() {
        // Advances the clock by a second, so delayed UI work runs as well as what is already
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
