/*
 * Field callbacks: one copies a field's focus state into a shared list at its index, and the other
 * moves focus forward when Next is pressed.
 */
package unnamed

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState

internal class CodeInputHandler(
    private val focusStates: SnapshotStateList<Boolean>,
    private val index: Int
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // The index must lie inside focusStates or this throws; the slot is overwritten on every
        // focus event, including loss of focus.
        focusStates[index] = focusState.isFocused
    }
}

// Moves focus to the following field unless this is the last one.
internal class CodeInputNextAction(
    private val focusManager: FocusManager,
    private val index: Int
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        if (index < 4) {
            focusManager.moveFocus(FocusDirection.Next)
        }
    }
}
