/*
 * Holds the special-offer screen's countdown text, offer data, error text and loading flag.
 */
package com.prilelor.uvnative.presentation.ui.specialoffer

import com.prilelor.uvnative.data.entity.splash.SpecialOffer

data class SpecialOfferState(
    val timerCounterState: String,
    val data: SpecialOffer?,
    val error: String,
    val isLoading: Boolean,
)
