/*
 * Renders the confirmation step for a device: its name, a subtitle, and a deny/approve button
 * pair. The processing flag locks the buttons, while the approving flag decides which button shows
 * the loading spinner and which one stays usable. Both clicks go straight to the callbacks the
 * class was built with.
 */
package com.prilelor.uvnative.presentation.ui.pairtv.pairtv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.presentation.components.CustomButton

class ConfirmDecisionContent(
    private val deviceName: String,
    private val isProcessing: Boolean,
    private val isApproving: Boolean,
    private val onDeny: () -> Unit,
    private val onApprove: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        val colors = AppTheme.syraniaColors
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, bottom = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = deviceName,
                style = AppTheme.appTypography.titleLarge,
                textAlign = TextAlign.Center,
                color = colors.pressed,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.pair_tv_confirm_subtitle),
                style = AppTheme.appTypography.bodyMedium,
                color = colors.focus,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(80.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Deny is disabled whenever processing is true. It shows a spinner only when the
                // current operation is not an approval. For example, with isProcessing=true and
                // isApproving=false, deny is disabled and loading, and approve is disabled with no
                // spinner.
                CustomButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.pair_tv_confirm_deny),
                    enabled = !isProcessing,
                    isLoading = isProcessing && !isApproving,
                    backgroundColor = colors.link,
                    contentColor = colors.pressed,
                    onClick = onDeny,
                )
                // Approve stays enabled during its own operation. With isProcessing=true and
                // isApproving=true it is enabled and loading, while deny is disabled. When nothing
                // is processing, both buttons are enabled and neither loads. Approve keeps
                // CustomButton's default colors.
                CustomButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.pair_tv_confirm_approve),
                    enabled = !isProcessing || isApproving,
                    isLoading = isProcessing && isApproving,
                    onClick = onApprove,
                )
            }
        }
    }
}
