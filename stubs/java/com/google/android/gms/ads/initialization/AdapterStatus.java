package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), whose API this build does not serve: the state of one
 * mediation adapter. The stand-in SDK has none; the type is what the initialization status lists.
 */
public interface AdapterStatus {
    String getDescription();
}
