/*
 * Returns a composable lambda, rather than being composable itself, that draws one rating line:
 * the caller's store icon, a star and the label, vertically centered with 14 dp side and 8 dp top
 * and bottom padding. The icon Painter has to be created by the caller, while the star's
 * painterResource call runs inside the lambda. Building the lambda therefore needs no composition,
 * but it must be invoked during composition.
 */
package com.prilelor.uvnative.presentation.ui.paywall.rated_paywall

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R

/**
 * A row showing a store icon, a rating star and the rating label.
 */
fun RatedStarRow(
    icon: Painter,
    label: String,
): @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tint repaints the caller's icon in the theme's primary text color, replacing the
        // painter's own colors, so any store logo shows in that one color.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.colors.textPrimary,
        )
        Spacer(Modifier.width(8.dp))
        // Unlike the store icon, the star uses a fixed color literal instead of a theme color, so
        // it looks the same in every theme.
        Icon(
            painter = painterResource(R.drawable.ic_paywall_rate_star),
            contentDescription = "Star Rating",
            modifier = Modifier.size(20.dp),
            tint = Color(0xFFFFC115),
        )
        Spacer(Modifier.width(4.dp))
        // The explicit fontSize and fontWeight take precedence over the matching values in
        // bodyLarge; the style still supplies everything else.
        Text(
            text = label,
            color = AppTheme.colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            style = AppTheme.typography.bodyLarge,
        )
    }
}
