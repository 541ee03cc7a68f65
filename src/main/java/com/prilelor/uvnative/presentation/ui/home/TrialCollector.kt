/*
 * Copies trial eligibility and currency from each emitted Trial into homeState, leaving every
 * other field unchanged through copy.
 */
package com.prilelor.uvnative.presentation.ui.home

import com.prilelor.uvnative.presentation.ui.pricing.Trial
import kotlinx.coroutines.flow.FlowCollector

internal class TrialCollector(private val viewModel: HomeViewModel) : FlowCollector<Trial> {
    override suspend fun emit(trial: Trial) {
        viewModel.homeState.value = viewModel.homeState.value.copy(
            isTrialEligible = trial.isEligible,
            trialCurrency = trial.currency
        )
    }
}
