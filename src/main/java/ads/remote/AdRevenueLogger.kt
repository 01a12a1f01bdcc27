package ads.remote

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AdRevenueLogger {
    fun logAdImpression( context: Context, cpm: Float) {
        val bundle = Bundle()

        // The CPM is the revenue of a thousand impressions, e.g. 2500 gives 2.5 for one.
        val value = cpm / 1000.0

        // Zero or negative values log nothing.
        if (cpm > 0) {
            bundle.putString("currency", "USD")
            bundle.putDouble("value", value)
            FirebaseAnalytics.getInstance(context).logEvent("ad_impression", bundle)
        }
    }
}
