/*
 * Calls one of three composables, picked by kind, passing the stored Function0 callback and the
 * Composer given to invoke. The Integer argument to invoke is only cast. The flags sent on are the
 * stored changedFlags with bit 0x1 set and then run through updateChangedFlags.
 */
package com.prilelor.uvnative.presentation.ui.survey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.prilelor.uvnative.util.SyraniaInternalBannersCenterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition callback; kind selects which composable is restarted.
public final class SurveyContentLambda implements Function2 {
    public final int kind;
    public final Function0 content;
    public final int changedFlags;

    public SurveyContentLambda(final int changedFlags, final int kind, final Function0 content) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final int kind = this.kind;
        final Composer composer = (Composer)composerArg;
        final Integer changed = (Integer)changedArg;
        // kind 0 goes to EmptySurveyScreen and 1 goes to BannersCenterScreen. Every other value,
        // negatives included, takes the default branch, so kind 2 or -1 renders
        // BannersCenterContent.
        switch (kind) {
            default: {
                // The incoming flags are read only to force the Integer cast, and a null argument
                // throws NullPointerException here. The stored flags are used instead: 0x6 OR 0x1
                // gives 0x7.
                changed.intValue();
                SyraniaInternalBannersCenterKt.BannersCenterContent(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
            case 1: {
                changed.intValue();
                SyraniaInternalBannersCenterKt.BannersCenterScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
            case 0: {
                changed.getClass();
                EmptySurveyScreenKt.EmptySurveyScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
