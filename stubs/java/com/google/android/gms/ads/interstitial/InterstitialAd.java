package com.google.android.gms.ads.interstitial;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), whose API this build does not serve: a loaded
 * interstitial ad. The app only holds one in its ad state; nothing loads or shows one.
 */
public abstract class InterstitialAd {
}
