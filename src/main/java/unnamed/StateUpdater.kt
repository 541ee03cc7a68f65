/*
 * Applies an incoming value to one Compose MutableState, with kind choosing the branch. A branch
 * stores a text layout, a focus flag, a string or a layout height, calls a stored (String) ->
 * Unit, or answers whether a sheet value change may go ahead. A value of the wrong type throws
 * ClassCastException.
 */
package unnamed

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult

class StateUpdater(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                state.value = p as TextLayoutResult
            }

            1 -> {
                state.value = (p as FocusState).isFocused
            }

            // In this branch the state holds a callback, which is called with the string. The
            // state itself is left unchanged.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (state.value as ((String) -> Unit)).invoke(p as String)
            }

            3 -> {
                state.value = p as String
            }

            4 -> {
                state.value = p as String
            }

            5 -> {
                state.value = p as String
            }

            6 -> {
                state.value = p as String
            }

            7 -> {
                // Returns false only when the new value is Hidden and the state holds false. The
                // state is not written, and this is the only branch that does not return Unit.
                return (p as SheetValue) != SheetValue.Hidden || state.value as Boolean
            }

            8 -> {
                state.value = p as String
            }

            else -> {
                // The height: the lower 32 bits of the packed size
                state.value = (p as LayoutCoordinates).size.height
            }
        }
        return Unit
    }
}
