package ads.remote

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AdRevenueLogger {
    fun logAdImpression( context: Context, valueMicros: Float) {
        val bundle = Bundle()

        // Divides by 1000, not one million, e.g. 2500 gives 2.5.
        val value = valueMicros / 1000.0

        // Zero or negative values log nothing.
        if (valueMicros > 0) {
            bundle.putString("currency", "USD")
            bundle.putDouble("value", value)
            FirebaseAnalytics.getInstance(context).logEvent("ad_impression", bundle)
        }
    }
}
