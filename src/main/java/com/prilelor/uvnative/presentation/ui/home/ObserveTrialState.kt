package com.prilelor.uvnative.presentation.ui.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun HomeViewModel.observeTrialState() {
    viewModelScope.launch {
        // Only Expired and Active are copied into state; any other trial state keeps the previous
        // value.
        trialRepository.trialState.collect { trialState ->
            when (trialState) {
                is TrialRepository.TrialState.Expired -> {
                    homeState.value = homeState.value.copy(trialState = trialState)
                }

                is TrialRepository.TrialState.Active -> {
                    homeState.value = homeState.value.copy(trialState = trialState)
                }

                else -> Unit
            }
        }
    }
}
