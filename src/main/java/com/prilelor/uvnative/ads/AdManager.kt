/*
 * Contract for loading a rewarded ad, showing it, and watching its progress as state.
 */
package com.prilelor.uvnative.ads

import android.app.Activity
import kotlinx.coroutines.flow.StateFlow

interface AdManager {
    val state: StateFlow<RewardedAdState>
    suspend fun loadRewardedAd(): Boolean   // returns true if loaded successfully
    fun showRewardedAd(activity: Activity)
}
