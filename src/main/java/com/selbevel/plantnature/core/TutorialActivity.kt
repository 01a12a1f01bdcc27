/*
 * Onboarding screen built on the InsightTutorial hooks. It supplies the text and button styling
 * and three slides. It also picks the destination used when the tutorial is disabled, shows the
 * preloaded native ad in the given layout, and builds the second interstitial, which leads to the
 * paywall or to MainActivity. Paths to SubscriptionActivity set TextHolder.text to
 * "premium_app_open" before returning the target.
 */
package com.selbevel.plantnature.core

import adconfig.AdConfig
import android.content.Context
import android.widget.LinearLayout
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import premium.PremiumStatus
import com.jalvibex.designinsight.InsightTutorial
import com.jalvibex.easyad.inters.BaseInters
import com.jalvibex.easyad.tutorial.Slide
import com.jalvibex.easyad.tutorial.TutorialStyle
import com.jalvibex.easyadadmost.inters.AdmostInters
import com.selbevel.plantnature.R
import ads.AdRevenueReporter
import ads.NativeAdHelper
import ads.remote.RemoteConfigManager
import app.config.TextHolder
import theme.ThemeColors

class TutorialActivity : InsightTutorial() {
    /**
     * Titles are 32sp and descriptions 26sp in Poppins, while the next button text uses
     * poppins_medium. The "next_button_color" and "next_button_position" strings are passed
     * through as given.
     */
    override fun getTutorialStyle(): TutorialStyle {
        val fontFamily = FontFamily(Font(R.font.poppins_family_file))

        return TutorialStyle(
            descriptionTextSize = 26.sp,
            descriptionTextColor = ThemeColors.descriptionTextColor,
            descriptionFontFamily = fontFamily,
            titleTextSize = 32.sp,
            titleTextColor = ThemeColors.titleTextColor,
            titleFontFamily = fontFamily,
            nextButtonColorIdentifier = "next_button_color",
            nextButtonTextColor = ThemeColors.buttonTextColor,
            nextButtonBackgroundColor = ThemeColors.buttonBackgroundColor,
            nextButtonColor = ThemeColors.buttonColor,
            nextButtonWidth = 64.dp,
            nextButtonPosition = "next_button_position",
            nextButtonTextFontFamily = FontFamily(Font(R.font.poppins_medium)),
            hasDots = true,
            isSplitScreen = true,
        )
    }

    /**
     * Each slide sets exactly one visual: the first two use Lottie animations with a null image,
     * and the third uses a drawable with a null animation. titleOnTop alternates true, false,
     * true.
     */
    override fun loadSlideList(): List<Slide> {
        return mutableListOf(
            Slide(
                textResourceId = R.string.app_name,
                descriptionText = R.string.app_description,
                imageResourceId = null,
                lottieAnimationId = R.raw.plant_identification_loading,
                titleOnTop = true
            ),
            Slide(
                textResourceId = R.string.app_name,
                descriptionText = R.string.gemini_description,
                imageResourceId = null,
                lottieAnimationId = R.raw.plant_identification,
                titleOnTop = false
            ),
            Slide(
                textResourceId = R.string.app_name,
                descriptionText = R.string.heart_description,
                imageResourceId = R.drawable.onboarding_image,
                lottieAnimationId = null,
                titleOnTop = true
            )
        )
    }

    /**
     * This choice depends only on premium status; unlike loadS2Interstitial, it does not read the
     * paywall_enable flag, so every non-premium user goes to the paywall.
     */
    override fun loadDestinationOnTutorialNotEnabled(): Class<*> {
        return  if (PremiumStatus.get().premium) {
            MainActivity::class.java
        } else {
            TextHolder.text = "premium_app_open"
            SubscriptionActivity::class.java
        }
    }

    /**
     * The context argument is unused; the activity itself is passed to the helper.
     */
    override fun loadNativeAd(context: Context, linearLayout: LinearLayout) {
        NativeAdHelper.showNativeAd(this, linearLayout)
    }

    /**
     * This is the splash routing without the tutorial branch. For example, paywall_enable true
     * leads to SubscriptionActivity with TextHolder.text set, while false leads to MainActivity.
     */
    override fun loadS2Interstitial(): BaseInters<*, *> {
        val location = if (RemoteConfigManager.getBoolean("paywall_enable")) {
            TextHolder.text = "premium_app_open"
            SubscriptionActivity::class.java
        } else {
            MainActivity::class.java
        }
        // Unlike the splash, this builder is returned without execute(AdCommand.AppOpenEvent), leaving
        // when it loads to the caller.
        return AdmostInters(this).rcEnableKey("admost_tutorial_inters_enable")
            .withRemoteConfigId("admost_app_id", "admost_inters_zone_id")
            .setTag(AdConfig.tutorialIntersTag())
            .gotoNextActivity(location)
            .setImpressionListener(AdRevenueReporter(this))
    }
}
