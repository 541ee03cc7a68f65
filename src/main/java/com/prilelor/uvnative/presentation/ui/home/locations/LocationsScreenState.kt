/*
 * Holds one immutable snapshot of the locations screen: server list, loading flag, search text,
 * error text, premium and trial details.
 */
package com.prilelor.uvnative.presentation.ui.home.locations

data class LocationsScreenState(
    val servers: List<Any>,
    val isLoading: Boolean,
    val searchText: String,
    val error: String,
    val isUserPremium: Boolean,
    val defaultSelectedItemId: String,
    val isTrialEligible: Boolean,
    val trialCurrency: String,
)
