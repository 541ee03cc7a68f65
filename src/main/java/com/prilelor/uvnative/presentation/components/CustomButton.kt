package com.prilelor.uvnative.presentation.components

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import com.syrania.library.designsystem.theme.AppTheme

/**
 * The app's primary button: a filled button showing [text], or a spinner while [isLoading].
 * Unspecified colours fall back to the theme's primary and onPrimary. [colorIndex] is taken for
 * the callers' signature; no caller sets it.
 */
@Composable
@JvmName("CustomButton")
fun CustomButton(
    modifier: Modifier,
    text: String,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    colorIndex: Int = 0,
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    val container = if (backgroundColor.isSpecified) backgroundColor else AppTheme.syraniaColors.primary
    val content = if (contentColor.isSpecified) contentColor else AppTheme.syraniaColors.onPrimary
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = container,
            contentColor = content,
            disabledContainerColor = container.copy(alpha = 0.5f),
            disabledContentColor = content,
        ),
    ) {
        ButtonLoadingContent(isLoading, content, text, enabled)(this, currentComposer, 0)
    }
}
