/*
 * Draws the connect control as two nested circles: a 184 dp outlined ring with 12 dp padding, and
 * inside it a 160 dp clickable power button. Both read the same isConnected and the theme colours,
 * so ring colour, fill, icon tint and icon description switch together.
 */
package com.prilelor.uvnative.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltarel.R
import com.syrania.library.designsystem.theme.AppTheme

/**
 * The home screen's connect control: the power button inside a ring that takes the primary colour
 * while connected.
 */
@Composable
fun VpnModule(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    isConnected: Boolean,
) {
    val colors = AppTheme.syraniaColors
    // Order matters: the border is drawn at the full 184 dp before padding shrinks the content
    // area to 184 - 2 × 12 = 160 dp, exactly the power button's size.
    Box(
        modifier = modifier
            .size(184.dp)
            .border(2.dp, if (isConnected) colors.primary else colors.outline, CircleShape)
            .padding(12.dp),
        contentAlignment = Alignment.Center,
    ) {
        VpnPowerButton(isConnected = isConnected, onClick = onClick)
    }
}

/**
 * Round power button; a tap connects or disconnects through [onClick].
 */
@Composable
fun VpnPowerButton(
    modifier: Modifier = Modifier,
    isConnected: Boolean,
    onClick: () -> Unit,
) {
    val colors = AppTheme.syraniaColors
    // clip comes before clickable, so the press ripple is cut to the circle instead of a square.
    Box(
        modifier = modifier
            .size(160.dp)
            .clip(CircleShape)
            .background(if (isConnected) colors.primary else colors.surface, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The description names the current state: the connected wording while connected,
        // otherwise the tap-to-connect prompt.
        Icon(
            painter = painterResource(R.drawable.ic_help_power_button),
            contentDescription = stringResource(
                if (isConnected) R.string.connected_title else R.string.home_connecting_text_tap_to_connect
            ),
            modifier = Modifier.size(56.dp),
            tint = if (isConnected) colors.onPrimary else colors.onSurface,
        )
    }
}
