package com.prilelor.uvnative.presentation.ui.home.home

/**
 * Which banner the home screen (and the settings header) shows: the ad slot, the custom ad
 * image, the trial or upgrade upsell, a subscription problem, or one of the internal banners.
 */
enum class HomeBannerType {
    NONE,
    ADMOB_BANNER,
    CUSTOM_URL_BANNER,
    FREE_TRIAL_UPSELL,
    UPGRADE_UPSELL,
    PAYMENT_ISSUE,
    SUBSCRIPTION_CANCELLED,
    SYRANIA_INTERNAL_BANNER_1,
    SYRANIA_INTERNAL_BANNER_2,
    SYRANIA_INTERNAL_BANNER_3,
    SYRANIA_INTERNAL_BANNER_4,
    SYRANIA_INTERNAL_BANNER_5,
    SYRANIA_INTERNAL_BANNER_6,
}
