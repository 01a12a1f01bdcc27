package ads.remote

import android.content.Context

/**
 * Forwards to RemoteFlags.isTestDevice. A null context counts as not a test device.
 */
object AdDeviceCheck {
    /**
     * True on test devices, which use the test ids.
     */
    fun isTestDevice(context: Context?): Boolean = RemoteFlags.isTestDevice(context)
}
