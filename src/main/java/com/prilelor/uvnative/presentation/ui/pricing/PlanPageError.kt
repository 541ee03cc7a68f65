/*
 * Shows a full-screen error page for a failed plan purchase. A Scaffold holds a
 * background-coloured Box that hands fixed string and image resources to Popper, with only the
 * primary button wired, to onRetry.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R

@Composable
fun PlanPageError(
    modifier: Modifier = Modifier, error: String, onRetry: () -> Unit
) {
    Scaffold {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(color = AppTheme.colors.background)
        ) {
            // secondaryButtonText is null with an empty secondaryAction, leaving retry as the only
            // action passed in.
            Popper(
                title = stringResource(R.string.plan_purchase_error),
                description = stringResource(R.string.plan_purchase_error_description),
                primaryButtonText = stringResource(R.string.try_again),
                primaryAction = onRetry,
                topImageResId = R.drawable.img_wifi_default,
                topImageTitle = stringResource(R.string.wired_off),
                secondaryButtonText = null,
                secondaryAction = {},
            )
        }

    }
}
