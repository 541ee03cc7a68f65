/*
 * Handles the verify button of a code-entry screen. It turns the digits held in codeDigits into
 * one string and sends it to onEvent as either a delete-account or an e-mail verification event,
 * chosen by kind.
 */
package com.prilelor.uvnative.presentation.ui.delete_account;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.collections.CollectionsKt;

import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class VerifyCodeClickLambda implements Function0 {
    // 0 sends the delete-account verification event, anything else the e-mail verification event.
    public final int kind;
    public final Function1 onEvent;
    public final SnapshotStateList codeDigits;

    public VerifyCodeClickLambda(Function1 onEvent, SnapshotStateList codeDigits, int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
        this.codeDigits = codeDigits;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LoginRegisterEvent event;
        switch (this.kind) {
            case 0: {
                SnapshotStateList snapshotStateList = this.codeDigits;
                // The list is copied and printed in list form, so entries "4", "0" and "2" give
                // "[4, 0, 2]", which the regex below reduces to "402". An entry holding two digits
                // adds both of them.
                String raw = CollectionsKt.toList(snapshotStateList).toString();
                // Keep only the digits of the entered code.
                Regex regex = new Regex("[^\\d]");
                event = new LoginRegisterEvent.OnVerifyDeleteAccountClick(regex.replace(raw, ""));
                this.onEvent.invoke(event);
                break;
            }
            default: {
                // Same conversion as the branch above; only the event type differs.
                String raw = CollectionsKt.toList(this.codeDigits).toString();
                Regex regex = new Regex("[^\\d]");
                event = new LoginRegisterEvent.OnVerifyEmailWithCodeClick(regex.replace(raw, ""));
                this.onEvent.invoke(event);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
