/*
 * Draws the screen shown after a failed payment: a title, the caller's error text in an
 * error-colored rounded box, three hint lines, and a full-width retry button held at the bottom.
 * FailedPaymentPage builds the layout inside a Scaffold. BulletPoint supplies the bullet glyph for
 * the first hint row, and the other two rows draw the same glyph inline. No state is held here:
 * the error string and the retry callback come from the caller, and tapping the button invokes
 * onRetry.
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
 * Shows error verbatim as the centered body of the highlighted box, so an empty string yields a
 * box holding only its 16dp padding. onRetry defaults to a no-op, so a caller that omits it gets a
 * button that does nothing when tapped.
 */
@Composable
fun FailedPaymentPage(
    modifier: Modifier = Modifier,
    error: String,
    onRetry: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Reports a screen view for the payment-failed screen.
    TrackScreenViewEvent(
        name = AppScreenName.Screen(SyraniaScreen.PAYMENT_FAILED),
    )
    // Scaffold reports its content insets as paddingValues. The Column applies them before its own
    // 16dp side padding, so the content stays clear of those areas.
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

            Text(
                text = stringResource(R.string.payment_failed_cta_title),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.titleSmall,
                textAlign = TextAlign.Start,
            )

            Spacer(modifier = Modifier.height(40.dp))

            // Error message panel. The background is drawn before the inner 16dp padding, so the
            // color fills the padded area and the text sits 16dp inside the rounded edge.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .background(
                        color = AppTheme.colors.error,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(16.dp)
            ) {
                // The text color is a fixed white rather than a theme color, and centered
                // alignment applies across the box's full width.
                Text(
                    text = error,
                    color = Color.White,
                    style = AppTheme.typography.labelMedium,
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = stringResource(R.string.if_this_problem_persists),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodyLarge,
                textAlign = TextAlign.Start,
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Each hint row is a 4dp lead gap, a bullet, a 6dp gap, then the hint text.
            // Alignment.Top keeps the bullet level with the first line when the text wraps.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                Spacer(modifier = Modifier.width(4.dp))
                BulletPoint()
                Spacer(modifier = Modifier.width(6.dp))
                // weight(1f) gives the text all the width left after the bullet and gaps, so long
                // text wraps inside the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.check_that_payment_is_enabled_in_your_store
                    ),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodySmall,
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Same layout as the first hint row, but the bullet is drawn inline with the same
            // color and style that BulletPoint uses.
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
                    text = stringResource(R.string.confirm_or_change_payment_method),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodySmall,
                )
            }
            Spacer(modifier = Modifier.height(12.dp))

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
                    text = stringResource(R.string.then_retry_payment),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodySmall,
                )
            }
            // Takes all leftover height in the full-screen Column, so the retry button sits at the
            // bottom. If the content already fills the screen, this spacer gets zero height.
            Spacer(modifier = Modifier.weight(1f))

            // The button's only action is the caller's onRetry.
            CustomButton(
                Modifier.fillMaxWidth(),
                text = stringResource(R.string.try_again),
                onClick = onRetry
            )

            // Keeps the button 24dp above the bottom of the padded area.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * The bullet that starts each hint row.
 */
@Composable
fun BulletPoint() {
    // Uses the hint text's color and bodySmall style, so the glyph matches the text beside it.
    Text(
        text = "•",
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.bodySmall,
    )
}
