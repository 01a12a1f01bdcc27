/*
 * Splash screen built on the InsightSplash hooks. It checks the subscription through a
 * RevenueCat-backed callback, initialises AdMost, styles the splash and sends premium users
 * straight to MainActivity. Other users get an app-open interstitial whose target is the tutorial,
 * the paywall or MainActivity. The shared TextHolder.text is set to "premium_app_open" on every
 * path that leads to the paywall, and also on the premium path.
 */
package com.selbevel.plantnature.core

import adconfig.AdConfig
import admost.sdk.listener.AdMostInitListener
import android.content.Intent
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalvibex.designinsight.InsightSplash
import com.jalvibex.easyad.inters.AdCommand
import com.jalvibex.easyad.inters.BaseInters
import com.jalvibex.easyad.splash.SplashConfig
import com.jalvibex.easyadadmost.inters.AdmostInters
import com.selbevel.plantnature.R
import ads.AdRevenueReporter
import ads.NativeAdHelper
import ads.remote.RemoteConfigManager
import admostutil.AdMostInitializer
import app.config.TextHolder
import subscription.SubscriptionChecker
import purchase.PurchaseCallback
import com.revenuecat.purchases.PurchasesError
import theme.ThemeColors

class StartActivity : InsightSplash() {
    /**
     * Logs the event with no parameters; the subscription callback also reuses it to log error
     * messages.
     */
    private fun firebaseEvent(event: String) {
        FirebaseAnalytics.getInstance(this).logEvent(event, null)
    }

    /**
     * Adapts PurchaseCallback to the Boolean lambda the splash expects, holding the activity only
     * so errors can be logged.
     */
    class SubscriptionCheckCallback(private val isPremium: (Boolean) -> Unit, private val activity: StartActivity) : PurchaseCallback {
        override fun onResult(isPremiumUser: Boolean) {
            isPremium(isPremiumUser)
        }

        /**
         * The lambda is still called on error, so the splash never waits on a failed check; the
         * message is logged only when the error object is non-null.
         */
        override fun onError(e: PurchasesError?) {
            isPremium(false) // Assume non-premium on error
            e?.let { activity.firebaseEvent(it.message) }
        }
    }

    override fun checkSubscribe(isPremium: (Boolean) -> Unit) {
        SubscriptionChecker.checkPremium(SubscriptionCheckCallback(isPremium, this))
    }

    /**
     * onInit runs on both success and failure, so the splash never stalls on AdMost init;
     * the native ad preload is requested either way.
     */
    override fun initAdmost(onInit: Runnable) {
        // Initialize AdMost
        AdMostInitializer(this).initialize("admost_app_id", object : AdMostInitListener {
            override fun onInitCompleted() {
                firebaseEvent("admost_init_succeeded")
                NativeAdHelper.loadNativeAd(this@StartActivity)
                onInit.run()
            }

            override fun onInitFailed(adMostError: Int) {
                firebaseEvent("admost_init_failed")
                NativeAdHelper.loadNativeAd(this@StartActivity)
                onInit.run()
            }
        })
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP plus finish() keeps the splash off the back stack once MainActivity
     * opens.
     */
    override fun navigateOnSubscribedUser() {
        TextHolder.text = "premium_app_open"
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    /**
     * The app name and the ad flag share one Poppins family, one size (26sp) and one colour.
     */
    override fun getSplashConfig(): SplashConfig {
        val fontFamily =  FontFamily(Font(R.font.poppins_family_file))
        return SplashConfig(appIconId = R.mipmap.ic_launcher,
            logoId = R.mipmap.ic_launcher_round,
            appNameId = R.string.splash_app_name,
            appNameColor = ThemeColors.splashTextColor,
            appNameFontFamily =  fontFamily,
            appNameFontSize = 26.sp,
            adFlagId = R.string.sponsored,
            adFlagColor = ThemeColors.splashTextColor,
            adFlagFontFamily =  fontFamily,
            adFlagFontSize = 26.sp
        )
    }
    /**
     * The branches are checked in order, so the tutorial wins over the paywall. For example,
     * showTutorial false with paywall_enable true goes to SubscriptionActivity and sets
     * TextHolder.text first, while both false goes to MainActivity.
     */
    override fun loadS1Inters(showTutorial: Boolean): BaseInters<*, *> {
        val location = when {
            showTutorial -> TutorialActivity::class.java
            RemoteConfigManager.getBoolean("paywall_enable") -> {
                TextHolder.text = "premium_app_open"
                SubscriptionActivity::class.java
            }
            else -> MainActivity::class.java
        }
        // The enable flag and zone id are both read from remote config by key. The interstitial is
        // executed immediately as an app-open event before it is returned.
        return AdmostInters(this).rcEnableKey("admost_app_open_inters_enable")
            .withRemoteConfigId("admost_app_id", "admost_app_open_inters_zone_id")
            .setTag(AdConfig.appOpenIntersTag())
            .gotoNextActivity(location)
            .setImpressionListener(AdRevenueReporter(this))
            .execute(AdCommand.AppOpenEvent)
    }
    /**
     * Fixed fallback target, independent of the tutorial and paywall checks above.
     */
    override fun loadDefaultDestination(): Class<*> {
        return MainActivity::class.java
    }
}
