/*
 * Writes an info log line of the activity's simple class name, an optional tag prefix and the
 * message; a null activity prints null.
 */
package app.dialog

import android.app.Activity
import android.text.TextUtils
import android.util.Log

object ActivityLog {
    fun log(activity: Activity? = null, logTag: String, admostTag: String="", message: String="") {
        var tag = ""
        if (!TextUtils.isEmpty(admostTag)){
            tag = admostTag + " : "
        }
        Log.i(logTag, "${activity?.javaClass?.simpleName} : $tag$message")
    }
}
