/*
 * Models which paywall layout to show, with each variant carrying its own page data and Empty used
 * when there is none.
 */
package com.prilelor.uvnative.presentation.ui.paywall

import com.prilelor.uvnative.data.entity.paywall.DynamicPage
import com.prilelor.uvnative.data.entity.paywall.FeatureListPage
import com.prilelor.uvnative.data.entity.paywall.RatedPage

sealed class PaywallContent {
    /**
     * Adds guest-loading and success flags to the page data; of these, only successLogin has a
     * default, which is false.
     */
    data class FeatureList(
        val data: FeatureListPage,
        val isGuestLoading: Boolean,
        val successLogin: Boolean = false,
        val successGuest: Boolean,
    ) : PaywallContent()

    data class Rated(val data: RatedPage) : PaywallContent()

    data class Dynamic(val data: DynamicPage) : PaywallContent()

    object Empty : PaywallContent()
}
