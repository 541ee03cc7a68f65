/*
 * Every mode except 1 stores the text in the shared state and then passes it to onChange. Mode 1,
 * which the secondary constructor selects, sends the text to onChange wrapped in
 * SettingsEvent.ChangeBaseURL and then sets the state to false. The state's Any? type therefore
 * holds either text or a flag.
 */
package com.prilelor.uvnative.presentation.components

import androidx.compose.runtime.MutableState
import com.prilelor.uvnative.presentation.ui.settings.settings_main.SettingsEvent

class TextChangeHandler(
    private val mode: Int,
    private val state: MutableState<
            Any?>,
    private val onChange: (
        Any?) -> Unit
) : (String) -> Unit {

    // Mode 1: submits a new base URL and closes the dialog.
    constructor(
        onChange: (
            Any?) -> Unit,
        state: MutableState<
                Any?>
    ) : this(1, state, onChange)

    override fun invoke(text: String) {
        when (mode) {
            0 -> {
                state.value = text
                onChange(text)
            }
            1 -> {
                onChange(SettingsEvent.ChangeBaseURL(text))
                state.value = false
            }
            else -> {
                state.value = text
                onChange(text)
            }
        }
    }
}
