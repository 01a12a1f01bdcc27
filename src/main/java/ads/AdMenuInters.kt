package ads

import android.annotation.SuppressLint
import android.app.Activity
import adconfig.AdConfig
import com.jalvibex.easyad.inters.AdCommand
import com.jalvibex.easyadadmost.inters.AdmostInters

/**
 * The object outlives activities, and the loaded AdmostInters is built from the last Activity
 * passed to preload.
 */
@SuppressLint("StaticFieldLeak")
object AdMenuInters {
    private var admostInters: AdmostInters? = null
    /**
     * The no-op default lets the dismiss callback run safely before any show call sets an action.
     */
    private var afterDismissAction = Runnable {}

    private fun runAfterDismiss() {
        afterDismissAction.run()
    }

    fun preload(activity: Activity) {
        // A gate that refuses the preload (e.g. for a subscriber) runs the action: not the last one.
        afterDismissAction = Runnable {}
        // Each call replaces the previous instance, so only the most recently loaded ad can be
        // shown.
        admostInters = AdmostInters(activity)
            .rcEnableKey("admost_menu_inters_enable")
            .withRemoteConfigId("admost_app_id", "admost_inters_zone_id")
            .setIntersFrequencyKey("menu_inters_frequency")
            .setTag(AdConfig.getMenuTag())
            .setRunnable { runAfterDismiss() }
            .setImpressionListener(AdRevenueReporter(activity))
            .execute(AdCommand.Preload)
    }

    fun showPrimaryInters(afterDismiss: Runnable) {
        // This is stored before showing so that the dismiss callback set in preload runs this action.
        afterDismissAction = afterDismiss

        admostInters?.apply {
            // If execute returns null, the action runs at once. The outer elvis covers preload never
            // having been called. The runnable goes with the command, as a shown Show clears it.
            execute(AdCommand.Show, Runnable { runAfterDismiss() }) ?: runAfterDismiss()
        } ?: runAfterDismiss()
    }

    fun showSecondaryInters(afterDismiss: Runnable) {
        afterDismissAction = afterDismiss

        admostInters?.apply {
            execute(AdCommand.ShowMore, Runnable { runAfterDismiss() }) ?: runAfterDismiss()
        } ?: runAfterDismiss()
    }

}
