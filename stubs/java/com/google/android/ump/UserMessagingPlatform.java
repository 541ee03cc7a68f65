package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the User Messaging Platform consent SDK (com.google.android.ump), which no registry serves. The
 * consent status is kept in the app's own preferences: a consent info update finds a status still unknown to be
 * REQUIRED (or NOT_REQUIRED for a user tagged under the age of consent), and the consent form is a plain dialog on
 * the activity whose two buttons both record the user's answer as OBTAINED (UMP does not tell apps which answer was given). Ads may be requested once consent is
 * obtained or not required.
 */
public final class UserMessagingPlatform {
    private static final String PREFS = "ump_consent";
    private static final String KEY_STATUS = "consent_status";

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new Store(context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE));
    }

    /** Shows the consent form when consent is REQUIRED; otherwise tells the listener at once. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        Store store = (Store) getConsentInformation(activity);
        if (store.getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED) {
            listener.onConsentFormDismissed(null);
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            listener.onConsentFormDismissed(new FormError(FormError.ErrorCode.INVALID_OPERATION,
                    "The activity is finishing; the consent form was not shown."));
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Your privacy")
                .setMessage("We and our partners use data to personalise ads and measure their performance.")
                .setPositiveButton("Consent", (dialog, which) -> store.record())
                .setNegativeButton("Do not consent", (dialog, which) -> store.record())
                .setOnDismissListener(dialog -> listener.onConsentFormDismissed(null))
                .show();
    }

    private static final class Store implements ConsentInformation {
        private final SharedPreferences prefs;

        Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            if (params.isTagForUnderAgeOfConsent()) {
                prefs.edit().putInt(KEY_STATUS, ConsentStatus.NOT_REQUIRED).apply();
            } else if (getConsentStatus() == ConsentStatus.UNKNOWN) {
                prefs.edit().putInt(KEY_STATUS, ConsentStatus.REQUIRED).apply();
            }
            onSuccess.onConsentInfoUpdateSuccess();
        }

        void record() {
            prefs.edit().putInt(KEY_STATUS, ConsentStatus.OBTAINED).apply();
        }

        @Override
        public int getConsentStatus() {
            return prefs.getInt(KEY_STATUS, ConsentStatus.UNKNOWN);
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == ConsentStatus.OBTAINED || status == ConsentStatus.NOT_REQUIRED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return getConsentStatus() == ConsentStatus.REQUIRED;
        }
    }
}
