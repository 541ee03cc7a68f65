package com.syrania.library.designsystem.theme.event

import androidx.compose.runtime.DisposableEffectResult

/**
 * Result of the screen-view effect: the view is tracked when the effect starts, so leaving the
 * composition has nothing to undo.
 */
class LogScreenViewDisposable : DisposableEffectResult {
    override fun dispose() {}
}
