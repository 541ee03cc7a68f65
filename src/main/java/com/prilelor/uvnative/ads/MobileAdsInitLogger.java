/*
 * Listens for the end of Mobile Ads SDK startup and writes its InitializationStatus to the debug
 * log under the ConsentManager tag; it does nothing else.
 */
package com.prilelor.uvnative.ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentInformation;

public final class MobileAdsInitLogger implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        ConsentInformation consentInformation = ConsentManager.consentInformation;
        Log.d("ConsentManager", "Mobile Ads SDK initialized. Status: " + initializationStatus);
    }
}
