/*
 * Wraps the Adjust SDK. setAppToken and setAppSecret must be called before start, which builds the
 * config, starts the SDK and registers this object for activity lifecycle callbacks so that resume
 * and pause reach Adjust. trackRevenue turns one revenue value into an event for each threshold it
 * reaches.
 */
package analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnAttributionChangedListener

object AdjustTracker : Application.ActivityLifecycleCallbacks {

    private fun trackEvent(eventName: String, revenue: Double?) {
        val event = AdjustEvent(eventName)
        if (revenue != null) {
            event.setRevenue(revenue, "USD")
        }
        Adjust.trackEvent(event)
    }

    /**
     * Sends one event for each code whose key is at most value, in the map's order; e.g. with keys
     * 10 and 50, a value of 30 sends only the event for 10, with revenue 0.03 USD, and a value
     * below every key sends nothing.
     */
    fun trackRevenue(value: Float, valueCodes: Map<Int, String>) {
        val availableCodes: MutableMap<Int, String> = LinkedHashMap()
        for ((k, v) in valueCodes) {
            if (value >= k) availableCodes[k] = v
        }

        for ((_, v) in availableCodes) {
            trackEvent(v, value / 1000.0)
        }
    }

    fun start(
        application: Application,
        sandbox: Boolean,
        listener: OnAttributionChangedListener?
    ) {
        // start throws an Error unless setAppToken was called and setAppSecret received values;
        // entries 0 to 4 are read by index below.
        if (appToken == null || appSecret.isEmpty()) throw Error("Adjust app token and secret info cannot be null")
        val environment: String = if (sandbox)
            AdjustConfig.ENVIRONMENT_SANDBOX
        else
            AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(application, appToken, environment)
        config.setAppSecret(
            appSecret[0],
            appSecret[1],
            appSecret[2],
            appSecret[3],
            appSecret[4]
        )
        config.setLogLevel(LogLevel.VERBOSE)
        if (listener != null) config.setOnAttributionChangedListener(listener)
        Adjust.onCreate(config)
        // Registration comes after Adjust.onCreate, so the onResume and onPause calls from the
        // callbacks below follow SDK setup.
        application.registerActivityLifecycleCallbacks(this)
    }

    private var appToken: String? = null
    private var appSecret: List<Long> = ArrayList()
    fun setAppToken(appToken: String): AdjustTracker {
        this.appToken = appToken
        return this
    }

    fun setAppSecret(vararg info: Long): AdjustTracker {
        appSecret = info.toList()
        return this
    }

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {}
}
