/*
 * Stand-in for UMP's ConsentForm: a plain dialog asking for consent to personalised ads. Either answer is the
 * user's choice and makes the status OBTAINED; the dismissed listener then runs with no error.
 */
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        new AlertDialog.Builder(activity)
                .setTitle("Your privacy")
                .setMessage("We and our partners use data to personalise ads. Do you consent?")
                .setCancelable(false)
                .setPositiveButton("Consent", (dialog, which) -> information.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED))
                .setNegativeButton("Do not consent", (dialog, which) -> information.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED))
                .setOnDismissListener(dialog -> onDismissed.onConsentFormDismissed(null))
                .show();
    }
}
