/*
 * Holds the home screen's connection, cooldown, subscription and ad data as one immutable value,
 * and derives from its flags which status string and which HomeAnimation to show. Both derivations
 * test cooldown first, so a non-premium user in cooldown gets no status text and the Cooldown
 * animation whatever the connection flags say.
 */
package com.prilelor.uvnative.presentation.ui.home.home

import com.oblenor.library.designsystem.theme.SyraniaNotificationData
import com.oblenor.library.designsystem.theme.SyraniaNotificationType
import com.soltarel.R
import com.prilelor.uvnative.data.entity.profile.SubscriptionState
import com.prilelor.uvnative.domain.manager.VpnTimer

data class HomeScreenState(
    val isConnected: Boolean,
    val isVerifying: Boolean,
    val isConnecting: Boolean,
    val isTrial: Boolean = false,
    val isTrialOfferExist: Boolean = false,
    val header: String,
    val remainingDays: Int,
    val selectedLocation: SelectedLocation,
    val toast: SyraniaNotificationData?,
    val customAdBannerURL: String?,
    val isUserPremium: Boolean,
    val quality: Int?,
    val protocol: String,
    val ping: Int,
    val cooldownEnable: Boolean,
    val cooldownRemainingMs: Long,
    val cooldownDurationMs: Long,
    val sessionTimer: VpnSessionTimer,
    val vpnTimer: VpnTimer,
    val toolbarLabelState: ToolbarLabelState,
    val subscriptionState: SubscriptionState?,
    val isTrialEligible: Boolean,
    val trialCurrency: String,
    val isAdBannerFailed: Boolean,
    val isAdLoading: Boolean,
) {
    /**
     * -1 stands for no text; this happens during cooldown, and when connected with both
     * isConnecting and isVerifying false.
     */
    val statusTextResId: Int
        get() = when {
            isCooldownActive -> -1
            !isConnecting && !isVerifying && !isConnected && toast == null -> R.string.home_connecting_text_tap_to_connect
            // Any toast type wins here; for example, isConnecting=true with a non-error toast
            // shows tap_to_secure_connection.
            !isConnected && toast != null -> R.string.tap_to_secure_connection
            isConnecting && !isVerifying -> R.string.obtaining_ip
            isVerifying -> R.string.verifying_connection
            else -> -1
        }

    val isCooldownActive: Boolean get() = cooldownEnable && !isUserPremium

    fun resolveAnimation(): HomeAnimation = when {
        isCooldownActive -> HomeAnimation.Cooldown(cooldownRemainingMs)
        !isConnecting && !isVerifying && !isConnected && toast == null -> HomeAnimation.NotConnected
        // Only an ERROR toast selects Error; the same non-error toast while connecting falls
        // through to Loading.
        !isConnected && toast?.type == SyraniaNotificationType.ERROR -> HomeAnimation.Error
        isConnecting && !isVerifying -> HomeAnimation.Loading
        isVerifying -> HomeAnimation.Loading
        // Reached only once isConnecting and isVerifying are both false.
        isConnected -> HomeAnimation.Connected
        else -> HomeAnimation.NotConnected
    }

    companion object
}
