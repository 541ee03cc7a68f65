/*
 * Draws a full-screen background image, picked by the current dark-theme flag, with the theme
 * background colour painted behind it. SyraniaBackground just forwards to the same drawing.
 */
package com.oblenor.library.designsystem.theme

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.zIndex
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.LocalDarkTheme
import com.soltarel.R

@Composable
fun drawBackground() {

    // Reading the composition local makes this recompose and switch images whenever the provided
    // dark-theme value changes.
    val bgImageId =
        if (LocalDarkTheme.current) R.drawable.bg_normal_dark
        else R.drawable.bg_normal_light

    // FillBounds stretches the image to the whole area without keeping its aspect ratio. The
    // colour behind it shows through any transparent pixels, and zIndex 0 keeps it under siblings
    // that have a higher zIndex.
    Image(
        painter = painterResource(id = bgImageId),
        contentDescription = "bg",
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.syraniaColors.background, RectangleShape)
            .zIndex(0f),
        contentScale = ContentScale.FillBounds
    )
}

/**
 * The same background under the name the screens call.
 */
@Composable
fun SyraniaBackground() = drawBackground()
