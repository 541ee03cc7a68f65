/*
 * Re-runs SurveyContent with the modifier, SurveyState, continue callback and answer callback
 * captured at construction, drawing on the Composer handed to invoke. The Integer argument is cast
 * and not otherwise used.
 */
package com.prilelor.uvnative.presentation.ui.survey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SurveyScreenLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final SurveyState state;
    public final Function0 onContinue;
    public final Function1 onAnswer;

    /**
     * Argument order differs from field order: modifier, state, onContinue and onAnswer come
     * first, then the flags and the kind. Only kind and the four call arguments are kept in
     * fields.
     */
    public SurveyScreenLambda(final Modifier modifier, final SurveyState state, final Function0 onContinue, final Function1 onAnswer, final int changedFlags, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.onContinue = onContinue;
        this.onAnswer = onAnswer;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // All three branches are identical, so every kind value gives the same SurveyContent call.
        switch (this.kind) {
            default: {
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                // The flags are always updateChangedFlags(1), so recomposition state from the
                // caller is not forwarded. The final argument is always 0.
                SurveyScreenKt.SurveyContent(this.modifier, this.state, this.onContinue, this.onAnswer, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                SurveyScreenKt.SurveyContent(this.modifier, this.state, this.onContinue, this.onAnswer, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                SurveyScreenKt.SurveyContent(this.modifier, this.state, this.onContinue, this.onAnswer, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            }
        }
    }
}
