/*
 * Chooses between the Google consent flow and another ConsentDialog using a remote config flag.
 * The flag is read and stored in showConsentIfNeeded. When it is off, onDismiss runs at once;
 * otherwise the Google form runs, an analytics event is logged, and then onDismiss runs. The
 * extension functions reuse the stored flag. Until showConsentIfNeeded has run, the flag is false
 * and the receiver handles the request.
 */
package app.consent

import android.app.Activity
import com.google.firebase.analytics.FirebaseAnalytics
import ads.remote.RemoteConfigManager

object ConsentManager {
    private var showGoogleConsentDialog = false

    fun showConsentIfNeeded(activity: Activity, onDismiss: () -> Unit) {
        showGoogleConsentDialog = RemoteConfigManager.getBoolean("show_google_consent_dialog")

        if (!showGoogleConsentDialog) {
            onDismiss()
            return
        }
        AdmobConsentDialog.show(activity, false) {
            FirebaseAnalytics.getInstance(activity).logEvent("user_passed_google_consent", null)
            onDismiss()
        }
    }

    // Use flag to choose consent type
    fun ConsentDialog.showOptionsOrConsent(activity: Activity, onResult: (Boolean) -> Unit) {
        if (!showGoogleConsentDialog) {
            this.showOptions(activity, onResult)
        } else {
            // Google managed
            AdmobConsentDialog.showOptions(activity, onResult)
        }
    }

    fun ConsentDialog.showConsentForm(activity: Activity, required: Boolean) {
        if (!showGoogleConsentDialog) {
            this.show(activity, required)
        } else {
            // Google managed
            AdmobConsentDialog.show(activity, required)
        }
    }
}
