/*
 * Renders the special-offer screen from a `State<SpecialOfferState>` held by a Hilt view model,
 * choosing among a loading view, an error page and the offer layout. User events go back through
 * `dispatcher`, which is the view model's `onEvent`, though only `Retry` is sent from here. The
 * offer layout layers a close button over a themed background and stacks an image area above a
 * rounded sheet. The sheet holds the title, subtitle, countdown, plan details, claim button and
 * billing notes. The close and claim buttons both build their click handlers with
 * `AccountClickAction`, passing 11 and 12 respectively.
 */
package com.prilelor.uvnative.presentation.ui.specialoffer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import com.oblenor.library.designsystem.theme.SyraniaBackground
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.presentation.components.CustomButton
import com.prilelor.uvnative.presentation.ui.account.account.AccountClickAction

//LEFT-OUT// import app.nav.actions.ScreenContentLambda
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.presentation.components.Loading
import com.prilelor.uvnative.presentation.components.PageError

import io.soltarel.analytics.events.SyraniaScreen

/**
 * Passes the state holder itself rather than its value, so the reads of `.value` happen inside the
 * content functions and recomposition follows changes there.
 */
@Composable
fun SpecialOfferScreen(
    modifier: Modifier = Modifier,
    viewModel: SpecialOfferViewModel = hiltViewModel(),
    navController: NavController,
) {
    val state = viewModel.state
    SpecialOfferContent(
        modifier = modifier, dispatcher = viewModel::onEvent, navController = navController, state = state
    )
}

@Composable
internal fun SpecialOfferContent(
    modifier: Modifier,
    state: State<SpecialOfferState>,
    navController: NavController,
    dispatcher: (SpecialOfferEvent) -> Unit,
) {
    // Placed before the branch, so the screen view is tracked whichever of the three views is
    // shown.
    TrackScreenViewEvent(AppScreenName.Screen(SyraniaScreen.SPECIAL_OFFER))

    val analyticsHelper = LocalAnalyticsHelper.current

    // The branches are tested in order, so loading wins over an error and an error wins over data;
    // when none holds (not loading, empty error, null data), nothing is drawn.
    when {

        state.value.isLoading -> Loading()

        // The error is a plain string, and any non-empty text selects this branch; the first
        // callback pops the back stack and the second dispatches `Retry`.
        state.value.error.isNotEmpty() -> PageError(
            modifier = modifier.fillMaxSize(),
            error = state.value.error,
            { navController.popBackStack() },
            { dispatcher(SpecialOfferEvent.Retry) },
        )

        // The Scaffold's padding is handed down rather than applied, so the background fills the
        // whole box while spacers below inset the content by hand.
        state.value.data != null -> Scaffold { paddingValues ->
            //LEFT-OUT// ScreenContentLambda(modifier, navController, analyticsHelper, state).invoke(paddingValues, currentComposer, 0)
            // ScreenContentLambda kind 4's body, moved here so it builds while app/nav/actions/ScreenContentLambda.kt is out.
            renderSpecialOfferContent(modifier, navController, analyticsHelper, state, paddingValues)
        }

    }
}

/**
 * Every text field reads through `specialOfferState.value` and falls back to empty text when
 * `data` is null; the first parameter styles the outer box and is also passed on to the plan
 * composable.
 */
