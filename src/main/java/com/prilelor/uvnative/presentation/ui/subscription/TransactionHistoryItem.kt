/*
 * Renders one transaction as a rounded card that expands and collapses a details section when
 * tapped. A single saveable boolean drives both the arrow icon and the AnimatedVisibility around
 * TransactionHistoryDetails, so the icon and the details always agree. The header row puts the
 * label and formatted price on the left and the icon on the right.
 */
package com.prilelor.uvnative.presentation.ui.subscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.data.entity.subscription.Transaction
import com.prilelor.uvnative.util.noRippleClickable

@Composable
fun TransactionHistoryItem(transaction: Transaction, modifier: Modifier = Modifier) {

    // rememberSaveable keeps the expanded flag across configuration changes such as rotation, so a
    // card that was open stays open.
    var showDetail = rememberSaveable {
        mutableStateOf(false)
    }

    // The clickable is applied before padding, so taps anywhere on the card, including the 16dp
    // inset, toggle it. The background is drawn under that padding.
    Column(
        modifier = modifier
            .background(
                AppTheme.colors.cardBackground, RoundedCornerShape(18.dp)
            )
            .fillMaxWidth()
            .noRippleClickable {
                // A false flag becomes true and expands the card; a true flag becomes false and
                // collapses it.
                showDetail.value = !showDetail.value
            }
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This column and the spacer below both have weight 1, so they split the width left
            // after the 24dp icon evenly. On a 360dp card the inner width is 328dp, minus 24dp
            // leaves 304dp, so each gets 152dp.
            Column(
                modifier = Modifier.weight(1f, true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    transaction.label,
                    style = AppTheme.typography.bodyLarge,
                    color = AppTheme.colors.primaryText,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    transaction.formattedPrice,
                    style = AppTheme.typography.labelMedium,
                    color = AppTheme.colors.secondaryText,
                )
            }
            Spacer(modifier = Modifier.weight(1f, true))
            // The arrow points up while the details are shown and down while they are hidden.
            val painter = if (showDetail.value)
                painterResource(R.drawable.arrow_up)
            else
                painterResource(R.drawable.arrow_down)

            Image(
                painter = painter,
                contentDescription = stringResource(R.string.settings_screen_header_freemium_upgrade_button),
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.primaryText),
            )
        }
        // Qualified call: the scope-free overload, not ColumnScope's
        androidx.compose.animation.AnimatedVisibility(
            visible = showDetail.value
        ) {
            // The details are composed only while they are visible or animating out, so a
            // collapsed card does no work for them.
            TransactionHistoryDetails(item = transaction)
        }
    }
}
