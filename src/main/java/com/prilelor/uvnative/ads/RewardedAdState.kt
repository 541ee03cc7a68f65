package com.prilelor.uvnative.ads

/**
 * After Loaded, a show leads to Rewarded and then Idle, or to Failed.
 */
sealed class RewardedAdState {
    /** No ad loaded — initial state */
    object Idle : RewardedAdState()
    /** Ad is loading */
    object Loading : RewardedAdState()
    /** Ad loaded and ready to show */
    object Loaded : RewardedAdState()
    /** Ad failed to load or to show */
    data class Failed(val reason: String) : RewardedAdState()
    /** User earned the reward */
    object Rewarded : RewardedAdState()
}
