/*
 * Counts rate clicks and, when the count reaches the threshold, runs onDialog and shows a rate
 * popup for the app's package, whose dismissal runs onDismiss; other clicks run onDismiss at once.
 */
package app.config

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import ratepopup.RatePopup

@SuppressLint("StaticFieldLeak")
object RateManager {
    private var clickCount = 0
    private var threshold = 3
    private lateinit var context: Context

    fun setContext(ctx: Context) {
        context = ctx
    }

    fun recordRateClick(onDialog: Runnable, onDismiss: Runnable) {
        // Before setContext is called, a click is dropped and neither callback runs.
        if (!::context.isInitialized) return
        clickCount++
        AppLogger.log("RateManager rate click : $clickCount/$threshold")
        if (clickCount == threshold) {
            onDialog.run()
            clickCount = 0
            // Example: the third click shows the popup, then the count restarts and the next popup
            // comes on the seventh click after that.
            threshold = 7
            RatePopup(context, context.packageName).show(false) { dialog ->
                dismissThenRun(onDismiss, dialog)
            }
        } else {
            onDismiss.run()
        }
    }

    private fun dismissThenRun(onDismiss: Runnable, dialog: DialogInterface?) {
        onDismiss.run()
    }
}
