/*
 * Drives a TV pairing flow as a step machine held in one StateFlow: Scanning, then LookingUp, then
 * Confirming, then Deciding, then Approved or Denied, with Error reachable from either network
 * call. lookup must run while Scanning, and decide only acts once a lookup has reached Confirming.
 * Both calls move the step forward at once, so repeated taps are ignored, then do the use-case
 * work on the injected dispatcher. Failures go through showError, which also supplies a fallback
 * message.
 */
package com.prilelor.uvnative.presentation.ui.pairtv

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrania.library.network.utils.Resource
import com.prilelor.uvnative.domain.use_case.deviceauth.DecideDeviceCodeUseCase
import com.prilelor.uvnative.domain.use_case.deviceauth.DeviceAuthError
import com.prilelor.uvnative.domain.use_case.deviceauth.LookupDeviceCodeUseCase
import com.prilelor.uvnative.presentation.ui.pairtv.pairtv.PairTvScreenState
import com.prilelor.uvnative.presentation.ui.pairtv.pairtv.PairTvStep
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.prilelor.uvnative.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class PairTvViewModel @Inject constructor(
    private val lookupUseCase: LookupDeviceCodeUseCase,
    private val decideUseCase: DecideDeviceCodeUseCase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Every change to the screen goes through update on this flow, while the UI reads it through
     * the read-only state below.
     */
    internal val mutableState = MutableStateFlow(PairTvScreenState())
    val state: StateFlow<PairTvScreenState> = mutableState.asStateFlow()

    /** Looks up the scanned or typed code and moves on to confirmation. */
    fun lookup(code: String, manual: Boolean) {
        // Only act while scanning.
        if (mutableState.value.step != PairTvStep.Scanning) return
        // An empty code never reaches the server and goes straight to the Error step.
        if (code.isEmpty()) {
            return showError(
                DeviceAuthError.Other,
                "Something went off track. Please try again soon — everything’s safe and secure."
            )
        }

        // Leaving Scanning before the coroutine starts makes a second lookup call fail the guard
        // above, and the previous error text and incorrect-code flag are cleared.
        mutableState.update { it.copy(step = PairTvStep.LookingUp, userCode = code, errorMessage = "", isCodeIncorrect = false) }

        viewModelScope.launch {
            val response = withContext(dispatcher) { lookupUseCase.lookup(code) }
            when (response) {
                is Resource.Success -> {
                    // A Success with null data throws here instead of reaching Confirming.
                    val info = requireNotNull(response.data)
                    mutableState.update { it.copy(step = PairTvStep.Confirming, deviceName = info.deviceName) }
                }

                is Resource.Error -> {
                    val msg = response.message ?: ""
                    val type = DeviceAuthError.fromCode(response.code, response.description)
                    // A scanned code the server does not know is not shown as an error; scanning
                    // resumes with isCodeIncorrect set.
                    if (type == DeviceAuthError.CodeNotFound && !manual) {
                        // Unknown code from a scan: go back to scanning.
                        mutableState.update { it.copy(step = PairTvStep.Scanning, isCodeIncorrect = true) }
                    } else {
                        showError(type, msg)
                    }
                }

                is Resource.Loading -> Unit
            }
        }
    }

    /** Approve or deny the pending request for [PairTvScreenState.userCode]. */
    fun decide(approve: Boolean) {
        // The snapshot is taken before the step changes, so the code that is sent is the one the
        // user confirmed.
        val snapshot = mutableState.value
        if (snapshot.step != PairTvStep.Confirming) return
        // Deciding blocks a second decide call until this request finishes.
        mutableState.update { it.copy(step = PairTvStep.Deciding) }

        viewModelScope.launch {
            val response = withContext(dispatcher) {
                decideUseCase.decide(snapshot.userCode, approve)
            }
            when (response) {
                is Resource.Success -> {
                    requireNotNull(response.data)
                    // The final step follows the user's choice, not anything in the response.
                    mutableState.update { it.copy(step = if (approve) PairTvStep.Approved else PairTvStep.Denied) }
                }

                is Resource.Error -> {
                    val msg = response.message ?: ""
                    showError(DeviceAuthError.fromCode(response.code, response.description), msg)
                }

                is Resource.Loading -> Unit
            }
        }
    }

    /**
     * A blank message, such as "" from a null server message, is replaced by the generic text.
     */
    private fun showError(error: DeviceAuthError, message: String) {
        mutableState.update {
            it.copy(
                step = PairTvStep.Error,
                error = error,
                errorMessage = if (message.isBlank()) "Something went off track. Please try again soon — everything’s safe and secure." else message
            )
        }
    }

    companion object {
        /**
         * Example: "ab-12 cd34ef" becomes "AB-12 CD34EF", then "AB12CD34EF" once non-alphanumerics
         * are dropped, then "AB12CD34" after taking eight characters.
         */
        fun normalizeCode(input: String): String =
            input.uppercase().filter { it.isLetterOrDigit() }.take(8)
    }
}
