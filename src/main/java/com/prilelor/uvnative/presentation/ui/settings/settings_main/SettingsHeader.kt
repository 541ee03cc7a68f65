package com.prilelor.uvnative.presentation.ui.settings.settings_main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.prilelor.uvnative.data.entity.profile.SubscriptionState

@Composable
fun SettingsHeader(
    modifier: Modifier = Modifier,
    state: SubscriptionState?,
    count: Int?,
    isPremium: Boolean,
    onPremiumClick: () -> Unit,
    onPlayStoreClick: () -> Unit,
    isTrialEligible: Boolean
) {
    // Order matters. Premium is checked first, so a premium user gets the status header even
    // when isTrialEligible is true. state and count are only passed on for premium users and may
    // be null. Free users, trial-eligible or not, get the freemium card.
    when {
        isPremium -> SubscriptionStatusHeader(onChangeSubscriptionClick = onPlayStoreClick, status = state, daysToExpiry = count, modifier = modifier)

        else -> SubscriptionCard(modifier = modifier, isPremium = false, subscription = null, onPremiumClick = onPremiumClick)
    }
}
