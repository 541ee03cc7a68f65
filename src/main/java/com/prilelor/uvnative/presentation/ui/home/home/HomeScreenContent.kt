/*
 * Builds the home screen as layers stacked in one Box, ordered by zIndex: the bottom sheet surface
 * at 0, the toolbar and VPN controls column at 1, the promo banner at 2 and the notification
 * overlay at 3. Everything is drawn from a single HomeScreenState, and user input leaves only
 * through the callbacks passed in. Whether a cooldown is active is checked in three places: the
 * spacer weight, the choice between lock and toggle, and the animated bottom content. It decides
 * both where the VPN control sits and which control is shown.
 */
package com.prilelor.uvnative.presentation.ui.home.home

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.oblenor.library.designsystem.theme.SyraniaNotificationData
import com.oblenor.library.designsystem.theme.SyraniaNotification
import com.syrania.library.designsystem.theme.AppTheme
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.data.entity.profile.SubscriptionState
import com.prilelor.uvnative.presentation.components.CoolDownLock
import com.prilelor.uvnative.presentation.components.VpnModule
import com.prilelor.uvnative.util.SyraniaBanner
import io.soltarel.analytics.events.SyraniaScreen

/**
 * onCoolDownFinished and onCooldownFinished are separate callbacks: the toolbar receives the first
 * and HomeAnimatedContent the second, so callers must wire both.
 */
@Composable
fun HomeScreenContent(
    paddingValues: PaddingValues,
    homeState: HomeScreenState,
//  callbacks
    onBannerClick: () -> Unit,
    onUpgradeClick: () -> Unit,
    onAction: (HomeAction) -> Unit,
    onToolbarAction: () -> Unit,
    onCoolDownFinished: () -> Unit,
    onVpnToggle: () -> Unit,
    onCooldownUpgradeClick: () -> Unit,
    onCooldownFinished: () -> Unit,
    bottomInset: State<Dp>,
) {
    // Insets the whole stack by the scaffold's top and bottom padding, so every layer below is
    // measured inside that area.
    Box(
        Modifier
            .padding(top = paddingValues.calculateTopPadding(), bottom = paddingValues.calculateBottomPadding()),
        contentAlignment = Alignment.TopStart
    ) {
        // The sheet is pinned to the bottom with a fixed 650dp height and lifted by bottomInset;
        // reading bottomInset.value here recomposes the layout whenever that inset changes.
        Surface(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .zIndex(0f)
                .fillMaxWidth(1f)
                .padding(start = 8.dp, end = 8.dp, bottom = bottomInset.value)
                .height(650.dp),
            shape = RoundedCornerShape(18.dp),
            color = AppTheme.colors.surface
        ) {
            HomeSheetContent(homeState)
        }
        // Notification overlay
        Box(
            Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .zIndex(3f),
            contentAlignment = Alignment.TopStart
        ) {
            // A null toast shows nothing. Hiding a toast does not clear it locally; it sends
            // DismissNotification and waits for new state.
            homeState.toast?.let {
                SyraniaNotification(
                    Modifier
                        .zIndex(10f)
                        .fillMaxWidth(1f),
                    SyraniaNotificationData(
                        type = it.type,
                        title = it.title,
                        message = it.message,
                        iconRes = it.iconRes,
                        isHidable = true,
                        actionText = it.actionText,
                        onActionClick = it.onActionClick,
                        onHideClick = { onAction(HomeAction.DismissNotification) }
                    )
                )
            }
        }
        // Free users get an ad or an upsell and premium users get a billing warning or nothing.
        // For example, a free user whose AdMob banner failed, with no custom URL, who is trial
        // eligible, gets FREE_TRIAL_UPSELL.
        val bannerType = when {
            !homeState.isUserPremium -> {
                when {
                    // 1. Show AdMob banner whenever it loaded fine.
                    // 2. Show custom ad banner ONLY if admob banner is not available.
                    !homeState.isAdBannerFailed -> HomeBannerType.ADMOB_BANNER
                    // isNullOrEmpty treats a null URL and "" alike, so either one falls through to
                    // the upsell branches.
                    !homeState.customAdBannerURL.isNullOrEmpty() -> HomeBannerType.CUSTOM_URL_BANNER
                    // 3. Show upsell of free Trial to free users that are eligible for it.
                    homeState.isTrialEligible -> HomeBannerType.FREE_TRIAL_UPSELL
                    // 4. Show the upgrade upsell as final fallback.
                    else -> HomeBannerType.UPGRADE_UPSELL
                }
            }

            else -> {
                // Only PAYMENT_ISSUE and CANCELLED produce a banner for premium users; every other
                // subscription state maps to NONE.
                when (homeState.subscriptionState) {
                    SubscriptionState.PAYMENT_ISSUE -> HomeBannerType.PAYMENT_ISSUE
                    SubscriptionState.CANCELLED -> HomeBannerType.SUBSCRIPTION_CANCELLED
                    else -> HomeBannerType.NONE
                }
            }
        }

        // onBannerClick serves both the custom banner click and the profile click, so both lead to
        // the same handler.
        SyraniaBanner(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 84.dp)
                .zIndex(2f),
            bannerType = bannerType,
            remainingDays = homeState.remainingDays,
            customBannerUrl = homeState.customAdBannerURL,
            onCustomBannerClick = onBannerClick,
            onUpgradeClick = onUpgradeClick,
            onDismissTrialBanner = { onAction(HomeAction.DismissTrialBanner) },
            onDismissCustomBanner = { onAction(HomeAction.DismissCustomBanner) },
            onProfileClick = onBannerClick,
            screenName = AppScreenName.Screen(SyraniaScreen.HOME_PAGE)
        )
//            Toolbar and VPN controls
        Column(
            Modifier
                .fillMaxSize(1f)
                .zIndex(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(16.dp))
            HomeToolbar(
                state = homeState.toolbarLabelState,
                onAction = onToolbarAction,
                onCoolDownFinished = onCoolDownFinished
            )

            // This weight and the bottom Spacer's weight of 1 share the column's free space. At 3
            // the upper gap takes 3/4 of it; during cooldown 2.8/3.8 ≈ 74%, which shifts the
            // controls up slightly over 500ms.
            val vpnModuleSpacingDp by animateFloatAsState(
                targetValue = if (homeState.isCooldownActive()) 2.8f else 3f,
                animationSpec = tween(durationMillis = 500)
            )
            Spacer(Modifier.weight(vpnModuleSpacingDp))
            HomeStatusSection(homeState)
            Spacer(Modifier.height(25.dp))

            if (homeState.isCooldownActive()) {
                // Progress is the remaining fraction; for example, 30000 ms left of 60000 gives
                // 0.5.
                CoolDownLock(
                    progress = homeState.cooldownRemainingMs.toFloat() / homeState.cooldownDurationMs
                )
            } else {
                VpnModule(
                    isConnected = homeState.isConnected,
                    onClick = onVpnToggle
                )
            }
            Spacer(Modifier.weight(1f))


            // During cooldown this lambda emits nothing, so AnimatedContent animates the bottom
            // content out and back in when the cooldown ends.
            AnimatedContent(
                targetState = homeState.isCooldownActive(),
                label = "cooldownContent"
            ) { isCooldown ->
                if (!isCooldown) {
                    HomeAnimatedContent(
                        onUpgradeClick = onCooldownUpgradeClick,
                        homeState = homeState,
                        onAction = onAction,
                        onCooldownFinished = onCooldownFinished
                    )
                }
            }

            Spacer(Modifier.height(16.dp))
        }
    }
}
