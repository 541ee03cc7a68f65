/*
 * Supplies button content that shows a 24dp circular spinner while loading and otherwise the text
 * label, both drawn in the given color. An instance acts as a RowScope composable function. invoke
 * casts the stored lambda to ComposableLambda and calls it with the caller's scope, composer and
 * changed flags, so it has to be called from within composition.
 */
package com.prilelor.uvnative.presentation.components

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme

class ButtonLoadingContent(
    private val isLoading: Boolean,
    private val loadingColor: Color,
    private val label: String,
    private val isEnabled : Boolean
) : Function3<RowScope, Composer, Int, Unit> {

    // Button content: a spinner while loading, otherwise the label (dimmed when disabled).
    private val content: @Composable RowScope.() -> Unit = {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.width(24.dp).height(24.dp),
                color = loadingColor,
                strokeWidth = 2.5.dp
            )
        } else {
            // A disabled button keeps the same color at 70% alpha, and isEnabled has no effect
            // while the spinner is shown.
            Text(
                text = label,
                color = if (isEnabled) loadingColor else loadingColor.copy(alpha = 0.7f),
                style = AppTheme.appTypography.labelLarge
            )
        }
    }

    // Runs the composable content with the caller's composer.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        recomposeScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        (content as ComposableLambda).invoke(recomposeScope, composer, changed)
    }

}
