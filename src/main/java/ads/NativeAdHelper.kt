/*
 * Loads and shows a small native ad for the navigation drawer. loadNativeAd configures a request
 * from remote config keys, button colours, a layout and a tag, logs a Firebase event on failure
 * and reports revenue. showNativeAd then wraps a container in a view of the same size and hands
 * that view to a fresh builder.
 */
package ads

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.LinearLayout
import com.google.firebase.analytics.FirebaseAnalytics
import adconfig.AdConfig
import ads.loader.NativeAdView
import ads.remote.AdSize
import ads.request.AdRequestBuilder
import theme.getButtonBlack
import theme.getButtonDarkGreen
import theme.getButtonLimeGreen

@SuppressLint("StaticFieldLeak")
object NativeAdHelper {

    private fun logNativeFailed(activity: Activity) {
        FirebaseAnalytics.getInstance(activity).logEvent("admost_native_failed", null)
    }

    fun loadNativeAd(activity: Activity) {
        AdRequestBuilder(activity)
            .setRcEnableKey("admost_native_enable")
            .withRemoteConfigId("admost_app_id", "admost_native_zone_id")
            .setColors("native_button_color", getButtonDarkGreen(), getButtonLimeGreen(), getButtonBlack())
            .setFailedListener { logNativeFailed(activity) }
            .setLayout(R.layout.ad_small_navigation_drawer)
            .setTag(AdConfig.getNativeTag())
            .setImpressionListener(AdRevenueReporter(activity))
            .load(adSize = AdSize.NATIVE_120)
    }

    fun showNativeAd(activity: Activity, nativeContainer: LinearLayout) {
        val nativeAdView = NativeAdView(activity, nativeContainer, AdSize.NATIVE_120)
        AdRequestBuilder().show(nativeAdView)
    }

}
