package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), whose API this build does not serve: the reward a
 * rewarded ad grants.
 */
public interface RewardItem {
    int getAmount();

    String getType();
}
