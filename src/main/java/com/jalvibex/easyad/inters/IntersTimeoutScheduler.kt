/*
 * Schedules a one-shot timeout on the main thread for the interstitial or app-open ad that the
 * owning inters object is currently handling. The timeout length comes from remote config, with a
 * built-in default used as a fallback. startTimeout returns the Handler, so the caller can remove
 * the pending callback if the ad resolves in time. When the timeout fires, handleTimeout logs it
 * and notifies the listener; an app-open ad that never showed also moves on to the next page.
 */
package com.jalvibex.easyad.inters

import android.os.Handler
import android.os.Looper
import app.dialog.TimeoutConfig
import ads.remote.RemoteConfigManager

class IntersTimeoutScheduler<T : Any?, I>(private val inters: BaseInters<T, I>) {

    fun startTimeout(): Handler? {
        // No timer is posted, and null is returned, when there is no current event or it is
        // neither ad type.
        val adEvent: AdCommand = inters.currentIntersEvent ?: return null
        if (adEvent != AdCommand.InterstitialEvent && adEvent != AdCommand.AppOpenEvent) {
            return null
        }
        val key = if (adEvent == AdCommand.InterstitialEvent) {
            "timeout_inters"
        } else {
            "timeout_app_open"
        }
        var timeout = RemoteConfigManager.getLong(key)
        // Remote config has no value for this key, use the built-in default
        if (timeout == 0L) {
            // The !! throws if TimeoutConfig has no entry for this key.
            timeout = TimeoutConfig.timeouts[key]!!
        }
        val delayMillis = timeout
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.postDelayed({ handleTimeout(this, delayMillis, adEvent) }, delayMillis)
        return mainHandler
    }

    companion object {
        private fun handleTimeout(
            scheduler: IntersTimeoutScheduler<*, *>,
            timeoutMs: Long,
            adEvent: AdCommand
        ) {
            scheduler.inters.writeLog("The inters timeout : $timeoutMs")
            scheduler.inters.listener?.onTimeout()
            // An interstitial timeout only notifies the listener, so the navigation here is
            // limited to app-open ads.
            if (adEvent == AdCommand.AppOpenEvent && !scheduler.inters.showed) {
                scheduler.inters.gotoNextPage()
            }
        }
    }
}
