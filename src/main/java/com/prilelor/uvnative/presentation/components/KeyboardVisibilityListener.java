/*
 * Layout listener that writes into a Compose state whether the on-screen keyboard is showing. It
 * does this on each layout pass of the view tree, so composables can read keyboard visibility from
 * the state.
 */
package com.prilelor.uvnative.presentation.components;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View $view;
    public final MutableState<Boolean> $visibleState;

    public KeyboardVisibilityListener(View view, MutableState<Boolean> visibleState) {
        this.$view = view;
        this.$visibleState = visibleState;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(this.$view);
        // When there are no root insets, for example before the view is attached, the state is set
        // to false rather than left unchanged.
        this.$visibleState.setValue(Boolean.valueOf(insets != null ? insets.isVisible(WindowInsetsCompat.Type.ime()) : false));
    }
}
