/*
 * Decides, before `execute` acts, whether an interstitial may go ahead. It checks subscription,
 * then the remote enable flag, then `AdCounterState.isShown`, in that order. Each refusal logs or
 * notifies the listener and usually sends the wrapper on to its next page.
 */
package com.jalvibex.easyad.inters

import ads.remote.RemoteFlags
import app.state2.AdCounterState
import subscription.SubscriptionInfo

class InterstitialGate<T, I>(private val baseInters: BaseInters<T, I>) {

    private fun checkEnabled(event: AdCommand): Boolean {
        if (!RemoteFlags.isEnabledKey(baseInters.rcEnableKey)) {
            baseInters.writeLog("The inters is not enabled!")
            baseInters.listener?.onDisabled()
            // Refused `Preload` and `InterstitialEvent` requests do not navigate.
            if (event != AdCommand.Preload && event != AdCommand.InterstitialEvent) {
                baseInters.gotoNextPage()
            }
            return false
        }
        return true
    }

    private fun skipIfSubscribed(): Boolean {
        val info = SubscriptionInfo.current()
        if (info != null && info.isSubscribed) {
            baseInters.writeLog(
                "EASYAD_SUBSCRIPTION",
                "The inters is not shown for subscribed!"
            )
            baseInters.listener?.onSubscribed()
            baseInters.gotoNextPage()
            return true
        }
        return false
    }

    private fun skipIfAdFree(): Boolean {
        if (AdCounterState.isShown) {
            baseInters.gotoNextPage()
            return true
        }

        return false
    }

    fun shouldShowInters(): Boolean {
        if (skipIfSubscribed()) return false

        // Must be set before this runs; `execute` sets it before creating the gate.
        val event = baseInters.currentIntersEvent!!

        if (!checkEnabled(event)) return false

        if (skipIfAdFree()) return false

        return true
    }
}
