/*
 * Shows a short text as a small rounded chip in the theme's highlight colours. The caller's
 * modifier sets its position and any extra sizing.
 */
package com.prilelor.uvnative.presentation.ui.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme

/**
 * Short message on a highlighted chip, shown beside a row for a moment (for example "copied").
 */
@Composable
fun HighlightedMsg(modifier: Modifier = Modifier, msg: String) {
    // background is applied before padding, so the highlight also fills the 8 by 4 dp inset around
    // the text.
    Text(
        text = msg,
        modifier = modifier
            .background(AppTheme.colors.highlight, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = AppTheme.colors.textHighlight,
        style = AppTheme.typography.labelSmall
    )
}
