package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), whose API this build does not serve: told when
 * MobileAds.initialize has finished.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
