/*
 * Draws a full-screen paywall from an optional DynamicPage and falls back to bundled strings and a
 * default image for every field the page leaves null. DynamicPaywallContent receives its
 * navigation controller, page, trial flag, price and analytics when it is built, and is then
 * called as a composable with the scaffold's inner padding. The layout stacks a background, a back
 * button that pops the navigation stack, and a column holding the title, subtitle, image, caption
 * and two actions. The primary action is a PlanSelectAction and the secondary one is a
 * HomeActionInvoker of kind 3. Both are built from the same page, controller and analytics and
 * kept across recompositions with remember.
 */
package com.prilelor.uvnative.presentation.ui.paywall.daynamic_paywall

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import com.oblenor.library.designsystem.theme.SyraniaBackground
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.data.entity.paywall.DynamicPage
import com.prilelor.uvnative.presentation.components.SecondaryCustomButton
import com.prilelor.uvnative.presentation.ui.home.home.HomeActionInvoker
import com.prilelor.uvnative.presentation.ui.home.locations.PlanSelectAction

/**
 * page may be null as a whole, and price is read only when isTrial is true, where it goes into the
 * primary button's label.
 */
internal class DynamicPaywallContent(
    private val navController: NavController,
    private val page: DynamicPage?,
    private val isTrial: Boolean,
    private val price: String,
    private val analytics: AnalyticsHelper
) {
    /**
     * Calling the instance like a function renders the screen; only the bottom value of
     * innerPadding is used, as space below the last button.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The centre alignment applies to children without their own align; the back button
        // overrides it with TopStart.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            SyraniaBackground()
            // zIndex 2 draws this button above the full-size column declared after it, which would
            // otherwise be drawn on top of it.
            IconButton(
                onClick = { navController.popBackStack() },
                modifier = Modifier
                    .padding(top = 24.dp, start = 8.dp)
                    .zIndex(2f)
                    .align(Alignment.TopStart)
            ) {
            }
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(64.dp))
                // A null page and a null title both fall back to the skip-ads string.
                Text(
                    text = page?.title ?: stringResource(R.string.common_general_text_skip_ads),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.titleSmall
                )
                Spacer(modifier = Modifier.height(8.dp))
                // LineBreak.Heading balances the line lengths of a short subtitle that wraps onto
                // several lines.
                Text(
                    text = page?.subTitle
                        ?: stringResource(R.string.common_general_text_for_a_smoother_experience_with_soltarel_premium),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodyMedium.copy(
                        lineBreak = LineBreak.Heading
                    )
                )
                Spacer(modifier = Modifier.height(40.dp))
                // The default drawable shows while the image loads and when loading fails; the
                // size is fixed at 327 dp square, and Fit keeps the aspect ratio inside it.
                AsyncImage(
                    model = page?.imageUrl,
                    error = painterResource(id = R.drawable.img_paywall_default),
                    placeholder = painterResource(id = R.drawable.img_paywall_default),
                    contentDescription = "dynamic paywall image",
                    modifier = Modifier.size(327.dp),
                    contentScale = ContentScale.Fit
                )
                // The weighted spacer takes whatever height is left, which pins the caption and
                // buttons to the bottom; on a short screen it shrinks to zero.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = page?.caption
                        ?: stringResource(R.string.common_general_text_cancel_any_time_no_penalties_or_fees),
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .fillMaxWidth(),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodySmall,
                )
                // Trial state wins over the page. With isTrial true, the label is the trial string
                // formatted with price, and primaryButton's title is ignored. Otherwise the label
                // is the page's button title, else go_ad_free. For example, isTrial false with a
                // null primaryButton gives go_ad_free.
                val text = if (isTrial) stringResource(R.string.try_for_0_00_, price) else
                    page?.primaryButton?.title ?: stringResource(R.string.go_ad_free)
                SecondaryCustomButton(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    enabled = true,
                    isLoading = false,
                    backgroundColor = AppTheme.colors.buttonContainer,
                    contentColor = AppTheme.colors.buttonContent,
                    onClick = remember(page, navController, analytics, isTrial) {
                        @Suppress("UNCHECKED_CAST")
                        (PlanSelectAction(
                            page,
                            navController,
                            analytics,
                            isTrial
                        ) as () -> Unit)
                    }
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The invoker is remembered on exactly the inputs it takes, and the constant 3 is
                // passed to it unchanged.
                val onNoThanks = remember(navController, analytics, page) {
                    HomeActionInvoker(
                        navController,
                        analytics,
                        page,
                        3
                    )
                }
                // The lambda calls the remembered invoker on each click rather than at
                // composition.
                Button(onClick = { onNoThanks() }) {
                    // HomeComposables kind 3 (out of the build): the secondary button's title, or
                    // R.string.no_thanks when the page, its button or its title is null.
                    Text(page?.secondaryButton?.title ?: stringResource(R.string.no_thanks), Modifier.padding(bottom = 12.dp).fillMaxWidth(), color = AppTheme.colors.textPrimary, textAlign = TextAlign.Center, style = AppTheme.typography.caption)
                }
                // The bottom inset plus 21 dp: a 48 dp navigation-bar inset, for example, leaves
                // 69 dp below the no-thanks button.
                Spacer(modifier = Modifier.height(innerPadding.calculateBottomPadding() + 21.dp))
            }
        }
    }
}
