/*
 * Composable bodies for four screens: the pricing trial sheet, VPN settings, subscription detail
 * and the subscriptions list. Each one draws the state its caller passes in. User actions leave
 * through callbacks, through navController.popBackStack(), or by writing a caller-owned
 * MutableState<Boolean> that controls a bottom sheet. Colours and type come from AppTheme, and
 * text comes from string resources. So what appears on screen depends only on the arguments and
 * the theme.
 */
package com.prilelor.uvnative.presentation.ui.home.home

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.oblenor.library.designsystem.theme.PremiumBadge
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.data.entity.pricing.Plan
import com.prilelor.uvnative.presentation.components.PageError
import com.prilelor.uvnative.presentation.ui.pricing.PlansEvent
import com.prilelor.uvnative.presentation.ui.pricing.PlansState
import com.prilelor.uvnative.presentation.ui.pricing.TrialInfoContent
import com.prilelor.uvnative.presentation.ui.pricing.startTrialPurchase
import com.prilelor.uvnative.presentation.ui.settings.settings_main.KillSwitchState
import com.prilelor.uvnative.presentation.ui.subscription.EmptySubscriptions
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionDetailSheetContent
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionDetailState
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionsEvent
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionsState
import com.prilelor.uvnative.presentation.ui.subscription.openSubscriptionPlans
import com.prilelor.uvnative.presentation.ui.subscription.subscriptionDetailItems
import com.prilelor.uvnative.presentation.ui.subscription.subscriptionItems
import com.prilelor.uvnative.util.BackButton
import com.prilelor.uvnative.util.noRippleClickable

// Content of the trial information bottom sheet on the pricing screen.
@Composable
internal fun ColumnScope.TrialInfoSheetBody(
    plansState: State<PlansState>,
    plan: Plan,
    activity: Activity,
    onEvent: (PlansEvent) -> Unit,
    showSheet: MutableState<Boolean>,
) {
    // The arguments are positional, so their order must match TrialInfoContent's parameter order.
    // The first lambda starts the purchase with every input this function received. The second
    // lambda hides the sheet by writing false to the shared flag. The price falls back to an empty
    // string when no item is selected. Because plansState.value is read here, this body recomposes
    // whenever the plans state changes.
    TrialInfoContent(
        Modifier.fillMaxWidth(),
        { startTrialPurchase(plansState, plan, activity, onEvent, showSheet) },
        { showSheet.value = false },
        plansState.value.trialCurrency,
        plansState.value.selectedItem?.displayPricePerDuration ?: "",
        plansState,
        plan.billingCycleText,
    )
}

