/*
 * Supplies one of three values derived from a SignInViewModel, chosen by kind. Kind 0 returns the
 * context repository's last config. Kind 1 returns a new MutableStateFlow holding an
 * OnboardingState built from that config. Any other kind returns the result of FlowKt.c applied to
 * the view model's UI state flow.
 */
package com.prilelor.uvnative.presentation.ui.onboarding.google_auth;

import com.prilelor.uvnative.data.repository.splash.ContextRepository;
import com.prilelor.uvnative.presentation.ui.onboarding.OnboardingState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SignInViewModelSupplier implements Function0 {
    // Selects which value this supplier produces.
    public final int kind;
    public final SignInViewModel viewModel;

    public SignInViewModelSupplier(SignInViewModel signInViewModel, int supplier) {
        this.kind = supplier;
        this.viewModel = signInViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.viewModel.contextRepository.getLastConfig();
            case 1:
                SignInViewModel signInViewModel = this.viewModel;
                ContextRepository contextRepository = signInViewModel.contextRepository;
                // getLastConfig is called once per URL, so the three URLs come from three separate
                // reads of the config.
                return StateFlowKt.MutableStateFlow(new OnboardingState(2687, contextRepository.getLastConfig().getPrivacyPolicyUrl(), contextRepository.getLastConfig().getReferAndEarnUrl(), contextRepository.getLastConfig().getTermOfServiceUrl()));
            default:
                return FlowKt.c(this.viewModel.getUiStateFlow());
        }
    }
}
