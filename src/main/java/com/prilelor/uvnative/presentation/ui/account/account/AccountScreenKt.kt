/*
 * Draws the account screen for a signed-in user: an avatar, the email, the plan status, a row that
 * copies the user id, links to manage subscriptions and pair a TV, and sign-out and delete
 * buttons. AccountRoute takes the state and event handler from a Hilt view model and passes them
 * to AccountScreen. AccountScreen holds two local sheet flags and reacts to state changes: it pops
 * back for guests, shows errors in a snackbar and reports each resume. One sheet is the sign-out
 * confirmation, opened from the bottom bar. The other is the delete-account survey, opened when
 * another screen sets a flag in this entry's savedStateHandle. All navigation uses route strings.
 */
@file:JvmName("AccountScreenKt")

package com.prilelor.uvnative.presentation.ui.account.account

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.soltarel.R
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.presentation.components.SecondaryCustomButton
import com.prilelor.uvnative.presentation.components.SyraniaBottomSheet
import com.prilelor.uvnative.presentation.ui.settings.settings_main.FeedbackType
import com.prilelor.uvnative.presentation.ui.settings.settings_main.LogOutContentBottomSheet
import com.prilelor.uvnative.presentation.ui.survey.SurveyRoute
import com.prilelor.uvnative.presentation.ui.account.AccountViewModel
import com.prilelor.uvnative.util.copyToClipboard
import com.prilelor.uvnative.util.noRippleClickable
import com.prilelor.uvnative.util.rememberLifecycleEvent
import com.brimelio.android.replay.BrimeLioMaskModifier.brimeLioMask
import io.soltarel.analytics.events.SyraniaScreen
import kotlinx.coroutines.delay

@Composable
fun AccountRoute(
    navController: NavController,
    viewModel: AccountViewModel = hiltViewModel()
) {
    // Reads the current value during composition and hands it down as a plain snapshot, so every
    // child below sees one consistent AccountScreenState per recomposition.
    val uiState = viewModel.uiState.value
    AccountScreen(
        uiState = uiState,
        onEvent = viewModel::onEvent,
        navController = navController
    )
}

