/*
 * Shows a fixed-height confirmation sheet before a refund: a centred title and explanation at the
 * top, and two equal-width buttons at the bottom. The Back-labelled button calls onKeep and the
 * refund button calls onRefund. Nothing else is decided here, so dismissing the sheet or running
 * the refund is left to the caller. A screen-view event under SUBSCRIPTION_REFUND is issued before
 * the layout.
 */
package com.prilelor.uvnative.presentation.ui.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.soltarel.R
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.presentation.components.CustomButton

import io.soltarel.analytics.events.SyraniaScreen

@Composable
fun RefundBottomSheet(
    modifier: Modifier = Modifier,
    onRefund: () -> Unit,
    onKeep: () -> Unit
) {
    TrackScreenViewEvent(
        name = AppScreenName.Screen(SyraniaScreen.SUBSCRIPTION_REFUND)
    )
    // The caller's modifier comes first in the chain, followed by the fixed 360dp height. The
    // column does not scroll, so texts longer than the space left are not scrolled into view.
    Column(
        modifier
            .fillMaxWidth()
            .height(360.dp)
            .background(AppTheme.colors.surface, RectangleShape)
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.just_confirming_you_re),
            textAlign = TextAlign.Center,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.headlineSmall
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.you_can_still_browse_with),
            textAlign = TextAlign.Center,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodyMedium
        )
        // Takes the height left in the 360dp column, pushing the button row down so it sits 32dp
        // above the bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        // Both buttons have weight 1f, so they split the width left after the 8dp gap. On a
        // 360dp-wide screen that is 360 − 48 padding − 8 = 304dp, or 152dp each.
        Row {
            Button(
                onClick = { onKeep() }, modifier = Modifier.weight(1f), enabled = true
            ) {
                Text(
                    stringResource(R.string.subscription_general_cta_back),
                    color = AppTheme.colors.buttonText,
                    style = AppTheme.typography.button
                )
            }
            Spacer(Modifier.width(8.dp))
            CustomButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.subscription_general_cta_cancel_refund),
                enabled = true,
                onClick = { onRefund() }
            )
        }
        Spacer(Modifier.height(32.dp))
    }
}
