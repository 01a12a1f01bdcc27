/*
 * Robolectric tests of the ad wrappers. Remote config reads a mutable map seeded with the app
 * defaults, AdMost is initialised in setUp, and a shown ad is detected through the latest shadow
 * dialog. The tests run the main looper by hand with idle or idleFor, so preloads, shows and
 * dismissals take effect only after the looper runs. tearDown resets the fallback provider, the
 * premium state and the latency property that single tests change, so no test leaks into the next.
 */
package ads

import ads.provider.ValueProvider
import ads.remote.ConfigCache
import ads.remote.RemoteConfigManager
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import app.config.DefaultConfig
import app.state2.AdCounterState
import com.jalvibex.easyad.inters.AdCommand
import com.jalvibex.easyadadmost.inters.AdmostInters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import premium.PremiumStatus
import setup.AdsSetup
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsTest {
    /**
     * JUnit creates a new instance for each test, so changes a test makes to this map stay in that
     * test. The map backs the fallback provider registered in setUp.
     */
    private val values = HashMap<String, Any>(DefaultConfig.defaults)
    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        ConfigCache.Builder(DefaultConfig.defaults).build()
        // The as? casts give null for a missing key or a value of another type. getLong accepts
        // any Number, so an Int default reads as a Long.
        RemoteConfigManager.registerFallback(object : ValueProvider("test") {
            override fun getBoolean(key: String) = values[key] as? Boolean
            override fun getLong(key: String) = (values[key] as? Number)?.toLong()
            override fun getString(key: String) = values[key] as? String
        })
        // Reset so that click counting starts at zero in every test.
        AdCounterState.clickCount = 0
        AdsSetup.Builder(RuntimeEnvironment.getApplication()).setAppId("app").init()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        RemoteConfigManager.registerFallback(null)
        PremiumStatus.set(false)
        System.clearProperty("admost.latency.ms")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The most recent dialog stands for the ad. The check is false when no dialog exists.
     */
    private fun adShowing() = ShadowDialog.getLatestDialog()?.isShowing == true

    @Test
    fun menuIntersShowsOnTheClicksOfItsFrequencyAndRunsTheActionEachTime() {
        AdMenuInters.preload(activity)
        idle()
        val actions = mutableListOf<Int>()
        val shownOn = mutableListOf<Int>()
        for (click in 1..6) {
            AdMenuInters.showSecondaryInters { actions += click }
            if (adShowing()) {
                shownOn += click
                // While the ad is showing, the action has not run yet. It runs once the dialog is
                // dismissed and the looper idles.
                assertTrue(click !in actions)
                ShadowDialog.getLatestDialog().dismiss()
                idle()
            }
            // Every click runs its action, whether or not an ad was shown.
            assertEquals(click, actions.last())
        }
        // Ads appear on clicks 3 and 6 only, which is one ad for every three clicks.
        assertEquals(listOf(3, 6), shownOn)
        // each shown ad's revenue reached Adjust (the 1 $ code fires for a 1.5 $ CPM)
        assertEquals(2, ShadowLog.getLogsForTag("Adjust").count { "dkw9b6" in it.msg })
    }

    @Test
    fun menuActionsStillRunAfterAShownMenuInters() {
        AdMenuInters.preload(activity)
        idle()
        val actions = mutableListOf<String>()
        // Primary and secondary calls both still run their actions after an ad has been dismissed.
        AdMenuInters.showPrimaryInters { actions += "menu" }
        assertTrue(adShowing())
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        AdMenuInters.showPrimaryInters { actions += "menu again" }
        AdMenuInters.showSecondaryInters { actions += "save" }
        assertEquals(listOf("menu", "menu again", "save"), actions)
    }

    @Test
    fun loadingDialogShowsOverTheResumedActivityBeforeTheAd() {
        values["loading_before_ads"] = true
        // Turns the loading dialog on for 1500 ms before the ad.
        values["loading_before_ads_ms"] = 1500L
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val inters = AdmostInters(screen.get()).rcEnableKey("admost_menu_inters_enable")
            .withRemoteConfigId("admost_app_id", "admost_inters_zone_id")
            .showLoadingDialogBeforeAds("loading_before_ads", "loading_before_ads_ms")
            .execute(AdCommand.Preload)
        // The Show command is sent only after the activity resumes, so the dialogs have a resumed
        // activity to attach to.
        screen.start().resume()
        idle()
        inters.execute(AdCommand.Show)
        // Right after Show, the latest dialog is the loading dialog.
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog && adShowing())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        // Once the 1500 ms have passed, the latest dialog is the ad and no longer the loading
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog() !is AlertDialog && adShowing())
    }

    @Test
    fun menuActionRunsAtOnceWhenDisabledSubscribedOrTheLoadFailed() {
        var runs = 0
        values["admost_menu_inters_enable"] = false
        AdMenuInters.preload(activity)
        idle()
        AdMenuInters.showSecondaryInters { runs++ }
        assertEquals(1, runs)

        values["admost_menu_inters_enable"] = true
        // An empty zone id makes the load fail, so each of the three clicks below runs its action
        // at once with no ad.
        values["admost_inters_zone_id"] = ""
        AdMenuInters.preload(activity)
        idle()
        repeat(3) { AdMenuInters.showSecondaryInters { runs++ } }
        // This is 1 run from the disabled case plus 3 from the failed load.
        assertEquals(4, runs)
        assertTrue(!adShowing())

        // a subscriber's new screen doesn't run the last action again; a click runs it at once
        PremiumStatus.set(true)
        AdMenuInters.preload(activity)
        AdMenuInters.showSecondaryInters { runs++ }
        assertEquals(5, runs)
    }

    /**
     * Starts an app-open inters on a fresh splash and lets finishAd end the ad in one way. It then
     * checks that the splash started the next activity and is finishing.
     */
    private fun appOpenLeaves(finishAd: (Activity) -> Unit) {
        val splash = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AdmostInters(splash).rcEnableKey("admost_app_open_inters_enable")
            .withRemoteConfigId("admost_app_id", "admost_app_open_inters_zone_id")
            .gotoNextActivity(Activity::class.java)
            .execute(AdCommand.AppOpenEvent)
        idle()
        finishAd(splash)
        assertEquals(Activity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun appOpenIntersLeavesWhenDismissedFailedOrTimedOut() {
        appOpenLeaves { splash ->
            assertTrue(adShowing())
            // Nothing is started while the ad is showing.
            assertNull(shadowOf(splash).nextStartedActivity)
            ShadowDialog.getLatestDialog().dismiss()
            idle()
        }
        values["admost_app_open_inters_zone_id"] = ""
        appOpenLeaves {}
        values["admost_app_open_inters_zone_id"] = "zone"
        // Loads now take 60 s, longer than the 30 s idled below. The splash can therefore only
        // leave through a timeout of at most 30 s.
        System.setProperty("admost.latency.ms", "60000")
        appOpenLeaves { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)) }
    }

    @Test
    fun appOpenIntersRunsItsRunnableOnceWhenDismissed() {
        var runs = 0
        AdmostInters(activity).rcEnableKey("admost_app_open_inters_enable")
            .withRemoteConfigId("admost_app_id", "admost_app_open_inters_zone_id")
            .setRunnable { runs++ }
            .execute(AdCommand.AppOpenEvent)
        idle()
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        // Dismissing the ad runs the runnable exactly once.
        assertEquals(1, runs)
    }

    @Test
    fun nativeAdEndsInTheContainer() {
        NativeAdHelper.loadNativeAd(activity)
        val container = LinearLayout(activity)
        NativeAdHelper.showNativeAd(activity, container)
        // Idling lets the load finish and the ad view be added.
        idle()
        // The empty container ends with exactly one child, the ad view, which holds the
        // call-to-action id.
        assertEquals(1, container.childCount)
        assertNotNull(container.findViewById(R.id.ad_call_to_action))
    }
}
