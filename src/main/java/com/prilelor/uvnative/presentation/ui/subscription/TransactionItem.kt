/*
 * Draws a subscription's details as a rounded card: a column of label-value rows split by
 * dividers, covering status, plan name, dates, payment method, price and auto-renew. Every row
 * except the price row goes through DetailRow, which puts the label at the start and the value
 * after a weighted spacer. The price row is built inline because gift users with an active plan
 * get two price texts instead of one.
 */
package com.prilelor.uvnative.presentation.ui.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.data.entity.subscription.SubscriptionDetail

@Composable
fun TransactionItem(
    item: SubscriptionDetail, modifier: Modifier = Modifier
) {
    val amount = item.priceLabel
    val isGift = item.isGiftUser

    // Background is applied before padding, so the card colour also fills the 16dp inset. An Int
    // passed to RoundedCornerShape is a percentage of the shorter side.
    Column(
        modifier = modifier
            .background(AppTheme.colors.cardBackground, RoundedCornerShape(18))
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {

        // Status is compared case-insensitively, so "Active" or "ACTIVE" gets the active colour,
        // and any other text, empty included, gets the inactive one. The displayed text is
        // statusLabel, not status.
        DetailRow(
            label =stringResource(R.string.subscription_plans_text_status),
            value = item.statusLabel,
            valueColor = if (item.status.lowercase() == "active") AppTheme.colors.activeStatus else AppTheme.colors.inactiveStatus)

        // Each divider carries 16dp padding above and below, giving 32dp between rows.
        HorizontalDivider(Modifier.padding(vertical = 16.dp), color = AppTheme.colors.divider)
        DetailRow(label =stringResource(R.string.plan_name), value = item.name)

        HorizontalDivider(Modifier.padding(vertical = 16.dp), color = AppTheme.colors.divider)
        DetailRow(
            label = stringResource(R.string.first_payment_date),
            value = item.firstPaymentDate
        )

        HorizontalDivider(Modifier.padding(vertical = 16.dp), color = AppTheme.colors.divider)
        DetailRow(
            stringResource(R.string.subscription_general_text_expire_date), item.expiryLabel
        )

        HorizontalDivider(Modifier.padding(vertical = 16.dp), color = AppTheme.colors.divider)
        DetailRow(
            stringResource(R.string.payment_method_sub), value = item.paymentMethod
        )

        HorizontalDivider(Modifier.padding(vertical = 16.dp), color = AppTheme.colors.divider)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                stringResource(R.string.plan_price), color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodySmall
            )
            // The weighted spacer takes the leftover width, pushing the price to the row's end in
            // the same way DetailRow does.
            Spacer(Modifier.weight(1f))

            // Gift users with an active plan see the struck-through price next to a free one
            if (isGift && item.isActive) {
                // For example, a gift user with isActive true and a priceLabel of $9.99 sees $9.99
                // struck through at 60% alpha, followed by $0.00. A gift user whose isActive is
                // false sees $9.99 plainly. isActive is a separate field from the status string
                // used for the colour above.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = amount,
                        color = AppTheme.colors.textPrimary.copy(alpha = 0.6f),
                        style = AppTheme.typography.bodyMedium.copy(
                            textDecoration = TextDecoration.LineThrough
                        )
                    )
                    // Horizontal padding on an empty Spacer yields an 8dp gap, 4dp on each side.
                    Spacer(modifier = Modifier.padding(horizontal = 4.dp))
                    Text("$0.00", color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodyMedium)
                }
            } else {
                Text(
                    text = amount,
                    color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodyMedium
                )

            }
        }
        HorizontalDivider(Modifier.padding(vertical = 16.dp), color = AppTheme.colors.divider)
        // autoRenew picks between the on and off string resources rather than showing the raw
        // boolean.
        DetailRow(stringResource(R.string.auto_renew), stringResource(if (item.autoRenew) R.string.on else R.string.off))

    }
}

@Composable
fun DetailRow(label: String, value: String, valueColor: Color = AppTheme.colors.textSecondary) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(label, color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodySmall)

        Spacer(Modifier.weight(1f))

        Text(
            text = value,
            color = valueColor,style = AppTheme.typography.bodyMedium
        )
    }
}
