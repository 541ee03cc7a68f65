/*
 * Draws the screen shown after a successful payment: a title that depends on whether the plan had
 * expired, an accent-colored box stating the access duration, three next-step hints, and a Done
 * button at the bottom. SuccessPaymentPage holds no state; the duration text, the expired flag and
 * the done callback all come from the caller. It uses a full-screen Column inside a Scaffold, with
 * every bullet drawn inline rather than through a shared composable.
 */
package com.prilelor.uvnative.presentation.ui.pricing.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.soltarel.R
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.presentation.components.CustomButton
import io.soltarel.analytics.events.SyraniaScreen

/**
 * subscriptionDuration is inserted as-is into a formatted string resource, so the caller must pass
 * text that is already formatted for display. isExpired only picks the title, and onDone defaults
 * to a no-op.
 */
@Composable
fun SuccessPaymentPage(
    modifier: Modifier = Modifier,
    subscriptionDuration: String,
    isExpired: Boolean,
    onDone: () -> Unit = {},
) {
    // Reports a screen view for the payment-success screen.
    TrackScreenViewEvent(
        name = AppScreenName.Screen(SyraniaScreen.PAYMENT_SUCCESS),
    )
    // Scaffold reports its insets as paddingValues. The Column applies them first, then 16dp side
    // padding, and fills the screen so the weighted spacer can push the button down.
    Scaffold { paddingValues ->
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(24.dp))

            // Example: isExpired = true shows the resume title and false shows the standard
            // success title. Only the chosen resource is read, and a change to isExpired swaps the
            // title on recomposition.
            Text(
                text =if(isExpired) stringResource(R.string.payment_success_resume_cta_title) else
                stringResource(R.string.payment_success_cta_title),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.titleSmall,
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(40.dp))


            // The box starts from a fresh Modifier, so the caller's modifier affects only the
            // outer Column. The background comes before the 16dp padding, so the accent color
            // fills the padded area behind the text.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = AppTheme.colors.accent,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(16.dp)
            ) {
                // stringResource with a format argument fills the resource's placeholder with
                // subscriptionDuration. An empty duration leaves that spot blank in the sentence.
                Text(
                    text = stringResource(
                        R.string.you_now_have_access_to_your_vpn_for_duration, subscriptionDuration
                    ),
                    color = Color.White,
                    style = AppTheme.typography.labelMedium,
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = stringResource(R.string.what_to_do_next),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodyLarge,
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(12.dp))
            // Each hint row is a 4dp lead gap, an inline bullet matching the hint style, a 6dp
            // gap, then the text. Alignment.Top keeps the bullet on the first line when the text
            // wraps. The text has no weight, so it is measured with whatever width remains after
            // the bullet and gaps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    ,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "•",
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodySmall,
                    modifier = Modifier.padding(top = 0.dp)
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = stringResource(R.string.auto_connect_your_device_for_that_safe_private_access),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodySmall,
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "•",
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodySmall,
                    modifier = Modifier.padding(top = 0.dp)
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = stringResource(R.string.manage_everything_from_the_account_tab),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodySmall,
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Third hint, built the same way as the two rows above.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "•",
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodySmall,
                    modifier = Modifier.padding(top = 0.dp)
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = stringResource(R.string.set_up_autotopup_anytime_to_keep_your_plan_active),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodySmall,
                )
            }

            // Fills the leftover height so Done sits at the bottom, and collapses to zero if the
            // content already fills the screen.
            Spacer(modifier = Modifier.weight(1f))

            // Done only invokes onDone; nothing in this page navigates or dismisses on its own.
            CustomButton(
                Modifier.fillMaxWidth(),
                text = stringResource(R.string.done),
                onClick = onDone
            )

            // Keeps the button 24dp above the bottom of the padded area.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
