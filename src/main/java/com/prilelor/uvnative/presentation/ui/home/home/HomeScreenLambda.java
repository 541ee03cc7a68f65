/*
 * Recomposes the home screen content by calling HomeScreenContent again with the screen state, the
 * event callback, seven actions and flags, all captured when the lambda was made. The Composer
 * comes from the caller on each invoke, while every other argument stays the one stored at
 * construction.
 */
package com.prilelor.uvnative.presentation.ui.home.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for HomeScreenContent. The seven actions share type Function0, so their order
 * must match HomeScreenContent's parameters; a swap compiles silently.
 */
public final class HomeScreenLambda implements Function2 {
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    public final Function0 seventhAction;
    public final Function1 onEvent;
    /**
     * Flags recorded at capture; the same value is reused on every invoke.
     */
    public final int changed;
    public final HomeScreenState homeScreenState;

    /**
     * Takes the state and onEvent first, then the actions in the order in which they are stored
     * and later passed on.
     */
    public HomeScreenLambda(HomeScreenState homeScreenState, Function1 onEvent, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, Function0 seventhAction, int changed) {
        this.homeScreenState = homeScreenState;
        this.onEvent = onEvent;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Number) flagsObj).intValue();
        // changed gets bit 0 set before updateChangedFlags, so a captured 0 is sent in as 1.
        HomeScreenKt.HomeScreenContent(this.homeScreenState, this.onEvent, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.seventhAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
