package com.prilelor.uvnative.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syrania.library.designsystem.theme.AppTheme

/**
 * Header of a secondary screen: the title centred on the row, with the navigation icon (a back
 * button) at its start.
 */
@Composable
fun SecondaryHeader(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Box(modifier = Modifier.align(Alignment.CenterStart)) {
            navigationIcon()
        }
        Text(
            text = title,
            style = AppTheme.typography.topBarTitle,
            color = AppTheme.colors.textPrimary,
        )
    }
}
