/*
 * Renders parts of a subscription details screen: rows for a transaction's id and reference id,
 * and a general details section. Tapping a row gives a haptic tick, copies that row's full value
 * to the clipboard and sets a flag. The flag swaps a small spacer for a "copied" message. A
 * LaunchedEffect keyed on the flag sets it back to false as soon as it turns true, so the message
 * shows only briefly. Each function is an extension, so it can only be called inside an
 * AnimatedVisibilityScope or a LazyItemScope.
 */
package com.prilelor.uvnative.presentation.ui.subscription

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.data.entity.subscription.Transaction
import com.prilelor.uvnative.util.copyToClipboard
import com.prilelor.uvnative.util.noRippleClickable

/**
 * Draws the id row and the reference id row, each between dividers. Each row has its own flag, so
 * a tap on one row never shows the message in the other.
 */
@Composable
fun AnimatedVisibilityScope.TransactionHistoryDetails(
    item: Transaction,
) {
    Column {
        HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp), color = AppTheme.appColors.divider)
        val haptic = LocalHapticFeedback.current
        val context = LocalContext.current
        var expandedReference by remember { mutableStateOf(false) }
        var showCopySuccessMsg by remember { mutableStateOf(false) }
        // When a tap sets the flag to true, this effect relaunches and sets it back to false. That
        // relaunches the effect once more with false, which does nothing. Without this reset the
        // message would stay visible after the first tap.
        LaunchedEffect(showCopySuccessMsg) {
            if (showCopySuccessMsg) {
                showCopySuccessMsg = false
            }
        }
        LaunchedEffect(expandedReference) {
            if (expandedReference) {
                expandedReference = false
            }
        }
        Row(
            modifier = Modifier
                .height(34.dp)
                .noRippleClickable {
                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    showCopySuccessMsg = true
                    // The full id goes to the clipboard, not the shortened text on screen.
                    context.copyToClipboard(item.id)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.transactions_id),
                color = AppTheme.appColors.label,
                style = AppTheme.typography.label
            )
            // The weighted spacer takes all leftover width, which pushes the value and the message
            // to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // Long ids are shortened to their first and last six characters
            Text(
                text =
                if (item.id.length > 12) "${item.id.substring(0, 6)} ... ${item.id.takeLast(6)}" else item.id,
                color = AppTheme.appColors.value,
                style = AppTheme.typography.value
            )
            Spacer(modifier = Modifier.width(8.dp))
            // This block and the one below always have opposite visibility, so the row shows
            // either the copied message or an 8dp spacer, never both.
            AnimatedVisibility(visible = showCopySuccessMsg) {
                HighlightedMsg(
                    modifier = Modifier
                        .fillMaxWidth(),
                    msg = stringResource(R.string.copied_successfully)
                )
            }
            AnimatedVisibility(visible = !showCopySuccessMsg) { Spacer(modifier = Modifier.height(8.dp)) }
        }
        HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp), color = AppTheme.appColors.divider)
        Row(
            modifier = Modifier
                .height(34.dp)
                .noRippleClickable {
                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    // expandedReference does for this row what showCopySuccessMsg does for the id
                    // row: it only drives the copied message, and the effect above resets it the
                    // same way.
                    expandedReference = true
                    context.copyToClipboard(item.referenceId)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.refrence_id),
                color = AppTheme.appColors.label,
                style = AppTheme.typography.label
            )
            Spacer(modifier = Modifier.weight(1f))
            // Uses the same shortening as the id row. For example, a 20-character reference
            // "ABCDEFGHIJKLMNOPQRST" shows as "ABCDEF ... OPQRST", while 12 or fewer characters
            // show in full.
            Text(
                text =
                if (item.referenceId.length > 12) "${item.referenceId.substring(0, 6)} ... ${item.referenceId.takeLast(6)}" else item.referenceId,
                color = AppTheme.appColors.value,
                style = AppTheme.typography.value
            )
            Spacer(modifier = Modifier.width(8.dp))
            AnimatedVisibility(visible = expandedReference) {
                HighlightedMsg(
                    modifier = Modifier.fillMaxWidth(),
                    msg = stringResource(R.string.copied_successfully)
                )
            }
            AnimatedVisibility(visible = !expandedReference) { Spacer(modifier = Modifier.height(8.dp)) }
        }
    }
}

/**
 * Shows the section title above the page item, with a 16dp spacer on each side of the item.
 */
@Composable
fun LazyItemScope.GeneralDetailsItem(
    state: SubscriptionDetailState,
) {
    Text(
        text = stringResource(id = R.string.general_details),
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.appColors.label,
        style = AppTheme.typography.title
    )
    Spacer(modifier = Modifier.height(16.dp))
    // If state.page is null, only the title and the two spacers are drawn.
    state.page?.let { TransactionItem(it) }
    Spacer(modifier = Modifier.height(16.dp))
}
