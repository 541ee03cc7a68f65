package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for the Google Mobile Ads SDK's rewarded ad (play-services-ads), whose API this build does not serve and
 * which has no ad network to reach here. A load with an ad unit ID gives an ad on the main thread. Showing it opens
 * a plain dialog over the activity: the user either watches it to the end ("Finish"), which reports the reward, or
 * closes it early ("Close"), which reports none; either way the ad is then dismissed. An ad shows once.
 */
public final class RewardedAd {
    private static final String REWARD_TYPE = "reward";
    private static final int REWARD_AMOUNT = 1;

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                        "The ad unit ID must be set.", AdRequest.ERROR_DOMAIN));
            } else {
                callback.onAdLoaded(new RewardedAd(adUnitId));
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (shown || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(shown ? 1 : 0,
                        shown ? "The ad has already been shown." : "The activity is finishing.", AdRequest.ERROR_DOMAIN));
            }
            return;
        }
        shown = true;
        new AlertDialog.Builder(activity)
                .setTitle("Rewarded ad")
                .setMessage("Watch to the end to earn the reward.")
                .setCancelable(false)
                .setPositiveButton("Finish", (dialog, which) -> listener.onUserEarnedReward(new RewardItem() {
                    @Override
                    public int getAmount() {
                        return REWARD_AMOUNT;
                    }

                    @Override
                    public String getType() {
                        return REWARD_TYPE;
                    }
                }))
                .setNegativeButton("Close", null)
                .setOnDismissListener(dialog -> {
                    FullScreenContentCallback current = fullScreenContentCallback;
                    if (current != null) current.onAdDismissedFullScreenContent();
                })
                .show();
        if (callback != null) callback.onAdShowedFullScreenContent();
    }
}
