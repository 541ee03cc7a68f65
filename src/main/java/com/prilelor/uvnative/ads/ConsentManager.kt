package com.prilelor.uvnative.ads

import android.util.Log
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import java.util.concurrent.atomic.AtomicBoolean

object ConsentManager {
    private val initialized = AtomicBoolean(false)
    /**
     * While this is null, loadRewardedAd refuses to load and reports that consent was not
     * obtained.
     */
    @JvmField
    var consentInformation: ConsentInformation? = null

    /**
     * Initializes the Google Mobile Ads SDK.
     * Safe to call multiple times; only runs initialization once per process lifetime.
     */
    @JvmStatic
    fun initialize(activity: MainActivity) {
        // Only the first caller across all threads gets past this check, and later calls return at
        // once.
        if (initialized.getAndSet(true)) return

        Log.d("ConsentManager", "Initializing Mobile Ads SDK")

        MobileAds.initialize(activity, MobileAdsInitLogger())
    }
}
