/*
 * Picks which settings header card to show, based on the premium flag and the subscription.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.prilelor.uvnative.data.entity.profile.Subscription

@Composable
fun SubscriptionCard(
    modifier: Modifier = Modifier,
    isPremium: Boolean,
    subscription: Subscription?,
    onPremiumClick: () -> Unit
) {
    // PremiumCard needs both the premium flag and a non-null subscription. A premium user with a
    // null subscription gets the freemium card.
    if (isPremium && subscription != null) {
        PremiumCard(
            subscription = subscription
        )
    } else {
        FreemiumCard(
            onPremiumClick = onPremiumClick
        )
    }
}
