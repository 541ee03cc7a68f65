/*
 * A function object that, on each call, joins the shared digit list, strips every non-digit
 * character and sends the result to onEvent as OnCodeValuesChange. The list argument it receives
 * is ignored.
 */
package com.prilelor.uvnative.presentation.ui.delete_account

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterEvent

internal class CodeInputChangeAction(
    private val onEvent: (LoginRegisterEvent) -> Unit,
    private val codeDigits: SnapshotStateList<String>,
    private val mode: Int,
) : (SnapshotStateList<String>) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") list: SnapshotStateList<String>) {
        when (mode) {
            0 -> {
                // For example, entries "1", "a", "2" and "" join to "1a2" and filter to "12", and
                // an empty list yields an empty string.
                val filtered = codeDigits.joinToString(separator = "") { it }.replace(Regex("[^\\d]"), "")
                onEvent(LoginRegisterEvent.OnCodeValuesChange(filtered))
            }
            else -> {
                val filtered = codeDigits.joinToString(separator = "") { it }.replace(Regex("[^\\d]"), "")
                onEvent(LoginRegisterEvent.OnCodeValuesChange(filtered))
            }
        }
    }
}