@Composable
fun AccountScreen(
    uiState: AccountScreenState,
    onEvent: (AccountEvent) -> Unit,
    navController: NavController
) {
    // Logs a screen view under the ACCOUNT screen name each time this screen is composed into the
    // tree.
    TrackScreenViewEvent(name = AppScreenName.Screen(SyraniaScreen.ACCOUNT))

    // Controls the delete-feedback sheet. It survives recomposition but not process death; the
    // durable trigger is the savedStateHandle flag read below.
    val feedbackSheetVisible = remember { mutableStateOf(false) }
    // The flag lives on the current entry's handle, so the screen that sets it must write to this
    // entry, which is its previous entry once it is pushed. If there is no current entry, the flow
    // is null and the sheet never opens from this path.
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    val feedbackResultState =
        savedStateHandle?.getStateFlow<Boolean?>("shouldShowDeleteFeedback", null)?.collectAsState()

    val lifecycleEvent = rememberLifecycleEvent()

    // Keyed on both values, so the effect runs again on every lifecycle event and on every change
    // of the flag. A resume and a new flag value are each handled without waiting for the other.
    LaunchedEffect(lifecycleEvent, feedbackResultState?.value) {
        // Only ON_RESUME sends OnScreenVisible, so returning from a pushed screen such as
        // manage_subscriptions or pair_tv also sends it again.
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            onEvent(AccountEvent.OnScreenVisible)
        }

        // Null (never set) and false both skip. Only an explicit true opens the sheet.
        if (feedbackResultState?.value == true){
            feedbackSheetVisible.value = true
            // Setting the flag back to false makes it a one-shot signal. Without this, the next
            // resume or recomposition would reopen the survey after the user has closed it.
            savedStateHandle?.set("shouldShowDeleteFeedback", false)
        }
    }

    // Despite its name, this flag shows the sign-out confirmation sheet. The bottom bar sets it to
    // true, and a guest state or an error clears it.
    val shouldShowErrorState = remember { mutableStateOf(false) }

    // Once the state reports a guest, for example after the logout finishes, the sheet flag is
    // cleared and the screen leaves. The same happens if a guest somehow reaches this screen.
    LaunchedEffect(uiState.isUserGuest) {
        if(uiState.isUserGuest) {
            shouldShowErrorState.value = false
            navController.popBackStack()
        }
    }

    val snackbarHostState = remember { SnackbarHostState() }
    // showSnackbar suspends until the snackbar is dismissed or times out. OnErrorConsumed is
    // therefore sent only afterward, so the message stays visible for its whole duration before
    // the state clears it.
    LaunchedEffect(uiState.error) {
        // An empty string means no error. The effect still runs when the error changes to empty,
        // but it does nothing.
        if (uiState.error.isNotEmpty()) {
            // Closes the sign-out sheet first so the snackbar is not hidden behind it.
            shouldShowErrorState.value = false
            snackbarHostState.showSnackbar(uiState.error)
            // Clear error after showing
            onEvent(AccountEvent.OnErrorConsumed)
        }
    }

    // Hosts the delete-account survey. Closing the sheet only resets the local flag; the
    // savedStateHandle flag was already set to false when the sheet opened.
    if (feedbackSheetVisible.value) {
        SyraniaBottomSheet(
            onDismissRequest = { feedbackSheetVisible.value = false },
        ) {
            DeleteAccountFeedbackSheetContent(
                navController = navController,
                onFeedbackSubmit = {
                    feedbackSheetVisible.value = false
                },
                onAccountDeleted = {
                    //pop up to profile
                    navController.popBackStack(
                        route = "profile",
                        inclusive = false
                    )
                }
            )
        }
    }

    // The guest check stops the sheet from flashing during the frame before the guest effect above
    // clears the flag.
    if (shouldShowErrorState.value && !uiState.isUserGuest) {
        // Dismissal is blocked while logoutLoading is true, so the sheet cannot be swiped away
        // mid-logout. It closes when the guest effect runs or an error arrives.
        SyraniaBottomSheet(
            onDismissRequest = { if (!uiState.logoutLoading) shouldShowErrorState.value = false },
        ) {
            DeleteAccountBottomSheetContent(
                uiState = uiState,
                onEvent = onEvent,
                onCancel = { if (!uiState.logoutLoading) shouldShowErrorState.value = false }
            )
        }
    }

    // The content lambda places AccountContent and AccountBottomBar without a wrapping layout, so
    // they stack. The bar's full-size Box pins its buttons to the bottom over the content.
    Scaffold(
        containerColor = AppTheme.colors.background,
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        content = { innerPaddings ->
            AccountContent(
                modifier = Modifier.padding(innerPaddings),
                uiState = uiState,
                navController = navController
            )
            AccountBottomBar(uiState = uiState, navController = navController) { isVisible ->
                shouldShowErrorState.value = isVisible
            }
        }
    )
}

/**
 * Vertical stack of avatar, optional email, plan status and a rounded card holding the id,
 * subscription and pair-TV rows. It only reads state and navigates; it never sends events.
 */
@Composable
fun AccountContent(
    modifier: Modifier,
    uiState: AccountScreenState,
    navController: NavController
) {
    Column(modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {

        Spacer(
            modifier = Modifier
                .height(32.dp)
        )

        // Fixed 120dp avatar clipped to a circle. The picture does not depend on the user.
        AccountEmailImage()

        Spacer(modifier = Modifier.height(16.dp))

        // User Email
        if(uiState.email.isNotBlank()) {
            // brimeLioMask is applied to the email and, below, to the id, the two pieces of
            // personal data shown on this screen.
            Text(
                modifier = Modifier.brimeLioMask(),
                text = uiState.email,
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.primaryText,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Shows either a premium badge or an upgrade link, depending on isPremium.
        PlanNavContent(uiState, navController)

        // Spacer
        Spacer(modifier = Modifier.height(32.dp))
        Column(
            modifier = Modifier
                .background(
                    color = AppTheme.colors.surface,
                    shape = RoundedCornerShape(18.dp)
                )
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The three rows are separated by dividers with 16dp vertical padding. Each row is
            // clickable across its full width because its weight spacer stretches it.
            IdCopyRow(uiState)
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 16.dp),
                color = AppTheme.colors.divider
            )
            ManageSubContent(navController)
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 16.dp),
                color = AppTheme.colors.divider
            )
            PairTvContent(navController)
        }
    }
}

@Composable
fun AccountEmailImage() {
    Image(
        modifier = Modifier
            .size(120.dp)
            .clip(CircleShape),
        painter = painterResource(R.drawable.img_email_account),
        contentDescription = null
    )
}

