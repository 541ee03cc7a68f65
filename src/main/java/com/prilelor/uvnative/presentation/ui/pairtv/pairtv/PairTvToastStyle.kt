package com.prilelor.uvnative.presentation.ui.pairtv.pairtv

/** Look of a pairing result toast: badge colours and icon. */
enum class PairTvToastStyle {
    Success,
    Info,
    Error
}
