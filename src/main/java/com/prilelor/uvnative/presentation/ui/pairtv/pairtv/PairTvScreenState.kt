/*
 * Holds the pair-TV screen's immutable UI state. It defaults to the scanning step, with empty
 * strings, no error and the code not flagged as incorrect.
 */
package com.prilelor.uvnative.presentation.ui.pairtv.pairtv

import com.prilelor.uvnative.domain.use_case.deviceauth.DeviceAuthError

data class PairTvScreenState(
    val step: PairTvStep = PairTvStep.Scanning,
    val manualCode: String = "",
    val userCode: String = "",
    val deviceName: String = "",
    val errorMessage: String = "",
    val error: DeviceAuthError = DeviceAuthError.None,
    val isCodeIncorrect: Boolean = false,
) {
    companion object
}
