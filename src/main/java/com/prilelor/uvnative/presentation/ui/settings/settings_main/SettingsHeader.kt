package com.prilelor.uvnative.presentation.ui.settings.settings_main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.data.entity.profile.SubscriptionState
import com.prilelor.uvnative.presentation.ui.home.home.HomeBannerType
import com.prilelor.uvnative.util.HomeBanner
import io.soltarel.analytics.events.SyraniaScreen

@Composable
fun SettingsHeader(
    modifier: Modifier = Modifier,
    state: SubscriptionState?,
    count: Int?,
    isPremium: Boolean,
    onPremiumClick: () -> Unit,
    onPlayStoreClick: () -> Unit,
    isTrialEligible: Boolean
) {
    // Order matters. Premium is checked first, so a premium user never sees the trial banner even
    // when isTrialEligible is true. state and count are only passed on for premium users and may
    // be null.
    when {
        isPremium -> SubscriptionStatusHeader(onChangeSubscriptionClick = onPlayStoreClick, status = state, daysToExpiry = count, modifier = modifier)

        isTrialEligible ->
            HomeBanner(
                modifier = modifier,
                type = HomeBannerType.FREE_TRIAL_UPSELL,
                onBannerClick = onPremiumClick,
                screen = AppScreenName.Screen(SyraniaScreen.PROFILE),
            )

        else ->
            HomeBanner(
                modifier = modifier,
                type = HomeBannerType.UPGRADE_UPSELL,

                onBannerClick = onPremiumClick,
                screen = AppScreenName.Screen(SyraniaScreen.PROFILE),
            )
    }
}
