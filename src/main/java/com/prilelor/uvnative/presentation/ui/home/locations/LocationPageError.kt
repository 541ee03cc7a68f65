/*
 * Shows a full-screen message when the server list cannot be loaded: an error picture, a heading,
 * two explanatory texts and a retry button held at the bottom. Its only action is the retry
 * button, which calls the caller's onRetry, and the screen keeps no state of its own.
 */
package com.prilelor.uvnative.presentation.ui.home.locations

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.presentation.components.CustomButton

/**
 * modifier has no default, so callers must pass one; it comes before fillMaxSize and padding, so
 * the caller's modifiers apply outside the 16dp inset.
 */
@Composable
fun ErrorContent(
    modifier: Modifier,
    error: String,
    onRetry: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.server_error),
            contentDescription =  stringResource(R.string.see_more),
            modifier = Modifier.size(165.dp)
        )
        Spacer(modifier = Modifier.height(60.dp))
        Text(
            text = stringResource(R.string.servers_general_text_servers_are_not_available),
            style = AppTheme.typography.heading,
            color = AppTheme.colors.textPrimary
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The two resources are joined with no separator, so any space between them must come from
        // the strings themselves.
        Text(
            text = stringResource(R.string.sorry_for_the_inconvenience_servers_are)+ stringResource(R.string.not_loaded_yet),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.please_retry_or_come_back_later),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary,
        )
        // The weighted spacer takes all remaining height, pushing the button to the bottom with
        // 12dp left beneath it.
        Spacer(modifier = Modifier.weight(1f))
        // enabled is fixed to true, so every press calls onRetry again, including while an earlier
        // retry is still running.
        CustomButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.subscription_plans_cta_retry),
            enabled = true,
            false,
            onClick = onRetry
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}
