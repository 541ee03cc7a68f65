/*
 * Draws a subscription-on-hold notice as a centered column on the sheet background: an image, a
 * title, a description, two full-width buttons and a small dot at the bottom. Both buttons only
 * call onDismiss, so the caller decides what each tap leads to. The click lambdas are wrapped in
 * remember, so they keep the same identity across recompositions until one of their keys changes.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.presentation.components.SecondaryCustomButton

/**
 * onDismiss defaults to a no-op, so a caller that omits it gets two buttons that do nothing.
 */
@Composable
fun SubscriptionOnHoldBottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
) {
    // Only used as a remember key for the first button, so a new context rebuilds that click
    // lambda.
    val context = LocalContext.current
    // Only horizontal 24dp padding is applied, so the column adds no space above the image or
    // below the dot.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.appColors.sheetBackground,
                shape = RectangleShape
            )
            .padding(
                horizontal = 24.dp
            ), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Crop fills the whole 84dp square and cuts off the edges of an image whose aspect ratio
        // differs.
        Image(
            modifier = Modifier.size(84.dp),
            contentScale = ContentScale.Crop,
            painter = painterResource(R.drawable.preimium_sub_on_hold),
            contentDescription = stringResource(R.string.see_more)
        )
        Text(
            text = stringResource(R.string.subscription_on_hold),
            modifier = Modifier.padding(top = 16.dp),
            style = AppTheme.typography.title,
            color = AppTheme.appColors.primaryText,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.subscription_on_hold_desc),
            modifier = Modifier.padding(top = 16.dp),
            style = AppTheme.typography.body,
            color = AppTheme.appColors.primaryText,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(24.dp))
        // Although it is labelled with fix_in_playstore, its click runs only onDismiss and does
        // nothing with context.
        SecondaryCustomButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.fix_in_playstore),
            enabled = true,
            backgroundColor = AppTheme.appColors.primaryButton,
            contentColor = AppTheme.appColors.onPrimaryButton,
            onClick = remember(context, onDismiss) {
                {
                    onDismiss()
                }
            }
        )

        Spacer(modifier = Modifier.height(8.dp))
        // Its remember key is only onDismiss, because this lambda reads nothing else.
        SecondaryCustomButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.not_now),
            enabled = true,
            contentColor = AppTheme.appColors.primaryText,
            backgroundColor = AppTheme.appColors.secondaryButton,
            onClick = remember(onDismiss) { { onDismiss() } }
        )


        Spacer(modifier = Modifier.height(8.dp))

        // The outer 24dp horizontal padding adds to the column's own 24dp, so the row content sits
        // within a 48dp inset on each side, centered both ways.
        Row(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 4dp circle with 6dp on each side takes 16dp of width.
            Box(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .size(4.dp)
                    .background(
                        color = AppTheme.appColors.separator,
                        shape = CircleShape
                    )
            )
        }
    }

}
