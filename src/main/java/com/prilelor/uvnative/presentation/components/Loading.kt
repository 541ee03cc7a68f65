/*
 * Fills whatever space the caller gives it and centers a 36dp indeterminate circular spinner,
 * drawn with a 2.5dp stroke in the theme's primary color.
 */
package com.prilelor.uvnative.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme

/**
 * The caller's modifier comes before fillMaxSize, so callers can add padding or a background, but
 * the box still expands to all space it is offered.
 */
@Composable fun Loading(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(36.dp),
            color = AppTheme.syraniaColors.primary,
            strokeWidth = 2.5.dp
        )
    }
}
