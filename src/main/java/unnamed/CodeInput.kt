package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager

/**
 * Five-digit code entry used by the e-mail and delete-account verification screens. The digits
 * live in the caller's [code] list; every edit reports the whole list through [onCodeChanged].
 * A non-empty [email] value is handed to the fields as their error marker.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CodeInput(
    code: SnapshotStateList<String>,
    email: String,
    modifier: Modifier = Modifier,
    onCodeChanged: (List<String>) -> Unit
) {
    val focusManager = LocalFocusManager.current
    val focusStates = remember { mutableStateListOf(false, false, false, false, false) }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CodeInputFields(
            digits = code as SnapshotStateList<String?>,
            focusManager = focusManager,
            code = email,
            onCodeChange = { digits -> onCodeChanged(digits.map { it ?: "" }) },
            focusStates = focusStates
        )
    }
}

/**
 * Backspace on an empty field clears the previous digit and moves focus back to it. Every other
 * key is left to the text field.
 */
internal class CodeInputKeyHandler(
    private val digit: String?,
    private val index: Int,
    private val digits: SnapshotStateList<String?>,
    private val focusManager: FocusManager
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.type == KeyEventType.KeyDown && event.key == Key.Backspace && digit.isNullOrEmpty() && index > 0) {
            digits[index - 1] = ""
            focusManager.moveFocus(FocusDirection.Previous)
            return true
        }
        return false
    }
}
