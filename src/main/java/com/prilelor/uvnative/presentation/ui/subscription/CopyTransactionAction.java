/*
 * Handler for a transaction row. It sets the shared state to true, performs a long-press haptic,
 * and copies one transaction identifier to the clipboard through the captured context. Variant 0
 * copies the transaction id and any other value copies the reference id. The state write and the
 * haptic are the same in both branches.
 */
package com.prilelor.uvnative.presentation.ui.subscription;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import com.prilelor.uvnative.data.entity.subscription.Transaction;
import com.prilelor.uvnative.presentation.ui.settings.settings_main.HapticFeedbackHelper;
import com.prilelor.uvnative.util.ClipBoardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyTransactionAction implements Function0 {
    public final Context context;
    public final HapticFeedback haptic;
    public final int variant;
    public final MutableState state;
    public final Transaction transaction;

    public CopyTransactionAction(MutableState mutableState, HapticFeedback hapticFeedback, Transaction transaction, Context context, int i) {
        this.variant = i;
        this.state = mutableState;
        this.haptic = hapticFeedback;
        this.transaction = transaction;
        this.context = context;
    }

    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The state is written before the clipboard call, so observers see true even if
                // the copy that follows throws.
                this.state.setValue(Boolean.TRUE);
                // Both variants make the same haptic call, the long press (type 0).
                HapticFeedbackHelper.performLongPressHaptic(this.haptic);
                String id = this.transaction.getId();
                Context context = this.context;
                ClipBoardKt.copyToClipboard(context, id);
                break;
            default:
                this.state.setValue(Boolean.TRUE);
                HapticFeedbackHelper.performLongPressHaptic(this.haptic);
                // This is the only step that differs from variant 0: the reference id is copied
                // instead of the transaction id.
                String referenceId = this.transaction.getReferenceId();
                Context context2 = this.context;
                ClipBoardKt.copyToClipboard(context2, referenceId);
                break;
        }
        return Unit.INSTANCE;
    }
}
