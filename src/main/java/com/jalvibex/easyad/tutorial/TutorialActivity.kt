/*
 * Hosts a Compose tutorial screen whose slides, style and ads come from a subclass through
 * abstract hooks. On first composition, a launched effect loads the interstitial, attaches a
 * listener and then sends it an interstitial event; each listed outcome sets one shared boolean
 * that TutorialFlow receives with the slides, styling and two callbacks. The Next callback,
 * onNextClicked, reads the shared interstitial state when invoked and either tells the ad to show
 * or opens the subclass's fallback destination and finishes.
 */
package com.jalvibex.easyad.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalvibex.easyad.R
import com.jalvibex.easyad.inters.AdCommand
import com.jalvibex.easyad.inters.AdListener
import com.jalvibex.easyad.inters.BaseInters
import theme.AppTheme

/**
 * The layout type is forwarded unchanged to TutorialFlow; since the system creates activities
 * without arguments, a subclass must supply a no-argument constructor that passes a fixed value
 * here.
 */
abstract class TutorialActivity(
    private val tutorialFormation: AdLayoutType,
) : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All state below is held with remember, not rememberSaveable, so recreating the activity
        // starts it again from null and false and reloads the interstitial.
        setContent {
            val context = LocalContext.current
            val s2InterstitialInstance =
                remember { mutableStateOf<BaseInters<*, *>?>(null) }
            val showLoading = remember { mutableStateOf(false) }
            // Seeded synchronously so the first frame already has the style; the effect reads
            // getTutorialStyle once more after that.
            val tutorialStyle = remember { mutableStateOf(getTutorialStyle()) }


            // A constant key makes this effect run once when the composition starts and not again
            // on recomposition.
            LaunchedEffect(key1 = true) {
                tutorialStyle.value = getTutorialStyle()
                s2InterstitialInstance.value = loadS2Interstitial()
                // With no interstitial no listener callback can ever arrive, so the flag is set
                // here at once; otherwise it stays false until an event.
                showLoading.value = s2InterstitialInstance.value == null
                // The listener is attached before execute below so that any callback triggered by
                // that command is caught; dismiss, click and complete leave the flag unchanged.
                s2InterstitialInstance.value?.setAdListener(object : AdListener {
                    // Failure, disabling, showing, timeout and readiness all set the same flag,
                    // so TutorialFlow gets one signal whatever the outcome.
                    override fun onFailed(errorCode: Int?) {
                        showLoading.value = true
                    }

                    override fun onDisabled() {
                        showLoading.value = true
                    }

                    override fun onDismissed(message: String?) {
                    }

                    override fun onClicked(provider: String?) {
                    }

                    override fun onComplete(provider: String?) {
                    }

                    override fun onTimeout() {
                        showLoading.value = true
                    }

                    override fun onShown(provider: String?) {
                        showLoading.value = true
                        // Logs an event with no parameters each time the interstitial is shown.
                        FirebaseAnalytics.getInstance(context).logEvent("home_page_seen", null)
                    }

                    override fun onReady() {
                        showLoading.value = true
                    }
                })
                // Sent only once the listener is in place; nothing is sent when loadS2Interstitial
                // returned null.
                s2InterstitialInstance.value?.execute(AdCommand.InterstitialEvent)
            }

            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colors.background
                ) {
                    Box(contentAlignment = Alignment.TopStart) {
                        // Every style field falls back when getTutorialStyle returns null, for
                        // example title 20 sp, subtitle 16 sp and corner radius 10 dp.
                        TutorialFlow(
                            tutorialFormation = tutorialFormation,
                            tutorialStyle.value?.iconRes,
                            loadSlideList(),
                            tutorialStyle.value?.titleTextSize ?: 20.sp,
                            tutorialStyle.value?.titleTextColor ?: MaterialTheme.colors.onBackground,
                            tutorialStyle.value?.titleFontFamily ?: FontFamily.Default,
                            tutorialStyle.value?.descriptionTextSize ?: 16.sp,
                            tutorialStyle.value?.descriptionTextColor
                                ?: MaterialTheme.colors.onBackground,
                            tutorialStyle.value?.descriptionFontFamily ?: FontFamily.Default,
                            showLoading.value,
                            onNextClicked = remember(s2InterstitialInstance, this@TutorialActivity) {
                                {
                                    // The remembered lambda keeps one instance across
                                    // recompositions and captures the state holder, not its value,
                                    // so the interstitial is read when the lambda runs.
                                    onNextClicked(this@TutorialActivity, s2InterstitialInstance)
                                }
                            },
                            tutorialStyle.value?.nextButtonTextRes ?: R.string.next,
                            tutorialStyle.value?.nextButtonColorIdentifier ?: "",
                            tutorialStyle.value?.nextButtonColor ?: MaterialTheme.colors.primary,
                            tutorialStyle.value?.nextButtonTextColor,
                            tutorialStyle.value?.nextButtonBackgroundColor,
                            tutorialStyle.value?.nextButtonWidth,
                            tutorialStyle.value?.paddingEnd,
                            tutorialStyle.value?.cornerRadius ?: 10.dp,
                            tutorialStyle.value?.nextButtonPosition ?: "",
                            tutorialStyle.value?.borderColor,
                            tutorialStyle.value?.nextButtonTextFontFamily ?: FontFamily.Default,
                            tutorialStyle.value?.hasDots ?: false,
                            tutorialStyle.value?.isSplitScreen ?: false,
                            remember(this@TutorialActivity) {
                                { adContext: Context, adContainer: LinearLayout ->
                                    loadNativeAd(adContext, adContainer)
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Called without remember inside composition, so it runs again on every recomposition of this
     * scope.
     */
    abstract fun loadSlideList(): List<Slide>

    /**
     * Reached through the remembered lambda passed last to TutorialFlow, which supplies the
     * context and container.
     */
    abstract fun loadNativeAd(context: Context, adContainer: LinearLayout)
    /**
     * Returning null means no interstitial: the flag is set at once and Next goes straight to the
     * fallback destination.
     */
    abstract fun loadS2Interstitial(): BaseInters<*, *>?

    abstract fun loadDestinationOnTutorialNotEnabled(): Class<*>
    /**
     * May return null, in which case every style argument takes its fallback, with the nullable
     * ones passed as null.
     */
    abstract fun getTutorialStyle(): TutorialStyle?
}

/**
 * The last Next: the tutorial inters shows if it loaded and then opens its next activity (it opens at once
 * when the ad isn't there); with no inters at all the subclass's destination opens.
 */
fun onNextClicked(activity: TutorialActivity, s2Interstitial: MutableState<BaseInters<*, *>?>) {
    // Read once, so a single click takes exactly one branch.
    val inters = s2Interstitial.value
    if (inters != null) {
        inters.execute(AdCommand.Show)
    } else {
        // The class is supplied by the subclass and used only when no interstitial was loaded.
        activity.startActivity(Intent(activity, activity.loadDestinationOnTutorialNotEnabled()))
        // Finishing removes the tutorial from the back stack, so Back from the destination does
        // not return here.
        activity.finish()
    }
}
