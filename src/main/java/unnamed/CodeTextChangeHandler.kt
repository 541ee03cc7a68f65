/*
 * Handles an edit to one field: keeps only the last character, moves focus forward after input or
 * back after clearing, then reports the list.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class CodeTextChangeHandler(
    private val digits: SnapshotStateList<String?>,
    private val index: Int,
    private val focusManager: FocusManager,
    private val onComplete: (List<String?>) -> Unit
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        // Typing 7 into a field holding 3 gives 37, which is stored as 7; clearing the field
        // stores an empty string, not null.
        val singleChar = newValue.takeLast(1)
        digits[index] = singleChar

        when {
            newValue.isNotEmpty() && index < 4 -> {
                focusManager.moveFocus(FocusDirection.Next)
            }

            newValue.isEmpty() && index > 0 -> {
                focusManager.moveFocus(FocusDirection.Previous)
            }
        }
        onComplete(digits)
    }
}
