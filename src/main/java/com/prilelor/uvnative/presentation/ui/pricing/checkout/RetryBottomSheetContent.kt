/*
 * Fixed-height sheet body asking the user to retry while a purchase has not yet synced, with a
 * tappable support line and a retry button at the bottom. Tapping the support text first logs a
 * contact-support event through the analytics helper taken from the composition, then hands the
 * link string to openEmailIntent on the current Context. The retry button calls the caller's
 * onRetry.
 */
package com.prilelor.uvnative.presentation.ui.pricing.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.soltarel.R
import com.prilelor.uvnative.presentation.components.CustomButton
import com.prilelor.uvnative.util.noRippleClickable

/**
 * onRetry defaults to a no-op, so the retry button does nothing unless the caller supplies a
 * callback.
 */
@Composable
fun RetryBottomSheetContent(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {},
) {
    // Context and the analytics helper are read from composition locals while composing. The click
    // lambda below captures these values.
    val context = LocalContext.current
    val analyticsHelper = LocalAnalyticsHelper.current
    // The height is fixed at 350dp, which gives the weighted spacer below a bounded space to fill.
    // The background comes before the padding, so it also covers the padded edges.
    Column(
        modifier = modifier
            .background(
                color = AppTheme.colors.background,
                shape = RectangleShape
            )
            .height(350.dp)
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(R.string.still_waiting_on_payment_confirmation),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(
                R.string.your_purchase_hasn_t_synced_just_yet_tap_retry_to_check_again
            ),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.need_help_contact_us_anytime_at),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The same string resource is both the visible label and the argument to openEmailIntent,
        // so changing that resource changes both.
        val uris = stringResource(R.string.maintenance_detail_link)
        Text(
            text = stringResource(R.string.maintenance_detail_link),
            modifier = Modifier.noRippleClickable {
                analyticsHelper.logUserContactSupportTapped(EmailScreenV3.MY_ACCOUNT)
                context.openEmailIntent(uris)
            },
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.weight(1f)) // Pushes button to the bottom

        // The two positional Boolean arguments fill CustomButton's third and fourth parameters;
        // their meaning is defined by CustomButton.
        CustomButton(
            Modifier.fillMaxWidth(),
            text = stringResource(R.string.subscription_plans_cta_retry),
            true,
            false,
            onClick = onRetry
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}
