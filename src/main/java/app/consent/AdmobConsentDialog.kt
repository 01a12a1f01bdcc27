/*
 * Runs consent through Google's User Messaging Platform. show refreshes consent information, then
 * loads and shows the form when forced or when the status is REQUIRED. Every path, including each
 * error, ends by calling onDone once. showOptions refreshes the information and reports a boolean,
 * reporting true on an update error. Both use the same request parameters with EEA debug geography
 * and a test device id.
 */
package app.consent

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import privacy.PrivacySettings

object AdmobConsentDialog : ConsentDialog {
    override fun show(activity: Activity, required: Boolean, onDone: (() -> Unit)?) {
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        // Example: canRequestAds true with required false returns at once; required true always
        // goes through the update, even when consent is already in place.
        if (consentInformation.canRequestAds() && !required) {
            onDone?.invoke()
            return
        }
        consentInformation.requestConsentInfoUpdate(
            activity,
            buildRequestParams(activity),
            {
                requestConsentAfterCheck(required, consentInformation, onDone, activity)
            },
            { logUpdateError(onDone, it) }
        )
    }

    override fun showOptions(activity: Activity, onResult: (Boolean) -> Unit) {
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(
            activity,
            buildRequestParams(activity),
            {
                showOptionsOnConsentUpdate(consentInformation, onResult)
            },
            {
                showOptionsOnError(onResult, it)
            }
        )
    }

    /**
     * Builds the parameters used by both show and showOptions.
     */
    private fun buildRequestParams(activity: Activity): ConsentRequestParameters {
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("YOUR_TEST_DEVICE_HASHED_ID")
            .build()

        return ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()
    }

    private fun requestConsentAfterCheck(
        required: Boolean,
        consentInformation: ConsentInformation,
        onDone: (() -> Unit)?,
        activity: Activity
    ) {
        // The form is loaded when the caller forces it or when the refreshed status is REQUIRED;
        // any other status finishes straight away through onDone.
        if (required || consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            UserMessagingPlatform.loadConsentForm(
                activity,
                { consentForm ->
                    showLoadedForm(activity, onDone, consentForm)
                },
                { logConsentError(onDone, it) }
            )
        } else {
            onDone?.invoke()
        }
    }

    private fun showLoadedForm(
        activity: Activity,
        onDone: (() -> Unit)?,
        consentForm: ConsentForm
    ) {
        // The dismissal listener receives a non-null error only on failure; in both cases onDone
        // runs afterwards.
        consentForm.show(activity) { formError -> logFormDismissal(onDone, formError) }
    }

    private fun logFormDismissal(onDone: (() -> Unit)?, formError: FormError?) {
        formError?.let { Log.e("AdmobConsentDialog", "askConsent: ", Throwable(it.message)) }
        onDone?.invoke()
    }

    /**
     * A failed form load is logged and still ends the flow through onDone, so the caller is not
     * left waiting.
     */
    private fun logConsentError(onDone: (() -> Unit)?, error: FormError) {
        Log.e("AdmobConsentDialog", "askConsent: ", Throwable(error.message))
        onDone?.invoke()
    }

    /**
     * A failed consent update is logged the same way and also ends through onDone, without showing
     * any form.
     */
    private fun logUpdateError(onDone: (() -> Unit)?, error: FormError) {
        Log.e("AdmobConsentDialog", "askConsent: ", Throwable(error.message))
        onDone?.invoke()
    }

    /**
     * The result is true only if consent is obtained and the stored limit-ads flag is not set.
     */
    private fun showOptionsOnConsentUpdate(
        consentInformation: ConsentInformation,
        onResult: (Boolean) -> Unit
    ) {
        onResult(
            consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED && !readLimitAdsFlag()
        )
    }

    /**
     * Reports true without checking the consent status or the limit-ads flag.
     */
    private fun showOptionsOnError(onResult: (Boolean) -> Unit, error: FormError) {
        onResult(true)
    }

    /**
     * A null settings instance or a null limitAds both count as not set, since only an exact true
     * matches.
     */
    private fun readLimitAdsFlag(): Boolean {
        return PrivacySettings.getInstance()?.limitAds == true
    }
}