// Body of the VPN settings screen: kill switch and split tunneling cards.
@Composable
internal fun VpnSettingsContent(
    innerPadding: PaddingValues,
    onSplitTunnelingClick: () -> Unit,
    navController: NavController,
    onKillSwitchClick: () -> Unit,
    hapticFeedback: HapticFeedback,
    killSwitchState: KillSwitchState,
) {
    // verticalScroll comes before background and padding, so the background and both paddings
    // scroll with the content. innerPadding is applied inside the scroll container, which keeps
    // the first and last items clear of the scaffold's bars. The extra 24.dp horizontal padding
    // then insets every card from the screen edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(AppTheme.getAppColors().surface, RectangleShape)
            .padding(innerPadding)
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            BackButton(
                Modifier,
                contentColor = AppTheme.getAppColors().text,
                onBackClick = { navController.popBackStack() },
            )
            // The 40.dp end padding leaves room on the right to balance the back button on the
            // left. This keeps TextAlign.Center close to the centre of the row rather than the
            // centre of the space left after the button.
            Text(
                text = stringResource(id = R.string.settings_general_text_vpn_settings),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 40.dp),
                color = AppTheme.getAppColors().primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleLarge,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.settings_general_text_manage_how_syrania_connects_and_protects_your_traf),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.getAppColors().secondaryText,
            style = AppTheme.typography.bodyLarge,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier
                .background(AppTheme.getAppColors().card, RoundedCornerShape(18.dp))
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // The whole upper block of the kill switch card is one tap target. A tap plays a
            // long-press haptic and then calls onKillSwitchClick. The callback receives no value,
            // so the caller decides what the new kill switch state should be.
            Column(
                modifier = Modifier.noRippleClickable {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    onKillSwitchClick()
                }
            ) {
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_kill_switch),
                        contentDescription = stringResource(id = R.string.kill_switch_content_description),
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(AppTheme.colors.iconPrimary),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Column {
                        Row {
                            Text(
                                text = stringResource(id = R.string.settings_general_text_kill_switch),
                                color = AppTheme.getAppColors().primary,
                                style = AppTheme.typography.titleLarge,
                            )
                            // The premium badge appears only when the user is not premium. The
                            // 8.dp spacer sits inside the same condition, so premium users get no
                            // trailing gap after the title.
                            if (!killSwitchState.isPremium) {
                                Spacer(modifier = Modifier.width(8.dp))
                                PremiumBadge(Modifier)
                            }
                        }
                    }
                    // The weighted spacer takes all free width in the row. This pushes the
                    // optional trial offer to the far end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    // Trial offer is shown only to non-premium users who can still start a trial
                    if (!killSwitchState.isPremium && killSwitchState.isTrialEligible) {
                        Row(
                            modifier = Modifier
                                .clip(RoundedCornerShape(4.dp))
                                .padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A null trialCurrency is passed as an empty string into the formatted
                            // resource, so the offer text still renders without a currency.
                            Text(
                                text = stringResource(id = R.string.try_for_0_00_, killSwitchState.trialCurrency.orEmpty()),
                                color = AppTheme.getAppColors().accent,
                                style = AppTheme.typography.bodyLarge,
                            )
                            Spacer(modifier = Modifier.width(2.dp))
                            Image(
                                painter = painterResource(id = R.drawable.caret_right),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                colorFilter = ColorFilter.tint(AppTheme.getAppColors().accent),
                            )
                        }
                    }
                }
                // The description takes weight(1f), so a long text wraps instead of pushing the
                // switch off the row. The 16.dp end padding keeps the text apart from the switch.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(id = R.string.kill_switch_description),
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 8.dp, end = 16.dp),
                        color = AppTheme.getAppColors().secondaryText,
                        style = AppTheme.typography.bodyMedium,
                    )
                    // The switch only mirrors killSwitchState.isEnabled. Its onCheckedChange
                    // ignores the proposed value and calls the same callback as the block tap, so
                    // the thumb moves only after the caller updates the state. Toggling here does
                    // not play the haptic that the block tap plays.
                    Switch(
                        checked = killSwitchState.isEnabled,
                        onCheckedChange = { onKillSwitchClick() },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = AppTheme.getAppColors().surface,
                            checkedTrackColor = AppTheme.getAppColors().accent,
                            checkedBorderColor = Color.Transparent,
                            uncheckedThumbColor = AppTheme.getAppColors().switchThumbUnchecked,
                            uncheckedTrackColor = AppTheme.getAppColors().switchTrackUnchecked,
                            uncheckedBorderColor = Color.Transparent,
                        ),
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The click modifier comes after padding(16.dp), so taps in that 16.dp padding ring around
        // the card do not reach onSplitTunnelingClick. Taps on the icon, title, arrow or texts do
        // reach it.
        Column(
            modifier = Modifier
                .background(AppTheme.getAppColors().card, RoundedCornerShape(18.dp))
                .fillMaxWidth()
                .padding(16.dp)
                .noRippleClickable { onSplitTunnelingClick() }
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.ic_split_tunneling),
                    contentDescription = stringResource(id = R.string.split_tunneling_content_description),
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconPrimary),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(id = R.string.split_tunneling_title),
                    color = AppTheme.getAppColors().primary,
                    style = AppTheme.typography.titleLarge,
                )
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(id = R.drawable.ic_right_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconPrimary),
                )
            }
            Text(
                text = stringResource(id = R.string.split_tunneling_entry_description),
                modifier = Modifier.padding(top = 8.dp),
                color = AppTheme.getAppColors().secondaryText,
                style = AppTheme.typography.bodyMedium,
            )
            // The mode is mapped by enum ordinal, so this depends on the declaration order of
            // splitTunnelingMode's enum. For example, ordinal 1 selects the exclude string. An
            // ordinal above 2, such as from a newly added constant, throws
            // NoWhenBranchMatchedException during composition and breaks this screen.
            val modeRes = when (killSwitchState.splitTunnelingMode.ordinal) {
                0 -> R.string.split_tunneling_mode_all
                1 -> R.string.split_tunneling_mode_exclude
                2 -> R.string.split_tunneling_mode_only
                else -> throw NoWhenBranchMatchedException()
            }
            // The mode label is resolved first and then inserted into the current-mode sentence,
            // so the summary line always shows a localized mode name.
            Text(
                text = stringResource(id = R.string.split_tunneling_current, stringResource(id = modeRes)),
                modifier = Modifier.padding(top = 2.dp),
                color = AppTheme.getAppColors().primary,
                style = AppTheme.typography.bodyMedium,
            )
        }
    }
}

