/*
 * Draws the home body inside an animated-content scope, switching between two layouts on
 * showUpsell. When it is set, a full upsell panel appears: a two-colour headline, an upgrade or
 * trial button, an "or" caption, and a watch-ad button. Otherwise the server card is shown, with
 * an upsell banner below it only for non-premium users. Clicks are not handled here; they go back
 * through the callbacks passed in, and HomeState supplies the trial, premium and ad-loading flags
 * that pick the text and enabled states.
 */
package com.prilelor.uvnative.presentation.ui.home.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.presentation.components.SecondaryCustomButton
import androidx.compose.ui.graphics.ColorFilter
import unnamed.MultiColorText

@Composable
fun AnimatedContentScope.HomeAnimatedContent(
    onUpgradeClick: () -> Unit,
    homeState: HomeScreenState,
    onWatchAdClick: (event: HomeEvent) -> Unit,
    onServerCardClick: () -> Unit,
    showUpsell: Boolean,
) {
    // showUpsell takes priority over premium status: when it is true, the panel is drawn even for
    // premium users.
    if (showUpsell) {
        PremiumUpsellComponent(onUpgradeClick, homeState, onWatchAdClick)
    } else {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HomeServerCard(homeState, onServerCardClick)
            // The 8 dp spacer sits inside this check, so premium users get the server card with no
            // trailing gap.
            if (!homeState.isUserPremium) {
                Spacer(modifier = Modifier.height(8.dp))
                HomeUpsellBanner(
                    trialCurrency = homeState.trialCurrency,
                    onUpgradeClick = onUpgradeClick,
                    isTrial = homeState.isTrialEligible,
                )
            }
        }
    }
}

@Composable
private fun AnimatedContentScope.PremiumUpsellComponent(
    onUpgradeClick: () -> Unit,
    homeState: HomeScreenState,
    onWatchAdClick: (event: HomeEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each segment pairs a string with its colour. The click ignores which segment was tapped
        // and always calls onUpgradeClick.
        MultiColorText(
            segments = arrayOf(
                stringResource(R.string.faster_ads_premium) to AppTheme.colors.textPrimary,
                stringResource(R.string.premium) to AppTheme.colors.accent
            ),
            textStyle = AppTheme.typography.subtitle,
            onClick = { _ -> onUpgradeClick() }
        )
        Spacer(modifier = Modifier.height(12.dp))
        SecondaryCustomButton(
            modifier = Modifier.fillMaxWidth(),
            text = if (homeState.isTrialEligible) {
                stringResource(R.string.try_for_0_00_, homeState.trialCurrency)
            } else {
                stringResource(R.string.subscription_plans_cta_upgrade_now_upgrade_now_title_case)
            },
            enabled = true,
            isLoading = false,
            icon = if (homeState.isTrialEligible) R.drawable.ic_cooldown_premium else null,
            contentColor = AppTheme.colors.accent,
            colorFilter = ColorFilter.tint(AppTheme.colors.accentBackground),
            onClick = onUpgradeClick
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.home_cooldown_or),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption
        )
        Spacer(modifier = Modifier.height(8.dp))
        SecondaryCustomButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.home_cooldown_watch_ad),
            enabled = !homeState.isAdLoading,
            isLoading = homeState.isAdLoading,
            icon = R.drawable.ic_play_ad,
            contentColor = AppTheme.colors.buttonContent,
            onClick = { onWatchAdClick(HomeEvent.OnWatchAd) }
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
