package com.prilelor.uvnative.presentation.ui.home.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import com.google.android.gms.ads.AdView

/**
 * Dispose handle for the AdMob banner: the [AdView] is destroyed when the banner leaves the
 * composition.
 */
class AdMobBannerDispose(private val adView: AdView) : DisposableEffectResult {
    override fun dispose() {
        adView.destroy()
    }
}

/**
 * Pause-or-dispose handle for the AdMob banner: the [AdView] is paused when the lifecycle pauses
 * or the effect leaves the composition.
 */
class AdMobBannerPauseOrDispose(
    private val scope: LifecycleResumePauseEffectScope,
    private val adView: AdView,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        adView.pause()
    }
}