@Composable
fun IdCopyRow(uiState: AccountScreenState) {
    // Each tap increments this counter. It serves as a restart key for the feedback timer, not as
    // a real count.
    val clickCount = remember { mutableIntStateOf(0) }
    val showCopiedFeedback = remember { mutableStateOf(false) }

    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current

    // Reset the copied feedback 2 seconds after each copy
    LaunchedEffect(clickCount.intValue) {
        // Skips the first composition, when the count is 0, so the feedback does not show before
        // any tap.
        if (clickCount.intValue > 0) {
            showCopiedFeedback.value = true
            // A new tap changes the key, cancelling this effect and starting a fresh one. Taps at
            // 0s and 1.5s therefore keep the feedback up until about 3.5s.
            delay(2000)
            showCopiedFeedback.value = false
        }
    }

    // Rebuilt whenever uiState changes, so the lambda always copies the current userId rather than
    // one captured earlier.
    val onClickAction = remember(uiState, haptic, context) {
        {
            clickCount.intValue += 1
            // Copies the full id, not the shortened text shown in the row.
            context.copyToClipboard(uiState.userId)
            haptic.performHapticFeedback(HapticFeedbackType.ContextClick)
        }
    }

    Row(
        modifier = Modifier.noRippleClickable(onClickAction),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_id),
            contentDescription = stringResource(R.string.account_general_text_id),
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.account_general_text_id),
            style = AppTheme.typography.titleMedium,
            color = AppTheme.colors.primaryText
        )
        Spacer(modifier = Modifier.weight(1f))

        // Long ids show only their first and last 6 characters
        var userId = uiState.userId
        // Ids of 12 characters or fewer are shown as they are. A 20-character id shows its first 6
        // and last 6 characters around " ... ". Since 12 characters would hold everything,
        // shortening only applies when it actually hides part of the id.
        if (userId.length > 12) {
            userId = "${userId.substring(0, 6)} ... ${userId.takeLast(6)}"
        }

        Text(
            modifier = Modifier.brimeLioMask(),
            text = stringResource(R.string.account_general_text_id_value, userId),
            style = AppTheme.typography.labelMedium,
            color = AppTheme.colors.secondaryText
        )

        Spacer(modifier = Modifier.width(8.dp))
        // The two AnimatedVisibility blocks have opposite conditions, so exactly one image is
        // animating in at any time. The swap happens when the copied feedback turns on or off.
        AnimatedVisibility(
            visible = showCopiedFeedback.value
        ) {
            Image(
                painter = painterResource(R.drawable.ic_id),
                contentDescription = null,
            )
        }
        AnimatedVisibility(
            visible = !showCopiedFeedback.value
        ) {
            Image(
                painter = painterResource(R.drawable.ic_id),
                contentDescription = null,
            )
        }
    }
}

@Composable
fun ManageSubContent(
    navController: NavController
) {
    // Remembered per NavController so the row does not get a new click lambda on every
    // recomposition.
    val rippleClick = remember(navController) {
        { navController.safeNavigate("manage_subscriptions") }

    }

    Row(
        modifier = Modifier.noRippleClickable(onClick = rippleClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_credit_card),
            contentDescription = stringResource(R.string.subscription_plans_navigation_manage_subscription_title),
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
           text = stringResource(R.string.subscription_plans_navigation_manage_subscription_title),
            style = AppTheme.typography.titleMedium,
            color = AppTheme.colors.primaryText
        )
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.ic_right_arrow),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
        )
    }
}

@Composable
fun PairTvContent(
    navController: NavController
) {
    // Unlike ManageSubContent, this calls navigate directly, with no resumed-state check, so rapid
    // repeated taps can each push pair_tv.
    val rippleClick =  remember(navController){
        {navController.navigate("pair_tv")}
    }

    Row(
        modifier = Modifier.noRippleClickable(rippleClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.syrania_qr_code_01),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.pair_tv_title),
            style = AppTheme.typography.titleMedium,
            color = AppTheme.colors.primaryText
        )
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.ic_right_arrow),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
        )
    }
}

