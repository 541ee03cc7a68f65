/*
 * Builds the per-index item lambda for a lazy list of a subscription's transactions, reading each
 * entry from the state's current page.
 */
package com.prilelor.uvnative.presentation.ui.subscription

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Item content for the transaction history list of a subscription
fun subscriptionTransactionItems(
    state: SubscriptionDetailState
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    state.page?.transactions?.get(index)?.let {
        TransactionHistoryItem(it)
        Spacer(Modifier.height(16.dp))
    }
}
