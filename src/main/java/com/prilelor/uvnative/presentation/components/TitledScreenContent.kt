/*
 * Lays out a full-screen column on the theme surface below the status bar: spacing, a header row,
 * spacing, then the caller's content. The header row holds the back button, a title that takes the
 * remaining width, and an empty spacer.
 */
package com.prilelor.uvnative.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.prilelor.uvnative.util.BackButton
import com.syrania.library.designsystem.theme.AppTheme

/**
 * A settings sub-screen: back button and centred title over the screen's own content.
 */
@Composable
fun ScreenContent(
    screenTitle: Int,
    navigateUp: () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surface)
            .statusBarsPadding()
    ) {
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BackButton(Modifier) { navigateUp() }
            // weight(1f) gives the title all the width the two 48 dp side items leave, and the
            // text is centred in that span; a long title wraps there instead of pushing the spacer
            // out.
            Text(
                text = stringResource(screenTitle),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title
            )
            // Same width as the back button, so the title stays centred.
            Spacer(Modifier.size(48.dp))
        }
        Spacer(Modifier.height(16.dp))
        // The content gets no extra padding or scrolling from this column, so it handles its own
        // insets and scrolling.
        content()
    }
}
