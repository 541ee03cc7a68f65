/*
 * Re-runs QuestionTextField with the question, text, modifier and answer callback captured at
 * construction, drawing on the Composer passed to invoke. The changed Integer is cast and then
 * dropped.
 */
package com.prilelor.uvnative.presentation.ui.survey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.prilelor.uvnative.data.entity.survey.Question;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SurveyQuestionLambda implements Function2 {
    public final int kind;
    public final Question question;
    public final String questionText;
    public final Modifier modifier;
    public final Function1 onAnswer;

    /**
     * Only kind and the four call arguments are kept in fields.
     */
    public SurveyQuestionLambda(final Question question, final String questionText, final Modifier modifier, final Function1 onAnswer, final int changedFlags, final int kind) {
        this.kind = kind;
        this.question = question;
        this.questionText = questionText;
        this.modifier = modifier;
        this.onAnswer = onAnswer;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        switch (this.kind) {
            // Any kind other than 0 lands here. Both branches make the same call, so kind 0, 1 or
            // 7 all render the same field.
            default: {
                // A first argument that is not a Composer throws ClassCastException.
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                // The flags passed on come from the constant updateChangedFlags(1), not from the
                // incoming Integer. The final 0 is passed as is.
                SurveyScreenKt.QuestionTextField(this.question, this.questionText, this.modifier, this.onAnswer, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                SurveyScreenKt.QuestionTextField(this.question, this.questionText, this.modifier, this.onAnswer, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            }
        }
    }
}
