/*
 * Starts the AdMost SDK from values collected by a builder. The builder's setters gather the app
 * id, zone, test and log flags and the Adjust id. The builder's init then creates a private
 * AdsSetup, which passes only the chosen app id to AdMost. The zone and the Adjust id appear only
 * in the log lines written when logging is on.
 */
package setup

import admost.sdk.AdMost
import admost.sdk.AdMostConfiguration
import admost.sdk.listener.AdMostInitListener
import android.content.Context
import android.util.Log

/**
 * Starts AdMost at app start. In test mode the AdMost test app id is used; with logging on, the
 * init result is logged with the zone and the Adjust id.
 */
class AdsSetup private constructor(private val builder: Builder) {

    private fun init() {
        // Test mode ignores whatever setAppId stored. Without test mode, the empty default is
        // passed if setAppId was never called.
        val appId = if (builder.testMode) TEST_APP_ID else builder.appId
        AdMost.getInstance().init(AdMostConfiguration.Builder(builder.context, appId).build(), object : AdMostInitListener {
            override fun onInitCompleted() {
                log("AdMost init completed")
            }

            override fun onInitFailed(errorCode: Int) {
                log("AdMost init failed! Error code=$errorCode")
            }
        })
    }

    private fun log(message: String) {
        // Without logEnabled neither outcome is logged. setTestMode(false, true) therefore logs
        // while still using the real app id.
        if (builder.logEnabled) Log.i("EASYAD_SETUP", "$message (zone ${builder.zoneId}, adjust id ${builder.adjustId})")
    }

    class Builder(internal val context: Context) {
        internal var appId = ""
        internal var zoneId = ""
        internal var testMode = false
        internal var logEnabled = false
        internal var adjustId: String? = null

        fun setAppId(appId: String) = apply { this.appId = appId }

        fun setZoneId(zoneId: String) = apply { this.zoneId = zoneId }

        fun setTestMode(testMode: Boolean, logEnabled: Boolean) = apply {
            this.testMode = testMode
            this.logEnabled = logEnabled
        }

        fun setAdjustId(adjustId: String?) = apply { this.adjustId = adjustId }

        /**
         * Each call starts a new init with the builder's current values, and the AdsSetup is not
         * kept.
         */
        fun init() = AdsSetup(this).init()
    }

    companion object {
        private const val TEST_APP_ID = "YOUR_ADMOST_APP_ID"
    }
}
