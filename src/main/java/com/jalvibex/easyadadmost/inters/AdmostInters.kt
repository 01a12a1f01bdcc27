/*
 * Adapts the AdMost interstitial SDK to the BaseInters flow. load builds an AdMostInterstitial
 * with this object as its listener and requests an ad. The SDK then reports back through onReady,
 * onShown, onClicked, onComplete, onDismiss or onFail, which forward to the base class and the
 * optional listeners. The eCPM from onReady is reported as revenue on show. Dismiss or failure
 * clears the ad, so a new one must be loaded.
 */
package com.jalvibex.easyadadmost.inters

import admostutil.AdMostErrors
import admostutil.AdMostInitializer
import admost.sdk.AdMostInterstitial
import admost.sdk.base.AdMostRemoteConfig
import admost.sdk.listener.AdMostAdListener
import admost.sdk.listener.AdMostInitListener
import ads.remote.AdDeviceCheck
import ads.remote.RemoteConfigManager
import android.app.Activity
import android.text.TextUtils
import app.dialog.ActivityLog
import app.state2.AdCounterState
import com.jalvibex.easyad.inters.AdCommand
import com.jalvibex.easyad.inters.BaseInters

class AdmostInters : BaseInters<AdmostInters, AdMostInterstitial>, AdMostAdListener {

    /**
     * Set by onReady and read by onShown. It stays null until the first onReady and keeps its last
     * value afterwards.
     */
    private var currentCpm: Float? = null
    private var admostTag: String? = null

    constructor()

    constructor(activity: Activity) {
        this.activity = activity
    }

    /**
     * Skips destroy when the ad is already destroyed but always clears the reference, so
     * isIntersLoaded reports false and the next load creates a new instance.
     */
    private fun destroyInterstitialAndSetNull() {
        if (interstitial != null && !interstitial!!.isDestroyed) {
            interstitial!!.destroy()
        }
        interstitial = null
    }

    private fun getAppId(): String {
        return if (AdDeviceCheck.isTestDevice(activity)) {
            "YOUR_ADMOST_APP_ID"
        } else {
            RemoteConfigManager.ValueReader.getString(rcAppIdKey!!)
        }
    }

    /**
     * Does nothing without an activity. The initialized flag is set only on success, while a
     * failure is just logged with its error code.
     */
    private fun initialize() {
        activity?.let {
            AdMostInitializer(it).initialize(rcAppIdKey!!, object : AdMostInitListener {
                override fun onInitCompleted() {
                    // A missing tag is logged as empty, as displaying tolerates it too.
                    ActivityLog.log(activity!!, LOG_NAME, admostTag.orEmpty(), "The admost init completed.")
                    initialized = true
                }

                override fun onInitFailed(error: Int) {
                    ActivityLog.log(
                        activity!!,
                        LOG_NAME,
                        admostTag.orEmpty(),
                        "The admost init failed! Error code=$error"
                    )
                }

            })
        }
    }

    /**
     * Requires a non-null interstitial, which exists only between load and the next dismiss or
     * failure.
     */
    override fun displayInters() {
        if (TextUtils.isEmpty(admostTag)) {
            writeLog("!!! The admost inters tag is missing !!!")
            interstitial!!.show()    // Tag yok — yine de göstermeye çalış
        } else {
            interstitial!!.show(admostTag)   // AdMost tag ile interstitial göster
        }
    }

    override fun isIntersLoaded(): Boolean {
        return interstitial?.isLoaded ?: false
    }

    override fun onStatusChanged(statusCode: Int) {

    }

    override fun onClicked(network: String) {
        writeLog("The admost inters is clicked.")
        if (listener != null) {
            listener!!.onClicked(network)
        }
    }

    override fun onComplete(network: String) {
        writeLog("The admost inters is completed.")
        if (listener != null) {
            listener!!.onComplete(network)
        }
    }

    override fun onDismiss(message: String) {
        /**
         * Reklam kapandı — destroy kurallarını uygula
         */

        destroyInterstitialAndSetNull()
        // The reference is cleared before the base class hears of the dismissal.
        onAdDismissed(message)
    }

    override fun onFail(errorCode: Int) {
        /**
         * Yükleme hatası — destroy ve hata callback'ini tetikle
         */

        // Yükleme başarısız, yüklenen reklamı iptal et
        if (interstitial != null && !interstitial!!.isDestroyed) {
            interstitial!!.destroy()
        }
        destroyInterstitialAndSetNull()
        // The numeric code is passed on together with its text description from AdMostErrors.
        onAdFailed(AdMostErrors.describe(errorCode), errorCode)
    }

    override fun onReady(network: String, ecpm: Int) {
        /**
         * Reklam hazır — CPM hesapla (ecpm/100f) ve onAdLoaded'ı çağır
         */

        currentCpm = ecpm / 100f
        // An eCPM of 250 becomes a currentCpm of 2.5f before onAdLoaded is called.
        onAdLoaded()
    }

    override fun onShown(network: String) {
        /**
         * Reklam gösterildi — CPM varsa impression tracking başlat, AdListener callback'lerini tetikle
         */

        showed = true
        // Only a display started by the Show command enables the ad counter state.
        if (currentIntersEvent == AdCommand.Show) {
            AdCounterState.isEnabled = true
        }
        writeLog("The admost inters was shown.")
        if (listener != null) {
            listener!!.onShown(network)
        }
        // Revenue is reported only when an eCPM was received and an impression listener is set.
        if (currentCpm != null && impressionListener != null) {
            impressionListener!!.onAdRevenue(currentCpm!!)
        }
    }

    override fun load(): AdmostInters {
        /**
         * AdMost interstitial yükleme akışı
         */

        return commonLoad {
            // Passing this object as the ad listener routes the SDK's callbacks into the methods
            // above.
            interstitial = AdMostInterstitial(
                activity, getIntersId("YOUR_ADMOST_INTERS_ZONE_ID"), this
            )
            interstitial!!.refreshAd(false)
        }
    }

    fun setTag(admostTag: String?): AdmostInters {
        /**
         * AdMost tag ayarlama
         *
         * Display sırasında show(tag) çağrılır
         */

        this.admostTag = admostTag
        // A null or empty tag makes displayInters log a warning and call show without a tag.
        return this
    }

    /**
     * Clear menu click count after resume ad
     *
     * AdMost remote config'ten verilen anahtarın boolean değerini okur
     * (varsayılan: false).
     */

    override fun clearMenuClickCountAfterResumeAd(clearKey: String): AdmostInters {
        this.clearMenuClickCountAfterResumeAd =
            AdMostRemoteConfig.getInstance().getBoolean(clearKey, false)
        return this
    }

    companion object {
        val LOG_NAME = "EASYAD_INTERS"
    }
}
