package com.prilelor.uvnative.presentation.ui.paywall.featurelist_paywall

import com.prilelor.uvnative.data.entity.paywall.FeatureItem
import com.prilelor.uvnative.data.entity.paywall.FeatureListPage
import com.prilelor.uvnative.presentation.ui.paywall.PaywallContent

/**
 * Preview state. The five features appear twice, so ids 1–5 each occur twice and the list holds
 * ten items. Only "Encrypted Connection" is checked. With productLoading and startError false, the
 * loaded, error-free state is shown.
 */
private val featureListPreview = PaywallContent.FeatureList(
    page = FeatureListPage(
        features = listOf(
            FeatureItem(1, "Encrypted Connection", checked = true, isPremium = true),
            FeatureItem(2, "Manual Server Selection", checked = false, isPremium = true),
            FeatureItem(3, "Boosted Servers", checked = false, isPremium = true),
            FeatureItem(4, "Up to 5 Devices", checked = false, isPremium = true),
            FeatureItem(5, "Ad-Free Experience", checked = false, isPremium = true),
            FeatureItem(1, "Encrypted Connection", checked = true, isPremium = true),
            FeatureItem(2, "Manual Server Selection", checked = false, isPremium = true),
            FeatureItem(3, "Boosted Servers", checked = false, isPremium = true),
            FeatureItem(4, "Up to 5 Devices", checked = false, isPremium = true),
            FeatureItem(5, "Ad-Free Experience", checked = false, isPremium = true),
        )
    ),
    productLoading = false,
    startError = false,
)
