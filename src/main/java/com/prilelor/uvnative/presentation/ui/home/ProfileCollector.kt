package com.prilelor.uvnative.presentation.ui.home

import com.prilelor.uvnative.data.entity.profile.UserMe
import kotlinx.coroutines.flow.FlowCollector

/**
 * Observes user profile to track subscription state.
 */
internal class ProfileCollector(private val viewModel: HomeViewModel) : FlowCollector<UserMe?> {
    /**
     * Each profile emission recomputes premium state. A missing subscription reads as zero
     * remaining days and a null state.
     */
    override suspend fun emit(profile: UserMe?) {
        val subscription = profile?.subscription

        // Update subscription-related state
        viewModel.homeState.value = viewModel.homeState.value.copy(
            isUserPremium = viewModel.isPremium(),
            remainingDays = subscription?.remainingDays ?: 0,
            subscriptionState = subscription?.state
        )

        viewModel.updateToolbarLabel(false)

        // Refresh selected location UI when subscription state changes
        viewModel.refreshSelectedLocation()
    }
}
