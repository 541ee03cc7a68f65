/*
 * Draws a small pill-shaped label showing the premium_badge string, in the theme's badge colors
 * and its small label typography.
 */
package com.oblenor.library.designsystem.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R

@Composable
fun PremiumBadge(modifier: Modifier = Modifier) {
    // Background comes before padding in the chain, so the 12dp rounded fill also covers the 6dp
    // and 4dp insets; the caller's modifier is applied outside both.
    Text(
        text = stringResource(R.string.premium_badge),
        modifier = modifier
            .background(color = AppTheme.colors.badgeBackground, RoundedCornerShape(12.dp))
            .padding(horizontal = 6.dp, vertical = 4.dp),
        color = AppTheme.colors.badgeContent,
        style = AppTheme.appTypography.labelSmall
    )
}
