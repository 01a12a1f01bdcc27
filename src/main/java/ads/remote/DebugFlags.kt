/*
 * Reports whether the app was built debuggable, from its application info flags.
 */
package ads.remote

import android.content.Context
import android.content.pm.ApplicationInfo

object DebugFlags {
    fun isDebuggable(context: Context): Boolean {
        return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}
