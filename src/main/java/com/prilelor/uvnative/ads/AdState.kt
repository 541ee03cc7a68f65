/*
 * States an interstitial ad load can be in: idle, loading, loaded with its ad, or failed with a
 * reason.
 */
package com.prilelor.uvnative.ads

import com.google.android.gms.ads.interstitial.InterstitialAd

sealed class AdState {
    object Idle : AdState()
    object Loading : AdState()
    data class Loaded(val ad: InterstitialAd) : AdState()
    data class Failed(val reason: String) : AdState()
}
