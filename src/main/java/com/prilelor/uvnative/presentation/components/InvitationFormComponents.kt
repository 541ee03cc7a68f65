/*
 * Building blocks of the invitation form. Text travels as UiText and becomes a string only inside
 * composition through asString, which returns the held string or looks up the resource, so callers
 * can mix literal and resource text. Labels, field and button take their colours and type styles
 * from AppTheme, and PrimaryButton hands its work to CustomButton at full width.
 */
package com.prilelor.uvnative.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme

/** The text a [UiText] stands for. */
@Composable
fun UiText.asString(): String = when (this) {
    is UiText.DynamicString -> value
    is UiText.StringResource -> stringResource(resId)
}

/** Screen title row of the invitation form. */
@Composable
fun ArrowBackHeaderView(messageResource: UiText, modifier: Modifier = Modifier) {
    // The 16 dp horizontal inset matches the one used by the label and the field, so the title
    // lines up with them.
    Text(
        text = messageResource.asString(),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.headline,
        modifier = modifier.padding(horizontal = 16.dp)
    )
}

/** Secondary-coloured body text. */
@Composable
fun UvSecondaryText(modifier: Modifier = Modifier, text: UiText, textAlign: TextAlign? = null) {
    Text(
        text = text.asString(),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.body,
        textAlign = textAlign,
        modifier = modifier
    )
}

/** Label shown above an input field. */
@Composable
fun InputLabel(text: UiText) {
    // The 16 dp top and 8 dp bottom padding put the label closer to the field below it than to
    // what is above.
    Text(
        text = text.asString(),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.label,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp)
    )
}

/**
 * Outlined single-line field bound to [value]. With [showClearText] a clear icon shows while the
 * field holds text; it empties the field through [onValueChange]. With [isError] the field is marked
 * as failed and shows [errorMessage] under it.
 */
@Composable
fun OutLinedEditText(
    onValueChange: (String) -> Unit,
    value: MutableState<String>,
    hint: UiText,
    showClearText: Boolean = false,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    errorMessage: String = "",
) {
    // The field never writes to value; typed text reaches the caller only through onValueChange,
    // which must update value for the new text to show.
    OutlinedTextField(
        value = value.value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        placeholder = { Text(text = hint.asString(), color = AppTheme.colors.textSecondary) },
        singleLine = true,
        trailingIcon = if (showClearText && value.value.isNotEmpty()) {
            {
                // Clearing is an ordinary edit to an empty string, so the caller's handler stays
                // the one place that changes the state; once the field is empty the icon
                // disappears.
                IconButton(onClick = { onValueChange("") }) {
                    // With a null contentDescription, accessibility services get no label for the
                    // clear button.
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = AppTheme.colors.iconTint)
                }
            }
        } else null,
        isError = isError,
        supportingText = if (isError) { { Text(text = errorMessage) } } else null,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = AppTheme.colors.textPrimary,
            unfocusedTextColor = AppTheme.colors.textPrimary,
            cursorColor = AppTheme.colors.textPrimary
        )
    )
}

/** The form's main button: a full-width [CustomButton]. */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    titleButton: UiText,
    isEnable: Boolean = true,
    isLoading: Boolean = false
) {
    // When isEnable is false, CustomButton draws the container at half alpha.
    CustomButton(
        modifier = modifier.fillMaxWidth(),
        text = titleButton.asString(),
        enabled = isEnable,
        isLoading = isLoading,
        onClick = onClick
    )
}

/** Plain text button that skips a step. */
@Composable
fun SkipButton(modifier: Modifier = Modifier, textButton: Int, onClick: () -> Unit) {
    // textButton is a string resource id, unlike the UiText taken by the other components here.
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text = stringResource(textButton), color = AppTheme.colors.textSecondary, style = AppTheme.typography.label)
    }
}
