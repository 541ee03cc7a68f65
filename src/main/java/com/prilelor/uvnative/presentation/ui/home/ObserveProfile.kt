/*
 * Feeds every profile emission into a ProfileCollector bound to this view model.
 */
package com.prilelor.uvnative.presentation.ui.home

internal suspend fun HomeViewModel.observeProfile() {
    profileRepository.profile.collect(ProfileCollector(viewModel = this))
}
