package com.prilelor.uvnative.presentation.ui.home.home

/** What the home toolbar shows: the premium logo, the "get premium" upsell, or the freemium logo. */
enum class ToolbarLabelState {
    PREMIUM,
    GET_PREMIUM,
    GET_FREEMIUM
}
