package ads.remote

import android.app.Activity
import android.content.Context
import android.provider.Settings

object RemoteFlags {
    /**
     * Compares identity, not equals. A null tracked activity never matches, even when other is
     * also null.
     */
    fun isSameActivity(tracked: Activity?, other: Activity?): Boolean = tracked != null && tracked === other

    /**
     * A test device is one whose Android id is listed in the comma-separated "test_devices" key.
     */
    fun isTestDevice(context: Context?): Boolean {
        if (context == null) return false
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: return false
        // Spaces around each listed id are ignored, so "a, b" lists both a and b.
        return RemoteConfigManager.getString("test_devices").split(',').any { it.trim() == id }
    }

    /**
     * No key means there is no remote switch, so the ad is enabled.
     */
    fun isEnabledKey(key: String?): Boolean = key == null || RemoteConfigManager.getBoolean(key)
}
