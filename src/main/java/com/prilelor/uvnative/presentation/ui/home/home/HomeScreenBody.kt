package com.prilelor.uvnative.presentation.ui.home.home

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.soltarel.R
import com.syrania.library.designsystem.theme.AppTheme
import com.prilelor.uvnative.util.noRippleClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.oblenor.library.designsystem.theme.SyraniaNotification
import com.syrania.library.designsystem.theme.LocalDarkTheme
import com.prilelor.uvnative.data.entity.profile.SubscriptionState
import com.prilelor.uvnative.presentation.components.CoolDownLock
import com.prilelor.uvnative.presentation.components.VpnModule
import com.prilelor.uvnative.util.HomeBanner
import com.prilelor.analytics.AppScreenName
import io.soltarel.analytics.events.SyraniaScreen

/**
 * Home screen layout inside the scaffold: the connection animation behind everything, then the
 * toolbar, the status section, the VPN button (the cooldown lock while a free cooldown runs), the
 * server card or the cooldown upsell, and the notification on top.
 * [backgroundAlpha] is the animation's opacity out of 255 (denser while the cooldown runs).
 */
@Composable
fun HomeScreenBody(
    state: HomeScreenState,
    onBannerNavigationClick: () -> Unit,
    onBannerOpenPlayStore: () -> Unit,
    onEvent: (HomeEvent) -> Unit,
    backgroundAlpha: Int,
    onNavigateToPlans: () -> Unit,
    onNavigateToSettings: () -> Unit,
    onVpnButtonClick: () -> Unit,
    onUpgradeClick: () -> Unit,
    onServerCardClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .alpha(backgroundAlpha / 255f)
        ) {
            LottieSegmentedAnimation(state.resolveAnimation(), LocalDarkTheme.current)
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(16.dp))
            HomeToolbar(state.toolbarLabelState, onNavigateToPlans, onNavigateToSettings)
            // Premium users with a subscription problem get its banner under the toolbar: a
            // payment issue is fixed in the store, a cancelled subscription from its page.
            if (state.isUserPremium) {
                when (state.subscriptionState) {
                    SubscriptionState.PAYMENT_ISSUE -> SubscriptionProblemBanner(true, state.remainingDays, onBannerOpenPlayStore)
                    SubscriptionState.CANCELLED -> SubscriptionProblemBanner(false, state.remainingDays, onBannerNavigationClick)
                    else -> Unit
                }
            } else if (!state.isAdBannerFailed) {
                // Free users get the ad slot (internal banner 5); its load or failure goes back to
                // the view model, and a failed slot gives way to the configuration's own banner
                // image (homeBannerUrl, internal banner 6), when there is one.
                HomeBanner(
                    modifier = Modifier.padding(horizontal = 16.dp).padding(top = 12.dp),
                    type = HomeBannerType.SYRANIA_INTERNAL_BANNER_5,
                    onAction2 = { onEvent(HomeEvent.OnAdBannerLoaded) },
                    onAction3 = { onEvent(HomeEvent.OnAdBannerFailed) },
                    screen = AppScreenName.Screen(SyraniaScreen.HOME_PAGE),
                )
            } else if (!state.customAdBannerURL.isNullOrEmpty()) {
                HomeBanner(
                    modifier = Modifier.padding(horizontal = 16.dp).padding(top = 12.dp),
                    type = HomeBannerType.SYRANIA_INTERNAL_BANNER_6,
                    title = state.customAdBannerURL,
                    onAction4 = onBannerNavigationClick,
                    screen = AppScreenName.Screen(SyraniaScreen.HOME_PAGE),
                )
            }
            Spacer(Modifier.weight(3f))
            HomeStatusSection(state)
            Spacer(Modifier.height(25.dp))
            if (state.isCooldownActive) {
                CoolDownLock(
                    progress = state.cooldownRemainingMs.toFloat() / state.cooldownDurationMs
                )
            } else {
                VpnModule(
                    isConnected = state.isConnected,
                    onClick = onVpnButtonClick
                )
            }
            Spacer(Modifier.height(24.dp))
            // While the cooldown runs, the upsell (upgrade or watch an ad) takes the server card's
            // place.
            AnimatedContent(
                targetState = state.isCooldownActive,
                modifier = Modifier.weight(2f),
                label = "cooldownContent"
            ) { isCooldown ->
                HomeAnimatedContent(
                    onUpgradeClick = onUpgradeClick,
                    homeState = state,
                    onWatchAdClick = onEvent,
                    onServerCardClick = onServerCardClick,
                    showUpsell = isCooldown,
                )
            }
            Spacer(Modifier.height(16.dp))
        }
        state.toast?.let {
            SyraniaNotification(
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .zIndex(3f),
                it
            )
        }
    }
}

/**
 * The banner a premium user with a subscription problem sees: texts on the left, the plan picture
 * on the right. The cancelled one tells in how many days Premium ends (as HomeComposables kind 7
 * builds it); the whole card is one tap target.
 */
@Composable
private fun SubscriptionProblemBanner(
    isPaymentIssue: Boolean,
    remainingDays: Int,
    onClick: () -> Unit,
) {
    val title = if (isPaymentIssue) {
        AnnotatedString(stringResource(R.string.payment_needs_attention))
    } else {
        buildAnnotatedString {
            withStyle(SpanStyle(color = AppTheme.colors.textSecondary)) {
                append(stringResource(R.string.premium_expires))
            }
            withStyle(SpanStyle(color = AppTheme.colors.textPrimary, fontWeight = FontWeight.Bold)) {
                append(stringResource(R.string.in_days, remainingDays))
            }
        }
    }
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(AppTheme.colors.bannerBackground)
            .noRippleClickable { onClick() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = AppTheme.typography.titleMedium, color = AppTheme.colors.textPrimary)
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(
                    if (isPaymentIssue) R.string.confirm_or_change_payment_method else R.string.keep_your_premium_perks
                ),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.textSecondary
            )
            if (!isPaymentIssue) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.reactivate_subscription),
                    style = AppTheme.typography.labelLarge,
                    color = AppTheme.colors.accent
                )
            }
        }
        Image(
            painter = painterResource(if (isPaymentIssue) R.drawable.plan_premium_issue else R.drawable.plan_premium_cancelled),
            contentDescription = null,
            modifier = Modifier.size(72.dp)
        )
    }
}
