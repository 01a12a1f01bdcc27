/*
 * Callback set for BaseInters events, from ready and failed through shown, clicked and dismissed;
 * implementers override only the ones they need.
 */
package com.jalvibex.easyad.inters

/**
 * BaseInters' callbacks; each does nothing unless overridden.
 */
interface AdListener {
    fun onReady() {}
    fun onFailed(errorCode: Int?) {}
    fun onShown(provider: String?) {}
    fun onClicked(provider: String?) {}
    fun onComplete(provider: String?) {}
    fun onDismissed(message: String?) {}
    fun onTimeout() {}
    fun onDisabled() {}
    fun onSubscribed() {}
}
