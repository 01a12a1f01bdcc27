/*
 * Shows a dialog holding a star-rating widget that is bound to this popup. Tapping a star stores
 * its number in the binding's rate variable, and the positive button opens the store page of the
 * package. show must run before onStarClicked, because show creates the binding that onStarClicked
 * writes into.
 */
package ratepopup

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import com.jalvibex.designinsight.R
import com.jalvibex.designinsight.databinding.InsightRateStarWidgetBinding

/**
 * Five-star rate popup; "Rate" opens the store page of [packageName].
 */
class RatePopup(private val context: Context, private val packageName: String) {
    /**
     * Created again on each show and read by onStarClicked.
     */
    private lateinit var binding: InsightRateStarWidgetBinding

    fun show(cancelable: Boolean, onDismiss: DialogInterface.OnDismissListener) {
        binding = InsightRateStarWidgetBinding.inflate(LayoutInflater.from(context))
        // The layout reaches onStarClicked through this variable. Each show starts rate at 0,
        // before any tap.
        binding.popup = this
        binding.rate = 0
        AlertDialog.Builder(context)
            .setTitle(R.string.rate_title)
            .setView(binding.root)
            .setCancelable(cancelable)
            .setPositiveButton(R.string.rate_now) { _, _ -> openStore() }
            .setNegativeButton(R.string.rate_later, null)
            .setOnDismissListener(onDismiss)
            .show()
    }

    fun onStarClicked(star: Int) {
        binding.rate = star
    }

    private fun openStore() {
        // NEW_TASK lets the activity start from a context that is not an activity.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            // When no app handles the market scheme, the same page is opened through its web
            // address.
            context.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
