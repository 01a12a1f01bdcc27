/*
 * Shows a loading dialog with a transparent window background. After the given delay, it dismisses
 * the dialog and runs onEnd on the main thread.
 */
package app.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.jalvibex.easyad.R

object LoadingDialog {
    fun show(activity: Activity, delayMillis: Long, onEnd: Runnable) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null, false)
        val dialog = AlertDialog.Builder(activity)
            .setView(view)
            .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        // The delay counts from showing, and dismiss always happens before onEnd, so onEnd sees
        // the dialog closed.
        Handler(Looper.getMainLooper()).postDelayed({
            dialog.dismiss()
            onEnd.run()
        }, delayMillis)
    }
}
