/*
 * Forwards each ad revenue value first to AdjustTracker with the ValueCodes map, then to the
 * impression logger with the context.
 */
package ads

import android.content.Context
import ads.listener.AdRevenueListener
import ads.remote.AdRevenueLogger
import analytics.AdjustTracker
import app.config.ValueCodes

class AdRevenueReporter(private val context: Context) : AdRevenueListener {
    override fun onAdRevenue(value: Float) {
        AdjustTracker.trackRevenue(value, ValueCodes.codes)
        AdRevenueLogger.logAdImpression(context, value)
    }
}
