/*
 * Shows a Google Mobile Ads banner inside Compose. One AdView is kept per adUnitId and adSize
 * pair, and its listener forwards load results to the newest callbacks. A launched effect loads an
 * ad only when consent allows ad requests. Disposal and lifecycle effects destroy, pause and
 * resume that same view. In preview tools a text placeholder is drawn instead.
 */
package com.prilelor.uvnative.presentation.ui.home.home

import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.material3.Text
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.prilelor.uvnative.ads.ConsentManager

@Composable
fun AdMobBanner(
    modifier: Modifier = Modifier,
    adUnitId: String,
    adSize: AdSize = AdSize.BANNER,
    onAdFailed: () -> Unit,
    onAdLoaded: () -> Unit,
) {
    // Preview rendering returns before any AdView is created, so no ads SDK calls are made in the
    // inspector.
    if (LocalInspectionMode.current) {
        Box {
            Text(
                modifier = modifier.align(Alignment.Center),
                text = "Google Mobile Ads preview banner.",
            )
        }
        return
    }

    val context = LocalContext.current
    // Wrapped so that the listener, built once inside remember, still calls the newest lambdas
    // after recomposition rather than the ones captured at creation.
    val currentOnAdFailed by rememberUpdatedState(onAdFailed)
    val currentOnAdLoaded by rememberUpdatedState(onAdLoaded)
    val adView =
        remember(adUnitId, adSize) {
            AdView(context).apply {
                setAdSize(adSize)
                setAdUnitId(adUnitId)
                adListener =
                    object : AdListener() {
                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            Log.i("AdManager", "loadBannerAd: loaded successfully")
                            currentOnAdLoaded()
                        }
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.e(
                                "AdManager",
                                "loadBannerAd: failed — code=${adError.code}, message=${adError.message}, domain=${adError.domain}",
                            )
                            currentOnAdFailed()
                        }
                    }
            }
        }

    LaunchedEffect(adView) {
        // A null consentInformation counts as no consent, so the load is skipped and onAdFailed is
        // called.
        val canRequestAds = ConsentManager.consentInformation?.canRequestAds() == true
        if (canRequestAds) {
            Log.i("AdManager", "loadBannerAd: starting load (unit=$adUnitId)")
            adView.loadAd(
                AdRequest
                    .Builder()
                    .build(),
            )
        } else {
            Log.w(
                "AdManager",
                "loadBannerAd: blocked — consent not obtained " +
                    "(status=${ConsentManager.consentInformation?.consentStatus ?: 0}, " +
                    "isFormAvailable=${ConsentManager.consentInformation?.isConsentFormAvailable ?: false})",
            )
            onAdFailed()
        }
    }

    DisposableEffect(adView) { onDispose { adView.destroy() } }

    AndroidView(modifier = modifier.wrapContentSize(), factory = { adView })
    // Resumes the view on each resume and pauses it on pause or when leaving composition, tying
    // the ad to the host lifecycle.
    LifecycleResumeEffect(adView) {
        adView.resume()
        onPauseOrDispose { adView.pause() }
    }
}
