/*
 * Drives the launcher splash under Robolectric and checks which screen it opens next. Each launch
 * writes the remote values as properties text to a temporary file and points
 * FirebaseRemoteConfig.CONFIG_FILE_PROPERTY at it. It then builds StartActivity and lets
 * ComposeTree settle before the test reads texts, dialogs and started intents. On the default path
 * the app-open ad is shown, and the splash leaves only after that dialog is dismissed. A
 * notification tap or a premium purchase goes to main with no ad showing.
 */
package com.selbevel.plantnature.core

import ads.remote.NotificationChecker
import android.app.Activity
import android.content.Intent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalvibex.easyad.tutorial.ComposeTree
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The splash from the launcher, with the remote values fetched from the stand-in's file. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartActivityTest {
    @Before
    fun setUp() = ComposeTree.resetDispatcher()

    @After
    fun tearDown() {
        // The property and the premium flag are process-wide, so both are reset after every test;
        // otherwise a premium test would send every later launch straight to main.
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY)
        Purchases.sharedInstance.setPurchased("premium", false)
    }

    /**
     * With no remote text the file is empty, which the first test treats as the defaults; the
     * launcher intent is used unless a test passes its own.
     */
    private fun launch(remote: String = "", intent: Intent? = null): StartActivity {
        val file = File.createTempFile("remote", ".properties").apply { writeText(remote); deleteOnExit() }
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, file.path)
        val launcher = intent ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // setup() runs create, start and resume; ComposeTree.idle then lets composition and posted
        // work finish before the screen is read.
        val splash = Robolectric.buildActivity(StartActivity::class.java, launcher).setup().get()
        ComposeTree.idle()
        return splash
    }

    /**
     * Null while the splash has started nothing; Robolectric's nextStartedActivity also removes
     * the intent it returns, so each call sees only later starts.
     */
    private fun next(splash: Activity) = shadowOf(splash).nextStartedActivity?.component?.className

    /** The app-open ad shows over the splash; its close leaves for [expected]. */
    private fun leavesAfterTheAd(splash: Activity, expected: Class<*>) {
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Nothing is started while the ad is up, so leaving waits on the ad's close rather than
        // running beside it.
        assertEquals(null, next(splash))
        ShadowDialog.getLatestDialog().dismiss()
        ComposeTree.idle()
        assertEquals(expected.name, next(splash))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withTheDefaultsTheTutorialOpensAfterTheAppOpenAd() {
        val splash = launch()
        // Only these two texts are on screen behind the ad.
        assertEquals(listOf("Plant Identifier", "This action may contain ads"), ComposeTree.texts(splash))
        leavesAfterTheAd(splash, TutorialActivity::class.java)
    }

    @Test
    fun withoutTheTutorialThePaywallOrElseMain() {
        // One key=value per line: turning the tutorial off leads to the paywall, and turning the
        // paywall off as well leads to main.
        leavesAfterTheAd(launch("tutorial_frequency=tutorial_never\n"), SubscriptionActivity::class.java)
        leavesAfterTheAd(launch("tutorial_frequency=tutorial_never\npaywall_enable=false\n"), MainActivity::class.java)
    }

    @Test
    fun aNotificationTapOrAPremiumUserGoesStraightToMain() {
        // An intent carrying only the notification extra, without the launcher action, is enough
        // to skip the ad.
        val tap = Intent().putExtra(NotificationChecker.EXTRA_FROM_NOTIFICATION, true)
        val fromNotification = launch(intent = tap)
        assertEquals(MainActivity::class.java.name, next(fromNotification))
        // getLatestDialog may be null when no dialog was ever created, so the check passes for
        // both no dialog and a closed one.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)

        Purchases.sharedInstance.setPurchased("premium", true)
        val premium = launch()
        val opened = shadowOf(premium).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        // Masking with the flag checks that CLEAR_TOP is set whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, opened.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        assertTrue(premium.isFinishing)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
