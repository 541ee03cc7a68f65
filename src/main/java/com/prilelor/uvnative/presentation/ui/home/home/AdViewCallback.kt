package com.prilelor.uvnative.presentation.ui.home.home

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import com.google.android.gms.ads.AdView

/**
 * A [Function1] used by the AdMob banner to manage an [AdView] from Compose.
 *
 * The behaviour depends on [mode]:
 * 1. `0`: takes a [DisposableEffectScope] and returns the dispose handle for [adView].
 * 2. `1`: takes a [Context] and returns [adView].
 * 3. Any other value: takes a [LifecycleResumePauseEffectScope], resumes [adView]
 *    and returns its pause-or-dispose handle.
 *
 * @property adView The Google AdMob [AdView] instance to be managed.
 * @property mode Selects which of the operations above is performed.
 */
class AdViewCallback(
    val adView: AdView,
    val mode: Int,
) : Function1<Any, Any> {
    /**
     * Each mode casts input to the type it expects, so any other type throws ClassCastException.
     */
    override fun invoke(input: Any): Any {
        return when (mode) {
            0 -> {
                // The cast only checks the type. The scope is not used further.
                input as DisposableEffectScope
                AdMobBannerDispose(adView)
            }

            1 ->
                input.let { context ->
                    context as Context
                    adView
                }

            else -> {
                (input as LifecycleResumePauseEffectScope).let {
                    // Runs every time this mode is invoked, before the pause-or-dispose handle is
                    // built.
                    adView.resume()
                    val pauseOrDispose = AdMobBannerPauseOrDispose(it, adView)
                    pauseOrDispose
                }
            }
        }
    }
}
