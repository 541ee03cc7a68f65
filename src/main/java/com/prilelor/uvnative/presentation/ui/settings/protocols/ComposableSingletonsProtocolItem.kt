/*
 * Holds the two composable content lambdas that ProtocolItem gives to AnimatedVisibility. Because
 * they are top-level values, the same instances are reused on every recomposition. One draws the
 * accent-tinted check icon for the selected protocol, and the other draws a rounded badge with the
 * recommended label.
 */
package com.prilelor.uvnative.presentation.ui.settings.protocols

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R

/**
 * This runs in AnimatedVisibilityScope because it is passed as AnimatedVisibility content; the
 * content description lets screen readers announce the selected protocol.
 */
internal val selectedIconLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_checked_circle),
        contentDescription = stringResource(R.string.selected_protocol),
        tint = AppTheme.colors.accent,
    )
}

/**
 * Background comes before padding, so the badge color fills the 8 by 4 dp area around the text and
 * not just the glyphs.
 */
internal val recommendedBadgeLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        modifier = Modifier
            .background(
                color = AppTheme.colors.badgeBackground,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        text = stringResource(R.string.recommended_protocol),
        color = AppTheme.colors.accent,
        style = AppTheme.typography.labelStyle,
    )
}