@Composable
internal fun renderSpecialOfferContent(
    controlPanelTopSafeAreaModifier: Modifier,
    navController: NavController,
    analyticsHelper: AnalyticsHelper,
    specialOfferState: State<SpecialOfferState>,
    paddingValues: PaddingValues,
) {
    // Children are layered in declaration order: background first, then the close button, then the
    // content column, with `zIndex(2f)` keeping the button on top of the column.
    Box(
        modifier = controlPanelTopSafeAreaModifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
        contentAlignment = Alignment.Center,
    ) {
        SyraniaBackground()
        // This 8 dp gap is reused for the button inset, the gaps between texts and the leaf
        // padding.
        val smallSpacing = 8.dp
        // The button sits at the top-start corner, below the top inset; for example, a 24 dp inset
        // puts it 32 dp from the top and 8 dp from the start.
        IconButton(
            onClick = remember(navController, analyticsHelper) {
                AccountClickAction(navController, analyticsHelper, 11)
            },
            modifier = Modifier
                .padding(start = smallSpacing, top = paddingValues.calculateTopPadding() + smallSpacing)
                .zIndex(2f)
                .align(Alignment.TopStart),
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Consumes the top inset, so the image area starts below it.
            Spacer(modifier = Modifier.height(paddingValues.calculateTopPadding()))
            // `weight(1f)` gives this column all the height left after the sheet is measured, so
            // the 240 dp image is centred in the free space above the sheet.
            Column(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AsyncImage(
                    model = specialOfferState.value.data?.imageUrl,
                    contentDescription = "dynamic special offer image",
                    modifier = Modifier.size(240.dp),
                )
            }
            val cornerRadius = 12.dp
            val contentPadding = 16.dp
            // The background is applied before the horizontal padding, so the rounded top corners
            // span the full width while the content is inset by 16 dp.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        AppTheme.colors.background,
                        RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
                    )
                    .padding(horizontal = contentPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Also reused as the horizontal inset of the billing row further down.
                val sidePadding = 24.dp
                Spacer(modifier = Modifier.height(sidePadding))
                Text(
                    text = specialOfferState.value.data?.title ?: "",
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.headline,
                )
                Spacer(modifier = Modifier.height(smallSpacing))
                Text(
                    text = specialOfferState.value.data?.subtitle ?: "",
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body,
                )
                Spacer(modifier = Modifier.height(contentPadding))
                Text(
                    text = stringResource(R.string.common_general_text_expires_in),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                )
                Spacer(modifier = Modifier.height(smallSpacing))
                // The Row places a leaf, the timer and a second leaf; the Row itself follows the
                // locale, so in RTL the two leaves swap sides.
                Row {
                    // Modifier.scale with scaleX -1 in RTL mirrors the leaf horizontally only,
                    // leaving it upright. In LTR the leaf
                    // draws unchanged.
                    Icon(
                        painter = painterResource(R.drawable.special_offer_left_leaf_img),
                        contentDescription = "Supported",
                        modifier = Modifier
                            .scale(scaleX = if (LocalLayoutDirection.current == LayoutDirection.Rtl) -1f else 1f, scaleY = 1f)
                            .padding(end = smallSpacing),
                        tint = AppTheme.colors.textPrimary,
                    )
                    // Only the timer is forced to LTR, so its text keeps left-to-right order in
                    // RTL locales while the leaves around it still follow the real direction.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        // The countdown (SwitchedComposeLambda kind 7): the state's timer text.
                        Text(
                            text = specialOfferState.value.timerCounterState,
                            color = AppTheme.colors.textPrimary,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.headline,
                        )
                    }
                    Spacer(modifier = Modifier.height(smallSpacing))
                    Icon(
                        painter = painterResource(R.drawable.special_offer_right_leaf_img),
                        contentDescription = "Supported",
                        modifier = Modifier
                            .scale(scaleX = if (LocalLayoutDirection.current == LayoutDirection.Rtl) -1f else 1f, scaleY = 1f)
                            .padding(start = smallSpacing),
                        tint = AppTheme.colors.textPrimary,
                    )
                }
                Spacer(modifier = Modifier.height(contentPadding))
                // The discounted layout needs all three conditions: a non-null discount, a
                // discount other than 0 and a non-empty label. For example, discount 20 with a
                // label uses SpecialOfferItem, while discount 0 or a blank label falls back
                // to SpecialOfferPlanSummary. With no offer or no plan, neither item is drawn and only the
                // spacers remain.
                if (specialOfferState.value.data?.plan?.savePercentage != null &&
                    specialOfferState.value.data?.plan?.savePercentage != 0 &&
                    !specialOfferState.value.data?.plan?.savePercentagePrefixText.isNullOrEmpty()
                ) {
                    // The condition already needs a non-null plan, but data and plan are read
                    // again through the State, so `let` is what supplies a non-null plan to the
                    // item.
                    specialOfferState.value.data?.plan?.let { plan ->
                        SpecialOfferItem(controlPanelTopSafeAreaModifier, plan)
                    }
                } else {
                    // This branch is also reached when data or plan is null, in which case `let`
                    // skips the call.
                    specialOfferState.value.data?.plan?.let { plan ->
                        SpecialOfferPlanSummary(controlPanelTopSafeAreaModifier, plan)
                    }
                }
                Spacer(modifier = Modifier.height(contentPadding))
                // The button is always enabled and never shows loading; its click handler is
                // remembered the same way as the close button's, with code 12.
                CustomButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.claim_limited_offer),
                    enabled = true,
                    isLoading = false,
                    onClick = remember(navController, analyticsHelper) {
                        AccountClickAction(navController, analyticsHelper, 12)
                    },
                )
                val dotSize = 4.dp
                // Modifier order matters here: 4 dp vertical padding comes first, then the width
                // is filled, then 24 dp side inset and 8 dp top are added. That gives 12 dp above
                // the texts and 4 dp below.
                Row(
                    modifier = Modifier
                        .padding(vertical = dotSize)
                        .fillMaxWidth()
                        .padding(horizontal = sidePadding)
                        .padding(top = smallSpacing),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.common_general_text_recurring_billing),
                        color = AppTheme.colors.textSecondary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.caption,
                    )
                    // Draws a 4 dp round dot with 6 dp on each side, separating the two billing
                    // texts.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 6.dp)
                            .size(dotSize)
                            .background(AppTheme.colors.textSecondary, CircleShape),
                    )
                    Text(
                        text = stringResource(R.string.common_general_label_cancel_anytime),
                        color = AppTheme.colors.textSecondary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.caption,
                    )
                }
                // Adds the Scaffold's bottom inset plus 16 dp, so the last row clears the bottom
                // inset with a margin.
                Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding() + contentPadding))
            }
        }
    }
}
