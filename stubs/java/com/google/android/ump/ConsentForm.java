package com.google.android.ump;

/**
 * Stand-in for the UMP consent form (com.google.android.ump), which no registry serves: the listener told when the
 * form shown by {@link UserMessagingPlatform#loadAndShowConsentFormIfRequired} closes.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
