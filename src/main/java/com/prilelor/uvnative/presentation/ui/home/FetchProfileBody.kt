/*
 * Loads the profile and, on success, writes subscription days (0 if absent) and state into
 * homeState, then refreshes the toolbar label and selected location; other results change nothing.
 */
package com.prilelor.uvnative.presentation.ui.home

import com.syrania.library.network.utils.Resource
import com.prilelor.analytics.CrashLogger

internal suspend fun HomeViewModel.fetchProfileBody() {
    val res = profileRepository.getProfile()
    if (res is Resource.Success) {
        val me = res.data ?: throw IllegalArgumentException("Required value was null.")
        if (CrashLogger.enabled) CrashLogger.crashlytics.setUserId(me.id)
        val current = homeState.value
        // The premium flag comes from isPremium() on the view model, not from the fetched profile.
        val wasPremium = isPremium()
        homeState.value = current.copy(
            remainingDays =  me.subscription?.remainingDays ?: 0,
            isUserPremium = wasPremium,
            subscriptionState = me.subscription?.state
        )
        updateToolbarLabel(false)
        refreshSelectedLocation()
    }
}
