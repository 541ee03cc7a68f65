/*
 * Draws a row of five square code fields, each bound by index to a shared digit list and a shared
 * focus-state list, so both lists need at least five entries. Each field gets its own handlers.
 * Key events go to CodeInputKeyHandler. Focus changes are written into focusStates. Edits go
 * through CodeTextChangeHandler, which stores one character, moves focus and passes the digit list
 * to onCodeChange. On the keyboard, Next moves focus forward from the first four fields, and Done
 * on the last field clears focus. Any non-empty code string puts every field into the error state.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme

@Composable
fun CodeInputFields(
    digits: SnapshotStateList<String?>,
    focusManager: FocusManager,
    code: String,
    onCodeChange: (List<String?>) -> Unit,
    focusStates: SnapshotStateList<Boolean>
) {
    // SpaceBetween spreads the five fixed 58 dp fields across the full width, so the gaps between
    // them grow or shrink with the row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        (0 until 5).forEach { index ->
            val onKeyEvent = remember(digits[index], index, digits, focusManager) {
                // The key includes the current digit, so a new key handler is built whenever this
                // field's value changes and it never holds a stale digit.
                CodeInputKeyHandler(
                    digit = digits[index],
                    index = index,
                    digits = digits,
                    focusManager = focusManager
                )
            }
            // Square 58 dp box; the background is a plain rectangle drawn behind the field's own
            // circular outline.
            val newCodeInputModifier = Modifier
                .size(58.dp)
                .background(
                    color = AppTheme.appColors.fieldBackground,
                    shape = RectangleShape
                )
                .onKeyEvent(onKeyEvent)
                .onFocusChanged(
                    remember(index) {
                        // Remembered per index so the focus callback keeps its identity across
                        // recompositions; it only writes this field's slot in focusStates.
                        CodeInputHandler(
                            focusStates = focusStates,
                            index = index
                        )
                    }
                )
            // A null slot is shown as an empty field.
            OutlinedTextField(
                value = digits[index] ?: "",
                onValueChange = remember(digits, index, focusManager, onCodeChange) {
                    // Rebuilt when the list, the focus manager or the callback instance changes,
                    // so edits always reach the current onCodeChange.
                    CodeTextChangeHandler(
                        digits = digits,
                        index = index,
                        focusManager = focusManager,
                        onComplete = onCodeChange
                    )
                },
                enabled = true,
                modifier = newCodeInputModifier,
                textStyle = AppTheme.typography.title.copy(textAlign = TextAlign.Center),
                isError = code.isNotEmpty(),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrectEnabled = true,
                    keyboardType = KeyboardType.Number,
                    imeAction = if (index < 4) ImeAction.Next else ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onNext = remember(index, focusManager) {
                        // Only indexes 0 to 3 offer Next, so this handler runs only there; the
                        // last field, index 4, shows Done and uses ActionLambda instead.
                        CodeInputNextAction(
                            focusManager = focusManager,
                            index = index
                        )
                    },
                    onDone = remember(focusManager) { ActionLambda(focusManager) }
                ),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = AppTheme.appColors.primary,
                    unfocusedTextColor = AppTheme.appColors.primary,
                    disabledTextColor = AppTheme.appColors.primary,
                    disabledContainerColor = Color.Transparent,
                    cursorColor = AppTheme.appColors.accent,
                    focusedBorderColor = AppTheme.appColors.primary,
                    unfocusedBorderColor = AppTheme.appColors.primary,
                    errorBorderColor = AppTheme.appColors.error
                ),
                singleLine = true,
                maxLines = 1,
                shape = CircleShape
            )
        }
    }
}
