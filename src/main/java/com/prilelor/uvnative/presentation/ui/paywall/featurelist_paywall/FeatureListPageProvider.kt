package com.prilelor.uvnative.presentation.ui.paywall.featurelist_paywall

import com.prilelor.uvnative.data.entity.paywall.FeatureItem
import com.prilelor.uvnative.data.entity.paywall.FeatureListPage
import com.prilelor.uvnative.presentation.ui.paywall.PaywallContent

/**
 * Preview state. The five features appear twice, so ids 1–5 each occur twice and the list holds
 * ten items. Only "Encrypted Connection" is checked. With isGuestLoading and successGuest false, the
 * loaded, error-free state is shown.
 */
private val featureListPreview = PaywallContent.FeatureList(
    data = FeatureListPage(
        features = listOf(
            FeatureItem(1, "Encrypted Connection", isFreeIncluded = true, isProIncluded = true),
            FeatureItem(2, "Manual Server Selection", isFreeIncluded = false, isProIncluded = true),
            FeatureItem(3, "Boosted Servers", isFreeIncluded = false, isProIncluded = true),
            FeatureItem(4, "Up to 5 Devices", isFreeIncluded = false, isProIncluded = true),
            FeatureItem(5, "Ad-Free Experience", isFreeIncluded = false, isProIncluded = true),
            FeatureItem(1, "Encrypted Connection", isFreeIncluded = true, isProIncluded = true),
            FeatureItem(2, "Manual Server Selection", isFreeIncluded = false, isProIncluded = true),
            FeatureItem(3, "Boosted Servers", isFreeIncluded = false, isProIncluded = true),
            FeatureItem(4, "Up to 5 Devices", isFreeIncluded = false, isProIncluded = true),
            FeatureItem(5, "Ad-Free Experience", isFreeIncluded = false, isProIncluded = true),
        )
    ),
    isGuestLoading = false,
    successGuest = false,
)
