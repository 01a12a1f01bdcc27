/*
 * Sends each message to the Android debug log under one fixed tag.
 */
package app.config

import android.util.Log

object AppLogger {
    fun log(message: String) {
        Log.d("APP_LOG_", message)
    }
}
