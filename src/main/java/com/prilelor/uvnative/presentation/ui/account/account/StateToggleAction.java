/*
 * Groups fixed state updates behind one Function0. The constructor pairs a MutableState with an
 * id, and each invoke writes the value that id selects into that state.
 */
package com.prilelor.uvnative.presentation.ui.account.account;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction implements Function0 {
    final int lambdaId;
    final MutableState state;

    /**
     * The id must suit the type the state holds; for example, a Boolean state built with id 6
     * would end up holding a String.
     */
    public StateToggleAction(MutableState mutableState, int i) {
        lambdaId = i;
        state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Ids 0, 2, 4, 5, 10, 11 and 12 write false and id 1 writes true. Ids 3 and 9 write null,
        // and ids 6 to 8 each write a different fixed URL string.
        switch (lambdaId) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue("https://dev-api.service-one.example/");
                return Unit.INSTANCE;
            case 7:
                this.state.setValue("https://api.service-one.example/");
                return Unit.INSTANCE;
            case 8:
                this.state.setValue("https://api.service-two.example/");
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                MutableState mutableState = this.state;
                // Flips the stored Boolean, so true becomes false. A null or non-Boolean value
                // throws on the cast or the unboxing.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                // Every id above 13, and any negative id, toggles the value the same way as id 13.
                MutableState mutableState2 = this.state;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
