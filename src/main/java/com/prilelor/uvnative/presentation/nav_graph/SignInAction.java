/*
 * Defers a Google sign-in: holds a SignInViewModel and an Activity and, each time invoke runs,
 * calls signInWithGoogle on the view model with that activity, then returns Unit.
 */
package com.prilelor.uvnative.presentation.nav_graph;

import android.app.Activity;

import com.prilelor.uvnative.presentation.ui.onboarding.google_auth.SignInViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignInAction implements Function0 {
    public final SignInViewModel viewModel;
    public final Activity activity;

    public SignInAction(SignInViewModel viewModel, Activity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.viewModel.signInWithGoogle(this.activity);
        return Unit.INSTANCE;
    }
}