// Body of the subscription detail screen.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun renderContent(
    innerPadding: PaddingValues,
    sheetState: SheetState,
    modifier: Modifier,
    showBottomSheet: MutableState<Boolean>,
    state: SubscriptionDetailState,
    navController: NavController,
) {
        // The sheet exists in composition only while the shared flag is true. onDismissRequest
        // sets the flag to false, which removes the sheet on the next recomposition. Any other
        // code that clears the flag closes the sheet the same way.
        if (showBottomSheet.value) {
            val context = LocalContext.current
            // The scrim is the theme's scrim colour at 40% alpha, so the screen behind stays
            // partly visible while the sheet is open.
            ModalBottomSheet(
                onDismissRequest = { showBottomSheet.value = false },
                sheetState = sheetState,
                containerColor = AppTheme.getAppColors().surface,
                scrimColor = AppTheme.getAppColors().scrim.copy(alpha = 0.4f),
                dragHandle = { BottomSheetDefaults.DragHandle() },
            ) {
                // The context is read from LocalContext in the enclosing composable scope.
                // SubscriptionDetailSheetContent also receives the flag, so it can close its own
                // sheet.
                SubscriptionDetailSheetContent(context, state, showBottomSheet)
            }
        }
        // Size and placement start from the caller's modifier. The top gap is a fixed 54.dp rather
        // than innerPadding's top inset, so a taller status bar can overlap the header.
        Column(
            modifier
                .fillMaxSize()
                .background(AppTheme.getAppColors().surface, RectangleShape)
                .padding(horizontal = 16.dp)
        ) {
            Spacer(Modifier.height(54.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BackButton(
                    Modifier,
                    contentColor = AppTheme.getAppColors().text,
                    onBackClick = { navController.popBackStack() },
                )
                Text(
                    text = stringResource(id = R.string.subscription_details),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 40.dp),
                    style = AppTheme.typography.titleLarge,
                    color = AppTheme.getAppColors().primary,
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // weight(1f) gives the list all the height left between the header and the bottom
            // spacer. The list therefore scrolls inside that space instead of pushing the spacer
            // off screen.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // innerPadding and the sheet flag are passed down, so list items can apply insets
                // and open the bottom sheet.
                subscriptionDetailItems(state, innerPadding, showBottomSheet)
            }
            // The bottom gap is the scaffold's bottom inset plus 20.dp. For example, a 48.dp
            // bottom inset gives a 68.dp spacer below the list.
            Spacer(modifier = Modifier.height((innerPadding.calculateBottomPadding() + 20.dp)))
        }
}

// Body of the subscriptions screen: empty state, error page or the subscription list.
@Composable
internal fun SubscriptionsContent(
    innerPadding: PaddingValues,
    state: SubscriptionsState,
    navController: NavController,
    analyticsHelper: AnalyticsHelper,
    onEvent: (SubscriptionsEvent) -> Unit,
    modifier: Modifier,
) {
    // The empty state needs every one of these conditions: not loading, a page present, no error,
    // no active subscription, and an inactive list that is null or empty. For example,
    // isLoading=false, error="", activeSubscription=null and inactiveSubscriptions=[] gives
    // EmptySubscriptions. The cast to Collection<*>? lets the standard isNullOrEmpty cover both
    // null and empty.
    val response = state.page
    if (!state.isLoading && response != null && state.error.isEmpty() && response.activeSubscription == null &&
        (response.inactiveSubscriptions as Collection<*>?).isNullOrEmpty()
    ) {
        EmptySubscriptions(
            Modifier,
            { navController.popBackStack() },
            { openSubscriptionPlans(analyticsHelper, navController) },
        )
    } else if (state.error.isNotEmpty()) {
        PageError(
            error = state.error,
            onBack = { navController.popBackStack() },
            onRetry = { onEvent(SubscriptionsEvent.OnRetry) },
        )
    } else {
        // The else branch covers every remaining case, including isLoading=true and a null page.
        // In those cases the header and subscriptionItems still render, and subscriptionItems
        // decides what to show for those states.
        Column(
            modifier
                .background(AppTheme.getAppColors().surface, RectangleShape)
                .padding(horizontal = 16.dp)
        ) {
            // The fixed 54.dp top gap matches the subscription detail screen, so the two headers
            // line up when moving between them.
            Spacer(Modifier.height(54.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                BackButton(
                    Modifier,
                    contentColor = AppTheme.getAppColors().text,
                    onBackClick = { navController.popBackStack() },
                )
                Text(
                    text = stringResource(id = R.string.subscription_plans_navigation_manage_subscription_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 40.dp),
                    color = AppTheme.getAppColors().primary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.titleLarge,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The list fills the rest of the Column and scrolls there. subscriptionItems also gets
            // navController, so the items can navigate on their own.
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                subscriptionItems(state, navController)
            }
        }
    }
    // This spacer is emitted after whichever branch ran, outside the Column. Its place on screen
    // therefore depends on the layout the caller composes this function into.
    Spacer(modifier = Modifier.height((innerPadding.calculateBottomPadding() + 20.dp)))
}
