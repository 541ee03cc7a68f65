package com.prilelor.uvnative.presentation.ui.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun HomeViewModel.observeTrialState() {
    viewModelScope.launch {
        // Each trial emission copies eligibility and currency into the home state.
        trialRepository.state.collect(TrialCollector(viewModel = this@observeTrialState))
    }
}
