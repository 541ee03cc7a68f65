package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Google Mobile Ads SDK's banner view (play-services-ads), whose API this build does not serve and
 * which has no ad network to reach here. A load with an ad unit and a size set fills the
 * view with a plain placeholder banner of that size and reports it loaded; otherwise it reports the error. Paused
 * or destroyed banners don't load.
 */
public final class AdView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        final LoadAdError error;
        if (destroyed) {
            error = new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "The ad view was destroyed.", AdRequest.ERROR_DOMAIN);
        } else if (adSize == null || adUnitId == null || adUnitId.isEmpty()) {
            error = new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "The ad size and ad unit ID must be set before loadAd is called.", AdRequest.ERROR_DOMAIN);
        } else {
            error = null;
        }
        main.post(() -> {
            if (error != null) {
                if (adListener != null) adListener.onAdFailedToLoad(error);
                return;
            }
            if (destroyed || paused) return;
            removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            TextView banner = new TextView(getContext());
            banner.setText("Ad");
            banner.setGravity(Gravity.CENTER);
            addView(banner, new LayoutParams(Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density)));
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
        main.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
