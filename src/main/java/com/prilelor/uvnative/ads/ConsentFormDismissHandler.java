/*
 * Handles the end of the consent form step by reporting whether ads may be requested and starting
 * ads setup when they may. ConsentInfoUpdateHandler creates it and then either calls it at once
 * with a null error or hands it to the form loader. In both cases onConsentFormDismissed works
 * from the ConsentInformation, the two callbacks and the activity it was given.
 */
package com.prilelor.uvnative.ads;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.prilelor.uvnative.presentation.ui.main.ConsentResultCallback;
import com.prilelor.uvnative.presentation.ui.main.MainActivity;

public final class ConsentFormDismissHandler implements ConsentForm.OnConsentFormDismissedListener {
    public final  int formRequestType;
    public final ConsentResultCallback onStatusCallback;
    public final MainActivity activity;
    public final ConsentInformation consentInfo;
    public final ConsentResultCallback onResultCallback;

    public ConsentFormDismissHandler(int formRequestType, ConsentInformation consentInfo, ConsentResultCallback onStatusCallback,
                                     ConsentResultCallback onResultCallback, MainActivity activity) {
        this.formRequestType = formRequestType;
        this.consentInfo = consentInfo;
        this.onStatusCallback = onStatusCallback;
        this.activity = activity;
        this.onResultCallback = onResultCallback;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        ConsentInformation consentInformation = ConsentManager.consentInformation;
        // A form error is only logged and does not stop the steps below, so onResultCallback still
        // runs.
        if (formError != null) {
            Log.w("ConsentManager", "Consent form error: " + formError.getErrorCode() + " - " + formError.getMessage());
        }
        Boolean status;
        // Only request type 0 with an OBTAINED status fires onStatusCallback. For example, type 0,
        // OBTAINED and ads allowed gives onStatusCallback(true), then ConsentManager.initialize,
        // then onResultCallback(true), while type 1 skips the first callback.
        if (formRequestType == 0 &&
                consentInfo.getConsentStatus() ==
                ConsentInformation.ConsentStatus.OBTAINED) {
            status = consentInfo.canRequestAds();
            onStatusCallback.invoke(status);
        }

        if (consentInfo.canRequestAds()) {
            ConsentManager.initialize(activity);
        }

        status = consentInfo.canRequestAds();
        onResultCallback.invoke(status);
    }
}
