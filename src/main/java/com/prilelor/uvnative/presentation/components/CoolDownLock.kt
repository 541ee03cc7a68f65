/*
 * Draws a fixed 184 dp badge: a determinate ring and a centred icon stacked in one box, both in
 * the theme's primary colour.
 */
package com.prilelor.uvnative.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltarel.R
import com.syrania.library.designsystem.theme.AppTheme

/**
 * Takes the connect button's place while the free-session cooldown runs: a ring showing the
 * [progress] still remaining (1 = just started, 0 = over) around the cooldown icon.
 */
@Composable
fun CoolDownLock(
    modifier: Modifier = Modifier,
    progress: Float,
) {
    val colors = AppTheme.syraniaColors
    Box(modifier = modifier.size(184.dp), contentAlignment = Alignment.Center) {
        // The progress is clamped to 0..1, so 1.3 draws a full ring and -0.2 an empty one.
        CircularProgressIndicator(
            progress = { progress.coerceIn(0f, 1f) },
            modifier = Modifier.fillMaxSize(),
            color = colors.primary,
            strokeWidth = 6.dp,
            trackColor = colors.outline,
        )
        // The 56 dp icon leaves the ring visible around it, and its description is the cooldown
        // title string.
        Icon(
            painter = painterResource(R.drawable.ic_cooldown_premium),
            contentDescription = stringResource(R.string.home_cooldown_title),
            modifier = Modifier.size(56.dp),
            tint = colors.primary,
        )
    }
}
