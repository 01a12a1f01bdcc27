/*
 * Stand-in for Google's User Messaging Platform (ad consent; its consent server can't be reached here). The consent
 * status is kept in the app's preferences; the form is a plain dialog in which either answer counts as the user's
 * choice, as in the real form.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        if (!(context instanceof Activity)) {
            onFailure.onConsentFormLoadFailure(new FormError(1, "The consent form needs an activity"));
            return;
        }
        onSuccess.onConsentFormLoadSuccess(new ConsentForm(new ConsentInformation(context)));
    }
}
