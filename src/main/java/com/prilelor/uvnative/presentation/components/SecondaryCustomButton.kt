/*
 * Draws a filled Material button whose colours come from the arguments first and the theme second.
 * Its content is an optional icon followed by the shared ButtonLoadingContent. A disabled button
 * keeps the content colour but halves the container alpha.
 */
package com.prilelor.uvnative.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme

/**
 * The app's secondary button: like [CustomButton], with an optional leading [icon] drawn with
 * [colorFilter]. Unspecified colours fall back to the theme's secondary and onSecondary.
 */
@Composable
@JvmName("SecondaryCustomButton")
fun SecondaryCustomButton(
    modifier: Modifier,
    text: String,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    icon: Int? = null,
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    colorFilter: ColorFilter? = null,
    onClick: () -> Unit,
) {
    // Color.Unspecified, the default, selects the theme's secondary colour; any specified colour,
    // even a transparent one, is used as given.
    val container = if (backgroundColor.isSpecified) backgroundColor else AppTheme.syraniaColors.secondary
    val content = if (contentColor.isSpecified) contentColor else AppTheme.syraniaColors.onSecondary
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
        // The icon is left out while loading, so only the spinner shows.
        if (icon != null && !isLoading) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = colorFilter,
            )
            // The 8 dp gap is added only together with the icon, so text without an icon starts at
            // the button's own padding.
            Spacer(Modifier.width(8.dp))
        }
        // ButtonLoadingContent gets the resolved content colour, not the raw argument, so loading
        // and text content match the theme fallback.
        ButtonLoadingContent(isLoading, content, text, enabled)(this, currentComposer, 0)
    }
}
