/*
 * Turns pairing-screen events into view-model calls and into direct updates of the view model's
 * mutable state flow. Scanned codes and submitted codes are normalized and passed to lookup, while
 * approvals and denials go to decide. Manual edits and dismissals rewrite the screen state in
 * place.
 */
package com.prilelor.uvnative.presentation.nav_graph

import android.net.Uri
import com.prilelor.uvnative.presentation.ui.pairtv.PairTvViewModel
import com.prilelor.uvnative.presentation.ui.pairtv.pairtv.PairTvEvent
import com.prilelor.uvnative.presentation.ui.pairtv.pairtv.PairTvScreenState
import com.prilelor.uvnative.presentation.ui.pairtv.pairtv.PairTvStep
import kotlinx.coroutines.flow.update

class PairTvEventFunction(private val viewModel: PairTvViewModel) : (PairTvEvent) -> Unit {
    override fun invoke(event: PairTvEvent) {
        val state = viewModel.mutableState
        when (event) {
            is PairTvEvent.CodeScanned -> {
                val raw = event.url
                // Accept either a full pair URL or a bare code.
                val code = runCatching { Uri.parse(raw).getQueryParameter("code") }.getOrNull()
                viewModel.lookup(PairTvViewModel.normalizeCode(code ?: raw), manual = false)
            }

            is PairTvEvent.ManualCodeChanged -> {
                val normalized = PairTvViewModel.normalizeCode(event.code)
                // Each edit stores the normalized code and clears isCodeIncorrect.
                state.update { it.copy(manualCode = normalized, isCodeIncorrect = false) }
            }

            PairTvEvent.ManualCodeSubmitted -> {
                val current = state.value
                // A submit is ignored unless the stored code has exactly 8 characters and the step
                // is still Scanning, so no lookup starts from any other step.
                if (current.manualCode.length == 8 && current.step == PairTvStep.Scanning) {
                    viewModel.lookup(current.manualCode, manual = true)
                }
            }

            PairTvEvent.Approved -> viewModel.decide(approve = true)
            PairTvEvent.Denied -> viewModel.decide(approve = false)

            PairTvEvent.Dismissed -> {
                val current = state.value
                state.update {
                    // The step is read from state taken before the update. Dismissing from Error
                    // resets to defaults but keeps the typed manual code, and any other step
                    // resets everything.
                    if (current.step == PairTvStep.Error) {
                        PairTvScreenState(manualCode = current.manualCode)
                    } else {
                        PairTvScreenState()
                    }
                }
            }
        }
    }
}
