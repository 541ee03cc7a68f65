/*
 * Reacts to rewarded-ad state changes by keeping the isAdLoading flag in homeState current,
 * tracking analytics events and showing toasts. The wasLoaded and wasRewarded flags persist across
 * emissions so that Idle can tell an ad closed without a reward apart from other returns to idle.
 * Both flags are reset on every Idle. Loading records a start time that Loaded uses to report
 * latency. A reward also ends the cooldown through stopCooldown.
 */
package com.prilelor.uvnative.presentation.ui.home

import com.oblenor.library.designsystem.theme.SyraniaNotificationBuilder
import com.oblenor.library.designsystem.theme.SyraniaNotificationData
import com.oblenor.library.designsystem.theme.SyraniaNotificationType
import com.soltarel.R
import com.prilelor.uvnative.ads.RewardedAdState
import io.soltarel.analytics.events.RewardedAdDismissed
import io.soltarel.analytics.events.RewardedAdLoadFailed
import io.soltarel.analytics.events.RewardedAdLoadStart
import io.soltarel.analytics.events.RewardedAdLoadSuccess
import io.soltarel.analytics.events.RewardedAdRewardEarned
import kotlinx.coroutines.flow.drop

internal suspend fun HomeViewModel.observeRewardedAdState() {
    var wasLoaded = false
    var wasRewarded = false
    // Starting at call time means a Loaded with no earlier Loading is measured from when
    // observation began.
    var loadStartTime = System.currentTimeMillis()
    // Skip the current state and react only to later changes
    adManager.state.drop(1).collect { state ->
        when (state) {
            is RewardedAdState.Loading -> {
                loadStartTime = System.currentTimeMillis()
                analyticsHelper.trackEvent(RewardedAdLoadStart)
                homeState.value = homeState.value.copy(isAdLoading = true)
            }
            is RewardedAdState.Loaded -> {
                wasLoaded = true
                // For example, Loading at 1000 ms and Loaded at 3500 ms reports 2500.
                val latencyMs = (System.currentTimeMillis() - loadStartTime).toInt()
                analyticsHelper.trackEvent(RewardedAdLoadSuccess(loadDurationMs = latencyMs))
                homeState.value = homeState.value.copy(isAdLoading = false)
            }
            is RewardedAdState.Rewarded -> {
                wasRewarded = true
                // The value is cooldownRemainingMs truncated to Int, so the event receives
                // milliseconds.
                val remainingSecs = homeState.value.cooldownRemainingMs.toInt()
                analyticsHelper.trackEvent(RewardedAdRewardEarned(cooldownRemainingMs = remainingSecs))
                showToast(
                    SyraniaNotificationData(
                        type = SyraniaNotificationType.INFO,
                        title = getLocalizedContext().getString(R.string.home_cooldown_toast_welcome_back_title),
                        message = getLocalizedContext().getString(R.string.home_cooldown_toast_welcome_back_subtitle),
                        iconRes = R.drawable.ic_plan_info_circle,
                        isDismissible = false,
                        actionText = null,
                        onActionClick = null,
                        onDismiss = null
                    ),
                    duration = 5000
                )

                stopCooldown(source = "reward_earned")
            }
            is RewardedAdState.Failed -> {
                // Clearing wasLoaded keeps a later Idle from counting a failed load as a dismissed
                // ad.
                wasLoaded = false
                analyticsHelper.trackEvent(RewardedAdLoadFailed(reason = state.reason))
                homeState.value = homeState.value.copy(isAdLoading = false)
                showToast(
                    SyraniaNotificationBuilder.createErrorNotification(
                        title = getLocalizedContext().getString(R.string.home_cooldown_toast_ad_not_loaded_title),
                        message = getLocalizedContext().getString(R.string.home_cooldown_toast_ad_not_loaded_subtitle)
                    ),
                    duration = 7000
                )
            }
            is RewardedAdState.Idle -> {
                homeState.value = homeState.value.copy(isAdLoading = false)

                // For example, Loaded followed by Idle tracks RewardedAdDismissed and shows the
                // error toast, while Loaded, Rewarded and then Idle does not.
                if (wasLoaded && !wasRewarded) {
                    val remainingSecs = homeState.value.cooldownRemainingMs.toInt()
                    analyticsHelper.trackEvent(RewardedAdDismissed(cooldownRemainingMs = remainingSecs))
                    showToast(
                        SyraniaNotificationBuilder.createErrorNotification(
                            title = getLocalizedContext().getString(R.string.home_cooldown_toast_full_ad_subtitle),
                            message = ""
                        ),
                        duration = 7000
                    )
                }
                // The reset means each ad cycle is judged on its own flags.
                wasRewarded = false
                wasLoaded = false
            }
        }
    }
}
