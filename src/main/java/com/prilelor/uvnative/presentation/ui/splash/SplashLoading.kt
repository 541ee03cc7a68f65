/*
 * Draws the splash loading state: a full-screen background chosen by the theme's dark flag, a
 * centred logo tinted to the theme, and a small progress indicator near the bottom edge. Children
 * stack in Box order, so the logo and the indicator paint over the background.
 */
package com.prilelor.uvnative.presentation.ui.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.LocalDarkTheme
import com.soltarel.R

@Composable
fun SplashLoading(modifier: Modifier = Modifier) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {



        // LocalDarkTheme picks between the two background drawables; ContentScale.Crop scales each
        // one to cover the whole screen and trims the edges whose aspect ratio differs.
        if (LocalDarkTheme.current) {
            Image(
                painter = painterResource(R.drawable.bg_splash_dark),
                contentDescription = stringResource(R.string.see_more),
                modifier = Modifier.fillMaxSize().zIndex(0f),
                contentScale = ContentScale.Crop
            )

        } else {
            Image(
                painter = painterResource(R.drawable.bg_splash),
                contentDescription = stringResource(R.string.see_more),
                modifier = Modifier.fillMaxSize().zIndex(0f),
                contentScale = ContentScale.Crop
            )

        }
        // The padding is applied outside the 36dp size, so the indicator itself stays 36dp and,
        // once aligned to BottomCenter, sits 40dp above the bottom edge.
        val modifier = Modifier
            .padding(bottom = 40.dp)
            .width(36.dp)
            .height(36.dp)
        // Tinted with the theme's text colour, so a single drawable matches both the dark and the
        // light background; only its width is fixed, at 157dp.
        Image(
            painter = painterResource(R.drawable.ic_logo_splash),
            contentDescription = stringResource(R.string.see_more),
            contentScale = ContentScale.Crop,
            modifier = Modifier.zIndex(0f).width(157.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.text)
        )

        CircularProgressIndicator(
            color = AppTheme.colors.accent,
            modifier = modifier
                .align(Alignment.BottomCenter),
            strokeWidth = 2.5.dp,
        )
    }
}
