/*
 * Builds the rated paywall as a composable lambda that takes the scaffold's inner padding. The
 * caller supplies navigation, the rating page, the trial flag, the price text and analytics, then
 * passes the result to a scaffold as its content. A full-screen Box stacks a close button, a
 * cropped background image and a centered Column. That Column runs top to bottom through a star
 * image, a badge framed by two leaves, the rating card built from ratedPage, and a button area
 * pinned to the bottom. Every exit goes through navController: the close and continue-for-free
 * actions pop the back stack, and the premium button hands off to FeatureListSelectPlanAction.
 */
package com.prilelor.uvnative.presentation.ui.paywall.rated_paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController

import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.analytics.AnalyticsHelper
import io.soltarel.analytics.events.PaywallRatedSelectAds
import com.prilelor.uvnative.data.entity.paywall.RatedPage
import com.prilelor.uvnative.presentation.components.SecondaryCustomButton
import com.prilelor.uvnative.presentation.ui.paywall.featurelist_paywall.FeatureListSelectPlanAction

/**
 * Content of the rated paywall screen, laid out inside the scaffold's inner padding.
 */
fun RatedPaywallContent(
    navController: NavController,
    ratedPage: RatedPage,
    modifier: Modifier,
    trialEnabled: Boolean,
    priceText: String,
    analyticsHelper: AnalyticsHelper,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // zIndex 2 keeps the close button drawn above the full-screen Column declared after it,
        // which would otherwise be drawn over it. Unlike the continue-for-free button, it pops the
        // back stack without logging any event.
        IconButton(
            onClick = { navController.popBackStack() },
            modifier = Modifier
                .padding(start = 8.dp, top = 24.dp)
                .zIndex(2f)
                .align(Alignment.TopStart),
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
            )
        }
        // Because it is declared before the Column at zIndex 0, this image is drawn beneath all
        // the content. fillMaxWidth with Crop scales it to the screen width and cuts off what
        // overflows. TopCenter pins it to the top instead of the Box's centered default.
        Image(
            painter = painterResource(R.drawable.bg_plan),
            contentDescription = stringResource(R.string.see_more),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .zIndex(0f),
            contentScale = ContentScale.Crop,
        )
        // Nothing here scrolls, so the buttons get only the height left after the fixed content
        // above them: 64 + 100 + 16 + 160 + 32 = 372 dp before the rating card, plus 32 dp after
        // it.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(64.dp))
            Image(
                painter = painterResource(R.drawable.paywall_star_premium),
                contentDescription = stringResource(R.string.see_more),
                modifier = Modifier.size(100.dp),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.height(16.dp))
            // The 160 dp leaves set the row's height, and the text Column between them starts 32
            // dp down.
            Row {
                // The laurel images are mirrored horizontally in right-to-left layouts.
                Image(
                    painter = painterResource(R.drawable.paywall_rated_left_leaf),
                    contentDescription = stringResource(R.string.see_more),
                    modifier = Modifier
                        .scale(scaleX = if (LocalLayoutDirection.current == LayoutDirection.Rtl) -1.0f else 1.0f, scaleY = 1.0f)
                        .size(64.dp, 160.dp),
                )
                Column(
                    modifier = Modifier.padding(top = 32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.common_general_badge_loved_by),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.bodyMedium,
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.worldwide),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.titleLarge,
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.users),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.titleLarge,
                    )
                }
                Image(
                    painter = painterResource(R.drawable.paywall_rated_right_leaf),
                    contentDescription = stringResource(R.string.see_more),
                    modifier = Modifier
                        .size(64.dp, 160.dp)
                        .scale(scaleX = if (LocalLayoutDirection.current == LayoutDirection.Rtl) -1.0f else 1.0f, scaleY = 1.0f),
                )
            }
            Spacer(Modifier.height(32.dp))
            // Both store ratings are passed straight from ratedPage; this screen neither formats
            // nor checks them.
            RatedInfoCard(ratedPage.appStoreRate, ratedPage.playStoreRate)
            Spacer(Modifier.height(32.dp))
            // Inside the Column, fillMaxSize takes only the height remaining below the rating
            // card, so BottomCenter below puts the buttons at the bottom of the screen.
            // innerPadding is applied only here, keeping the buttons clear of the scaffold's bars
            // while the content above does not use it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
            ) {
                // The caller's modifier is applied only to this button container, not to the whole
                // screen. The 24 dp bottom padding is added on top of innerPadding.
                Box(
                    modifier = modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 24.dp),
                ) {
                    Column {
                        // With a trial, the label is a formatted string that takes priceText as
                        // its argument; without one, no price is shown. The same trialEnabled flag
                        // goes to the action below, so the label and the tracked events always
                        // follow one value. A new action is built on each click.
                        val buttonText = if (trialEnabled) {
                            stringResource(R.string.try_for_0_00_, priceText)
                        } else {
                            stringResource(R.string.settings_general_cta_go_premium)
                        }
                        // Go Premium opens the plan list through the rated branch of
                        // FeatureListSelectPlanAction, which logs the premium click and then the
                        // trial click or this paywall's select-plan event. Neither button starts
                        // a purchase.
                        SecondaryCustomButton(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp),
                            buttonText,
                            true,
                            false,
                            backgroundColor = AppTheme.colors.buttonPrimary,
                            contentColor = AppTheme.colors.onButtonPrimary,
                            onClick = {
                                FeatureListSelectPlanAction(navController, analyticsHelper, trialEnabled, 1).invoke()
                            },
                        )
                        Spacer(Modifier.height(8.dp))
                        // PaywallRatedSelectAds is logged before popping, so the event is sent
                        // even though the screen is left right after. Apart from that event, this
                        // leaves the same way as the close button.
                        SecondaryCustomButton(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp),
                            stringResource(R.string.continue_for_free),
                            true,
                            false,
                            backgroundColor = AppTheme.colors.buttonSecondary,
                            contentColor = AppTheme.colors.textPrimary,
                            onClick = {
                                analyticsHelper.trackEvent(PaywallRatedSelectAds)
                                navController.popBackStack()
                            },
                        )
                    }
                }
            }
        }
    }
}
