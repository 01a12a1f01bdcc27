/*
 * Collects a native ad's settings through chained setters; load then starts AdMost and asks for
 * one ad of a size, and show puts the loaded ad into a slot. Loaded ads and waiting slots live in
 * companion maps keyed by AdSize, so every builder sees the same ones: a slot shown through one
 * builder can take an ad loaded through another. Subscribers get neither loads nor shows.
 */
package ads.request

import admost.sdk.AdMostView
import admost.sdk.AdMostViewBinder
import admost.sdk.listener.AdMostInitListener
import admost.sdk.listener.AdMostViewListener
import admostutil.AdMostInitializer
import ads.R
import ads.listener.AdRevenueListener
import ads.loader.NativeAdView
import ads.remote.AdSize
import ads.remote.RemoteConfigManager
import ads.remote.RemoteFlags
import android.app.Activity
import android.util.Log
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import subscription.SubscriptionInfo

/**
 * Loads a native ad once (load) and shows the loaded ad in any slot of its size (show). A show
 * before the ad is ready fills the slot when it arrives.
 */
class AdRequestBuilder(private val activity: Activity? = null) {
    private var rcEnableKey: String? = null
    private var rcAppIdKey: String? = null
    private var rcZoneIdKey: String? = null
    private var colorKey: String? = null
    private var colors: List<Color> = emptyList()
    private var failedListener: (() -> Unit)? = null
    /**
     * Layout handed to the AdMost view binder unless setLayout replaces it; paint looks for its
     * ad_call_to_action view.
     */
    private var layoutId = R.layout.ad_small_navigation_drawer
    private var tag: String? = null
    private var impressionListener: AdRevenueListener? = null

    fun setRcEnableKey(rcEnableKey: String) = apply { this.rcEnableKey = rcEnableKey }

    fun withRemoteConfigId(rcAppIdKey: String, rcZoneIdKey: String) = apply {
        this.rcAppIdKey = rcAppIdKey
        this.rcZoneIdKey = rcZoneIdKey
    }

    /**
     * The key's value "…_option_N" picks the N-th color for the ad's button (the first by default).
     */
    fun setColors(colorKey: String, first: Color, second: Color, third: Color) = apply {
        this.colorKey = colorKey
        this.colors = listOf(first, second, third)
    }

    fun setFailedListener(failedListener: () -> Unit) = apply { this.failedListener = failedListener }

    fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }

    fun setTag(tag: String?) = apply { this.tag = tag }

    fun setImpressionListener(impressionListener: AdRevenueListener) = apply { this.impressionListener = impressionListener }

    fun load(adSize: AdSize) {
        val activity = activity ?: return
        // A missing enable key counts as enabled, so only a subscription or a false remote switch
        // stops the load.
        if (isSubscribed() || !RemoteFlags.isEnabledKey(rcEnableKey)) {
            Log.i(TAG, "The native ad is not loaded: disabled or subscribed.")
            return
        }
        // Both remote keys are read with !!, so withRemoteConfigId has to be called before load.
        AdMostInitializer(activity).initialize(rcAppIdKey!!, object : AdMostInitListener {
            override fun onInitCompleted() {
                val listener = object : AdMostViewListener {
                    override fun onReady(network: String, ecpm: Int, adView: View) {
                        paint(adView)
                        // AdMost gives ecpm as an integer, and dividing by 100 gives the revenue
                        // passed on, e.g. 250 becomes 2.5. A new LoadedAd replaces any earlier one
                        // of this size, with reported back to false.
                        loaded[adSize] = LoadedAd(adView, ecpm / 100f, impressionListener)
                        // A slot that asked before the ad arrived is taken out of pending and
                        // filled now.
                        pending.remove(adSize)?.let { show(it) }
                    }

                    override fun onFail(errorCode: Int) {
                        Log.i(TAG, "The native ad failed! Error code=$errorCode")
                        failedListener?.invoke()
                    }
                }
                val zoneId = RemoteConfigManager.getString(rcZoneIdKey!!)
                AdMostView(activity, zoneId, listener, AdMostViewBinder.Builder(layoutId).build()).load(tag)
            }

            override fun onInitFailed(errorCode: Int) {
                failedListener?.invoke()
            }
        })
    }

    fun show(nativeAdView: NativeAdView) {
        if (isSubscribed()) return
        val ad = loaded[nativeAdView.adSize]
        if (ad == null) {
            // Only the latest early slot per size is kept; an earlier one waiting for the same
            // size is dropped.
            pending[nativeAdView.adSize] = nativeAdView
            return
        }
        nativeAdView.fill(ad.view)
        // Revenue is reported once, the first time the ad is on screen.
        if (!ad.reported) {
            ad.reported = true
            ad.impressionListener?.onAdRevenue(ad.cpm)
        }
    }

    private fun paint(adView: View) {
        // Without setColors the list is empty and the button keeps the layout's own colour.
        if (colors.isEmpty()) return
        // The option number is the remote value's text after its last underscore: "color_option_3"
        // gives 3, and no key or a non-numeric tail gives 1.
        val option = colorKey?.let { RemoteConfigManager.getString(it).substringAfterLast('_').toIntOrNull() } ?: 1
        // Out-of-range options are clamped, so 0 maps to the first colour and 5 to the third.
        val color = colors[(option - 1).coerceIn(0, colors.size - 1)]
        adView.findViewById<View>(R.id.ad_call_to_action)?.setBackgroundColor(color.toArgb())
    }

    private fun isSubscribed() = SubscriptionInfo.current()?.isSubscribed == true

    private class LoadedAd(val view: View, val cpm: Float, val impressionListener: AdRevenueListener?) {
        var reported = false
    }

    companion object {
        private const val TAG = "EASYAD_NATIVE"
        private val loaded = HashMap<AdSize, LoadedAd>()
        private val pending = HashMap<AdSize, NativeAdView>()
    }
}
