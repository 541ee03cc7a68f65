/*
 * Zero-argument action that writes the same list into two Compose states. Kind 0 fills them with
 * the fetched logcat lines. Any other kind resets both to the empty list, which gives a refresh
 * action and a clear action.
 */
package com.prilelor.uvnative.util;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class LogcatStateSetter implements Function0 {
    public final int kind;
    public final MutableState listState;
    public final MutableState resultState;

    public LogcatStateSetter(MutableState listState, MutableState resultState, int kind) {
        this.kind = kind;
        this.listState = listState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // listState is written first so that resultState, set below, ends up with exactly
                // the value listState now holds.
                List list = LogcatActivityKt.fetchLogcat();
                listState.setValue(list);
                List value = (List) listState.getValue();
                resultState.setValue(value);
                return Unit.INSTANCE;
            default:
                // The single EmptyList instance is shared by both states, so after a clear they
                // hold the same object.
                List empty = EmptyList.INSTANCE;
                listState.setValue(empty);
                resultState.setValue(empty);
                return Unit.INSTANCE;
        }
    }
}
