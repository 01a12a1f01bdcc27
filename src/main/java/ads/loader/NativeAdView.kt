package ads.loader

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import ads.remote.AdSize

/**
 * A container slot for a native ad of one size.
 */
class NativeAdView(private val activity: Activity, private val container: LinearLayout, val adSize: AdSize) {

    /**
     * Moves the ad view out of any slot it is in and into this container.
     */
    fun fill(adView: View) {
        (adView.parent as? ViewGroup)?.removeView(adView)
        // Clear the slot first so it never holds more than one ad.
        container.removeAllViews()
        // Converts dp to pixels: NATIVE_120 at density 2.75 gives 330 px, and toInt drops any
        // fraction.
        val height = (adSize.heightDp * activity.resources.displayMetrics.density).toInt()
        container.addView(adView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height))
        container.visibility = View.VISIBLE
    }
}
