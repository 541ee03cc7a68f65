package com.prilelor.uvnative.presentation.ui.pairtv.pairtv

/** Steps of pairing a TV: scan or type the code, look it up, confirm, decide, and the outcome. */
enum class PairTvStep {
    Scanning,
    LookingUp,
    Confirming,
    Deciding,
    Approved,
    Denied,
    Error
}
