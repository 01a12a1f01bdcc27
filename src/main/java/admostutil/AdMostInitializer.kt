package admostutil

import admost.sdk.AdMost
import admost.sdk.AdMostConfiguration
import admost.sdk.listener.AdMostInitListener
import ads.remote.AdDeviceCheck
import ads.remote.RemoteConfigManager
import android.app.Activity

/**
 * Starts AdMost with the app id read from remote config (the test id on test devices).
 */
class AdMostInitializer(private val activity: Activity) {
    fun initialize(appIdKey: String, listener: AdMostInitListener) {
        // On a test device the fixed id is used and appIdKey is never read. Elsewhere the remote
        // value of appIdKey is the app id.
        val appId = if (AdDeviceCheck.isTestDevice(activity)) "YOUR_ADMOST_APP_ID" else RemoteConfigManager.getString(appIdKey)
        AdMost.getInstance().init(AdMostConfiguration.Builder(activity, appId).build(), listener)
    }
}
