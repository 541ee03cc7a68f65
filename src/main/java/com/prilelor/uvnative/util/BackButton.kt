/*
 * Draws a round, tappable back control: a theme-coloured disc with a centred, tinted arrow icon
 * whose accessibility label comes from a string resource, and it calls the supplied callback on
 * tap.
 */
package com.prilelor.uvnative.util

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R

/**
 * Round 48dp back button with a tinted 24dp arrow-left icon.
 * The caller supplies the [onBackClick] callback.
 */
@Composable
@JvmName("BackButton")
fun BackButton(
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.backButtonBackground,
    contentColor: Color = AppTheme.colors.backButtonIcon,
    onBackClick: () -> Unit,
) {
    // Order matters here: size fixes the 48dp box, background paints the circle, and clip comes
    // before clickable so the press ripple is cut to the circle instead of showing square corners.
    Box(
        modifier = modifier
            .size(48.dp)
            .background(backgroundColor, CircleShape)
            .clip(CircleShape)
            .clickable(onClick = onBackClick),
        contentAlignment = Alignment.Center,
    ) {
        // The 24dp icon is centred in the 48dp box by contentAlignment, and ColorFilter.tint
        // recolours the drawable to contentColor while keeping its alpha, so the arrow's own
        // colours are ignored.
        Image(
            painter = painterResource(R.drawable.arrow_left),
            contentDescription = stringResource(R.string.subscription_general_cta_back),
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(contentColor),
        )
    }
}
