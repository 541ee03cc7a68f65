/*
 * Renders a drawable resource as a fixed-size decorative image; the own-config row passes its
 * checkmark here at 20.dp.
 */
package com.prilelor.uvnative.presentation.ui.home.locations

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * Draws [drawableRes] as a square image of [size].
 */
@Composable
fun IconView(
    modifier: Modifier = Modifier,
    drawableRes: Int,
    size: Dp,
) {
    // With a null contentDescription, screen readers skip the icon.
    Image(
        painter = painterResource(id = drawableRes),
        contentDescription = null,
        modifier = modifier.size(size),
    )
}