@Composable
fun PlanNavContent(uiState: AccountScreenState, navController: NavController) {
    // Premium users get a static title with a badge and no click. Everyone else gets a tappable
    // upgrade link.
    if(uiState.isPremium) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.plan_syrania_vpn),
                style = AppTheme.typography.headlineSmall,
                color = AppTheme.colors.primaryText,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = stringResource(R.string.pricing_screen_single_plan_header_eligible_second_part),
                style = AppTheme.typography.headlineSmall,
                color = AppTheme.colors.accent,
                fontWeight = FontWeight.Bold
            )
            Image(
                painter = painterResource(R.drawable.plan_premium),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Fit
            )
        }
    } else {
        val analytics = LocalAnalyticsHelper.current

        // The tap is logged before navigating: action 0 records ACCOUNT as the plans referrer,
        // tracks the premium click and opens plan_list.
        val onClickAction = remember(navController, analytics) {
            AccountClickAction(navController, analytics, 0)
        }
        Row(
            modifier = Modifier
                .noRippleClickable(onClickAction),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Trial-eligible users see the free-trial label. All other non-premium users see the
            // upgrade label. Both lead to the same action.
            Text(
                text = if(uiState.isTrialEligible)stringResource(R.string.try_premium_for_free) else stringResource(R.string.subscription_plans_cta_upgrade_now_upgrade_now_title_case),
                style = AppTheme.typography.titleMedium,
                color = AppTheme.colors.accent
            )
            Spacer(modifier = Modifier.width(4.dp))
            Image(
                painter = painterResource(R.drawable.ic_right_arrow),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.accent)
            )
        }
    }
}


/**
 * Navigates only while the current entry is resumed, so a second tap during a transition does not
 * push the route twice.
 */
fun NavController.safeNavigate(route: String) {
    // A null entry or any state other than RESUMED, including STARTED during an animation, drops
    // the call silently; the route is not queued.
    if (currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
        navigate(route)
    }
}

/**
 * The delete-account survey in the sheet the account screen opens once the intro's delete button
 * has left "shouldShowDeleteFeedback" on this entry. Any result closes the sheet; a confirmed one
 * (answers sent or skipped) goes on to the delete-account code step, as the settings feedback sheet
 * does. The deletion itself happens on that step, whose success leads back to "profile", the same
 * place [onAccountDeleted] returns to.
 */
@Composable
fun DeleteAccountFeedbackSheetContent(
    navController: NavController,
    onFeedbackSubmit: () -> Unit,
    onAccountDeleted: () -> Unit
) {
    // The sheet is closed before navigating, so the survey is not left on screen over the OTP
    // step. An unconfirmed result only closes the sheet.
    SurveyRoute(FeedbackType.DeleteAccount.surveyId, Modifier.fillMaxWidth()) { confirmed ->
        onFeedbackSubmit()
        if (confirmed) navController.navigate("delete_account_otp")
    }
}

/**
 * Sign-out confirmation of the account screen: signing out sends OnLogOutClick, and the button
 * shows loading while the logout runs.
 */
@Composable
fun DeleteAccountBottomSheetContent(
    uiState: AccountScreenState,
    onEvent: (AccountEvent) -> Unit,
    onCancel: () -> Unit
) {
    // Cancel goes through the guarded onCancel from AccountScreen, so it does nothing while the
    // logout is loading.
    LogOutContentBottomSheet(
        isLoading = uiState.logoutLoading,
        onSignOut = { onEvent(AccountEvent.OnLogOutClick) },
        onCancel = onCancel
    )
}

/**
 * Buttons at the foot of the account screen: sign out opens the confirmation sheet (the callback
 * gets true), and delete account opens the delete-account intro.
 */
@Composable
fun AccountBottomBar(
    uiState: AccountScreenState,
    navController: NavController,
    onSignOutSheetVisible: (Boolean) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Shares logoutLoading with the confirmation sheet, so both show progress while the
            // logout runs.
            SecondaryCustomButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.settings_general_cta_sign_out_sign_out_title_case),
                isLoading = uiState.logoutLoading,
                icon = R.drawable.ic_logout,
                backgroundColor = AppTheme.colors.cardBackground,
                contentColor = AppTheme.colors.textPrimary,
                onClick = { onSignOutSheetVisible(true) }
            )
            // Navigates to the intro page without the resumed check. The feedback sheet opens
            // later, only after that page sets the savedStateHandle flag.
            TextButton(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .height(48.dp)
                    .fillMaxWidth(),
                onClick = { navController.navigate("delete_account_page") }
            ) {
                Text(
                    text = stringResource(R.string.settings_general_cta_delete_account),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body
                )
            }
        }
    }
}
