/*
 * No-argument callback that dismisses the soft update dialog. It sends a SoftUpdateDismiss event
 * to the main view model and hides the dialog by writing false to the shared visibility state. The
 * variant fixes both the event flag and the order: 0 sends false and then hides, while any other
 * value hides first and then sends true.
 */
package com.prilelor.uvnative.presentation.ui.splash;

import androidx.compose.runtime.MutableState;

import com.prilelor.uvnative.presentation.ui.main.MainEvent;
import com.prilelor.uvnative.presentation.ui.main.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SoftUpdateDismissAction implements Function0 {
    public final MainViewModel viewModel;
    public final MutableState updateDialogVisible;
    public final int variant;

    public SoftUpdateDismissAction(MainViewModel mainViewModel, MutableState mutableState, int i) {
        this.variant = i;
        this.viewModel = mainViewModel;
        this.updateDialogVisible = mutableState;
    }

    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.onEvent(new MainEvent.SoftUpdateDismiss(false));
                this.updateDialogVisible.setValue(false);
                break;
            default:
                this.updateDialogVisible.setValue(false);
                this.viewModel.onEvent(new MainEvent.SoftUpdateDismiss(true));
                break;
        }
        return Unit.INSTANCE;
    }
}
