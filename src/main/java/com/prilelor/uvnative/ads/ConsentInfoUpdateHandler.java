/*
 * Handles a successful consent info refresh by deciding whether a consent form is needed before
 * the result is reported. It passes its request type, consent info, both callbacks and the
 * activity unchanged into a ConsentFormDismissHandler. That handler reports the result either at
 * once or after the form closes.
 */
package com.prilelor.uvnative.ads;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.prilelor.uvnative.presentation.ui.main.ConsentResultCallback;
import com.prilelor.uvnative.presentation.ui.main.MainActivity;

public final class ConsentInfoUpdateHandler implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final ConsentInformation consentInfo;
    public final MainActivity activity;
    public final int requestType;
    public final ConsentResultCallback onAdsAllowed;
    public final ConsentResultCallback onConsentResult;

    public ConsentInfoUpdateHandler(int requestType, ConsentInformation consentInfo, ConsentResultCallback onAdsAllowed,
                                    ConsentResultCallback onConsentResult, MainActivity activity) {
        this.consentInfo = consentInfo;
        this.activity = activity;
        this.requestType = requestType;
        this.onAdsAllowed = onAdsAllowed;
        this.onConsentResult = onConsentResult;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {

        ConsentInformation consentInformation = ConsentManager.consentInformation;
        Log.d("ConsentManager", "Consent info update succeeded. Status: " + consentInfo.getConsentStatus());

        // The argument order follows the ConsentFormDismissHandler constructor: onAdsAllowed
        // becomes its status callback and onConsentResult becomes its result callback.
        ConsentFormDismissHandler formHandler = new ConsentFormDismissHandler( requestType,
                consentInfo, onAdsAllowed, onConsentResult, activity);
        // When ads can already be requested, no form is loaded and the handler runs at once with a
        // null error, so this path behaves like a form that closed without error.
        if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
            formHandler.onConsentFormDismissed(null);
        } else {
            // Load the consent form and show it if required
            // The same formHandler is told when the form closes and when it fails to load or show.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formHandler);
        }
    }
}
