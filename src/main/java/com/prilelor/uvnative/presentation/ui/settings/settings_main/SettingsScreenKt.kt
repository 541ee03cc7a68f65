/*
 * Renders the profile and settings hub as a Compose screen. SettingsScreen reads the analytics
 * helper, preview flag and context from the composition, and holds the sheet states and visibility
 * flags. It also watches lifecycle events and a "shouldShowDeleteFeedback" flag in the current
 * back-stack entry's saved state, then passes all of this to SettingsContent inside a Scaffold,
 * wrapped in IntroShowcase outside inspection mode. SettingsContent draws up to four modal bottom
 * sheets, each gated by a MutableState, above a scrollable column of rows that navigate by route
 * string or send SettingsEvents. The feedback and sent-confirmation sheets are linked only through
 * the shared states: a non-null feedbackType opens the feedback sheet, and its result can raise
 * the sent-sheet flag.
 */
@file:JvmName("SettingsScreenKt")

package com.prilelor.uvnative.presentation.ui.settings.settings_main

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.canopas.lib.showcase.IntroShowcase
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.soltarel.R
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.presentation.components.SupportAction
import com.prilelor.uvnative.presentation.components.TextChangeHandler
import com.prilelor.uvnative.util.BackButton
import com.prilelor.uvnative.util.applySubscriptionColor
import com.prilelor.uvnative.util.findActivity
import com.prilelor.uvnative.util.noRippleClickable
import com.prilelor.uvnative.util.rememberLifecycleEvent
import com.prilelor.uvnative.presentation.ui.survey.SurveyRoute
import com.prilelor.uvnative.presentation.ui.survey.SurveyViewmodel
import com.prilelor.uvnative.presentation.ui.survey.ThankYouScreen
import io.soltarel.analytics.events.RatingPopupShow
import io.soltarel.analytics.events.SyraniaScreen

/**
 * Account entry of the profile card. The whole row takes the click and the top label is a fixed
 * string resource. The title argument appears underneath as a subtitle, so SettingsContent's
 * masked email shows there, while an empty string leaves only the label.
 */
@Composable
fun AccountRow(title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().noRippleClickable(onClick), verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_profile),
            contentDescription = stringResource(R.string.account_general_text_account),
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.iconPrimary)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Weight 1 gives the text column all leftover width, which keeps the trailing arrow pinned
        // to the end edge whatever the subtitle's length.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.account_general_text_account),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.itemTitle,
            )

            // An empty title skips the second Text entirely instead of drawing a blank line, so
            // the row collapses to a single label's height.
            if (title.isNotEmpty()) {
                Text(
                    text = title,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.itemSubtitle
                )
            }

        }
        Spacer(modifier = Modifier.width(8.dp))
        // The trailing arrow reuses the account label as its content description, like the leading
        // icon.
        Image(
            painter = painterResource(R.drawable.ic_right_arrow),
            contentDescription = stringResource(R.string.account_general_text_account),
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.iconPrimary)
        )
    }
}

/**
 * Entry composable of the screen. It owns all sheet state that must outlive SettingsContent's
 * recompositions, turns resume events and the saved-state delete-feedback flag into SettingsEvents
 * or an open feedback sheet, and chooses between plain and showcased rendering.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    state: State<SettingsScreenState>,
    onEvent: (SettingsEvent) -> Unit,
    isDarkTheme: Boolean?,
    navController: NavController
) {
    // CompositionLocals can only be read during composition, so analytics and context are captured
    // here and passed down as plain parameters to SettingsContent.
    val analytics: AnalyticsHelper = LocalAnalyticsHelper.current
    val isPreview = LocalInspectionMode.current
    val context = LocalContext.current


    // Called before the isPreview branch, so screen-view tracking for the PROFILE screen name is
    // part of both the preview and the showcased tree.
    TrackScreenViewEvent(AppScreenName.Screen(SyraniaScreen.PROFILE))

    // One SheetState per sheet, passed to SettingsContent in this order: sheetState drives the
    // account sheet, sheetState2 the feedback sheet and sheetState3 the sent-confirmation sheet,
    // so each animates on its own.
    val sheetState = rememberModalBottomSheetState()
    // Null means no feedback sheet. Any non-null FeedbackType both opens the feedback sheet and
    // chooses which survey it shows.
    val feedbackType = remember { mutableStateOf<FeedbackType?>(null) }
    val sheetState2 = rememberModalBottomSheetState()
    val deleteAccountSheetVisible = remember { mutableStateOf(false) }
    val isFeedbackSentSheetVisible = remember { mutableStateOf(false) }
    val sheetState3 = rememberModalBottomSheetState()
    // With no current back-stack entry the handle, flow and collected state below are all null,
    // and the delete-feedback branch in the effect is skipped.
    val backStackEntry = navController.currentBackStackEntry
    val savedStateHandle = backStackEntry?.savedStateHandle
    // getStateFlow defaults to false, so the flag reads false until something writes true under
    // "shouldShowDeleteFeedback" into this entry's saved state.
    val shouldShowDeleteFeedbackFlow = savedStateHandle?.getStateFlow("shouldShowDeleteFeedback", false)
    val shouldShowDeleteFeedback = shouldShowDeleteFeedbackFlow?.collectAsState()
    val lifecycleEvent = rememberLifecycleEvent()
    // Keyed on both the lifecycle event and the flag value, so the block reruns on every lifecycle
    // change and every flag flip. Example: returning from another screen yields ON_RESUME, which
    // sends OnScreenVisible once.
    LaunchedEffect(lifecycleEvent, shouldShowDeleteFeedback?.value) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            onEvent(SettingsEvent.OnScreenVisible)
        }

        // A true flag from the saved state switches the feedback sheet to the DeleteAccount survey
        // without any tap on this screen.
        if (shouldShowDeleteFeedback != null && shouldShowDeleteFeedback.value) {
            // Show the delete-account feedback sheet
            feedbackType.value = FeedbackType.DeleteAccount
            // Writing false changes the effect key, so the effect relaunches, finds false and
            // opens nothing more: one true write yields one sheet. Because the resume check above
            // runs on each relaunch, that relaunch also resends OnScreenVisible if the last event
            // is still ON_RESUME.
            savedStateHandle?.set("shouldShowDeleteFeedback", false)  // Reset the value after handling
        }
    }
    // Built once as a lambda so the preview branch and the showcase branch render exactly the same
    // Scaffold and SettingsContent tree.
    val content: @Composable () -> Unit = {
        Scaffold { paddingValues ->
            SettingsContent(
                sheetState,
                sheetState2,
                sheetState3,
                state,
                deleteAccountSheetVisible,
                onEvent,
                feedbackType,
                navController,
                isFeedbackSentSheetVisible,
                analytics,
                context,
                isDarkTheme,
                paddingValues,
            )
        }
    }
    // In inspection mode, as in an IDE preview, the showcase wrapper is skipped and the content
    // renders bare.
    if (isPreview) {
        content()
    } else {
        // The showcase is enabled only while isIntroPass is false. The lambda passed second sends
        // OnScreenVisible, the same event the resume branch sends.
        IntroShowcase(!state.value.isIntroPass, {
            onEvent(SettingsEvent.OnScreenVisible)
        }, null, true) {
            content()
        }
    }
}

/**
 * Draws the sheets first, then the scrolling settings list. Visibility of the account, feedback
 * and sent sheets lives in the caller's MutableStates, so writes here and in the sheet composables
 * update SettingsScreen's state. Only the developer dashboard flag is remembered locally.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsContent(
    sheetState: SheetState,
    sheetState2: SheetState,
    sheetState3: SheetState,
    state: State<SettingsScreenState>,
    deleteAccountSheetVisible: MutableState<Boolean>,
    onEvent: (SettingsEvent) -> Unit,
    feedbackType: MutableState<FeedbackType?>,
    navController: NavController,
    isFeedbackSentSheetVisible: MutableState<Boolean>,
    analytics: AnalyticsHelper,
    context: Context,
    isDarkTheme: Boolean?,
    paddingValues: PaddingValues,
) {

    // Shown while deleteAccountSheetVisible is true. A drag or scrim dismissal writes false, and
    // DeleteAccountSheet gets the same state object so its cancel closes the sheet the same way.
    if (deleteAccountSheetVisible.value) {
        ModalBottomSheet(
            onDismissRequest = {

                deleteAccountSheetVisible.value = false
            },
            sheetState = sheetState,
            containerColor = AppTheme.colors.background,
            scrimColor = AppTheme.colors.scrim.copy(alpha = 0.4f),
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
            // Sheet content
            DeleteAccountSheet(state, onEvent, deleteAccountSheetVisible)
        }

    }

    // Any non-null feedbackType opens this sheet, whether from the feedback row or from the
    // saved-state flag. Dismissing writes null, which is also how FeedbackSheet closes it after a
    // result. In this file FeedbackSheet is composed only inside this check, so its non-null read
    // of feedbackType holds.
    if (feedbackType.value != null) {
        ModalBottomSheet(
            onDismissRequest = {

                feedbackType.value = null
            },
            sheetState = sheetState2,
            containerColor = AppTheme.colors.background,
            scrimColor = AppTheme.colors.scrim.copy(alpha = 0.4f),
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
            // Sheet content
            FeedbackSheet(navController, feedbackType, isFeedbackSentSheetVisible, onEvent)
        }

    }

    // Opened by FeedbackSheet's result handler after a confirmed General or Survey feedback.
    // Closed either by dismissal here or by the ThankYouScreen button in FeedbackSentSheet, both
    // of which write false.
    if (isFeedbackSentSheetVisible.value) {
        ModalBottomSheet(
            onDismissRequest = {

                isFeedbackSentSheetVisible.value = false
            },
            sheetState = sheetState3,
            containerColor = AppTheme.colors.background,
            scrimColor = AppTheme.colors.scrim.copy(alpha = 0.4f),
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
            // Sheet content
            FeedbackSentSheet(isFeedbackSentSheetVisible)
        }

    }

    // Developer dashboard bottom sheet (ScreenLambda kind 4): Done sends ChangeBaseURL and closes it,
    // an ad-mode choice sends ChaneAdMode (ScreenEventHandler kind 12).
    val showDevDashboard = remember { mutableStateOf(false) }
    // Opened only by the long press on the title text below. No sheetState, scrim or drag handle
    // is passed, so this sheet uses ModalBottomSheet's defaults, unlike the three sheets above.
    if (showDevDashboard.value) {
        ModalBottomSheet(onDismissRequest = { showDevDashboard.value = false }, containerColor = AppTheme.colors.background) {
            @Suppress("UNCHECKED_CAST")
            val onBaseURLChanged = onEvent as (Any?) -> Unit
            DevDashboard(Modifier.fillMaxWidth(), state.value.baseURL, TextChangeHandler(onBaseURLChanged, showDevDashboard as MutableState<Any?>), { mode: Any? -> onEvent(SettingsEvent.ChaneAdMode(mode as DevAdMode)) } as (String) -> Unit, state.value.adMode)
        }
    }

    // scrollState is remembered here, so the scroll position survives recompositions of this
    // column. applySubscriptionColor receives the subscription state, which is null when myProfile
    // has no subscription. The 24dp horizontal padding is applied last, so it insets every row and
    // section label.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(AppTheme.colors.background)
            .applySubscriptionColor(state.value.myProfile.subscription?.state)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top padding
        Spacer(modifier = Modifier.height(paddingValues.calculateTopPadding() + 16.dp))

        // Header row: back button, title, then the circular language shortcut at the end edge.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Back pops the navigation stack rather than sending an event, so no view-model state
            // changes on leaving.
            BackButton(
                Modifier,
                contentColor = AppTheme.colors.surface,
                onBackClick = {
                    navController.popBackStack()
                }
            )

            // Title; a long press opens the hidden developer dashboard.
            Text(
                text = stringResource(R.string.settings_general_text_profile),
                modifier = Modifier.weight(1f).pointerInput(Unit) { detectTapGestures(onLongPress = { showDevDashboard.value = true }) },
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
                textAlign = TextAlign.Start
            )

            // Language ImageView
            val languageDrawable = if (state.value.selectedLanguage == "ar") R.drawable.sa else R.drawable.en2
            // Circle background is drawn, then the box is clipped to a circle before clickable, so
            // the click indication is confined to the round shape. The route is the same
            // "language_selection" as the language row further down.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(AppTheme.colors.surface, CircleShape)
                    .clip(CircleShape)
                    .clickable {
                        navController.navigate("language_selection")
                    },
                contentAlignment = Alignment.Center
            ) {
                // The 20dp flag is cropped to a circle inside the 48dp button. Its content
                // description is the raw selectedLanguage value, and the drawable is chosen by the
                // same "ar" check as the label in the language row.
                Image(
                    painter = painterResource(id = languageDrawable),
                    contentDescription = state.value.selectedLanguage,
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))


        // Both values are null when the profile has no subscription and are passed to
        // SettingsHeader unchanged.
        val plan = state.value.myProfile.subscription?.state
        val remainingDays = state.value.myProfile.subscription?.remainingDays
        // The activity is looked up in the click, so findActivity runs only when the header
        // asks for it, not on every recomposition.
        SettingsHeader(
            modifier = Modifier,
            state = plan,
            count = remainingDays,
            isPremium = state.value.isUserPremium,
            onPremiumClick = {
                navController.navigate("plan_list")
            },
            onPlayStoreClick = {
                SupportAction(context.findActivity() ?: context, 2).invoke()
            },
            isTrialEligible = state.value.isTrialEligible
        )
        Spacer(Modifier.height(8.dp))
        // Section label for the profile card; it reuses the same string resource as the header
        // title.
        Text(
            text = stringResource(R.string.settings_general_text_profile),
            modifier = Modifier
                .fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.sectionTitle,
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Guests get a plan line reading Free plus a log-in button that sends OnLogInClick.
        // Signed-in users get AccountRow with their masked email. Both cards end with the same
        // StatisticsRow.
        if (state.value.isUserGuest) {
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.surface, shape = RoundedCornerShape(18.dp))
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.settings_general_text_plan),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.settings_general_text_free),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body,
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // Background comes before padding, so the button colour covers the 16dp top
                    // and bottom bands. noRippleClickable comes after padding, so only the inner
                    // text area takes the tap.
                    Text(
                        text = stringResource(R.string.log_in_or_sign_up),
                        modifier = Modifier
                            .background(AppTheme.colors.buttonBackground, shape = RoundedCornerShape(18.dp))
                            .padding(top = 16.dp, bottom = 16.dp)
                            .noRippleClickable {
                                onEvent(SettingsEvent.OnLogInClick)
                            },
                        color = AppTheme.colors.buttonText,
                        style = AppTheme.typography.body,
                    )
                }

                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = AppTheme.colors.divider
                )
                StatisticsRow(navController)
            }
        } else {
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.surface, shape = RoundedCornerShape(18.dp))
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // maskedEmail becomes AccountRow's subtitle, and the row opens the "account"
                // route.
                AccountRow(state.value.maskedEmail) {
                    navController.navigate("account")
                }

                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = AppTheme.colors.divider
                )

                StatisticsRow(navController)
            }
        }

        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.settings_general_text_vpn_settings),
            modifier = Modifier
                .fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.sectionTitle,
        )
        Spacer(Modifier.height(16.dp))
        // Here noRippleClickable comes before padding, so the whole rounded card, padding
        // included, is the tap target. The support and improve rows instead put the click on the
        // inner Row, inside the card's padding.
        Row(
            modifier = Modifier
                .background(AppTheme.colors.surface, shape = RoundedCornerShape(18.dp))
                .fillMaxWidth()
                .noRippleClickable {
                    navController.navigate("vpn_setting")
                }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_vpn_settings),
                contentDescription = stringResource(R.string.settings_screen_header_freemium_upgrade_button),
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.settings_general_text_vpn_settings),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
            // The weighted spacer pushes the arrow to the end edge, and the fixed 8dp spacer after
            // it keeps a minimum gap even if the label fills the row.
            Spacer(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painter = painterResource(R.drawable.ic_right_arrow),
                contentDescription = stringResource(R.string.settings_screen_header_freemium_upgrade_button),
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
            )
        }
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.settings_general_navigation_appearance_title),
            modifier = Modifier
                .fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.sectionTitle,
        )
        Spacer(Modifier.height(16.dp))
        // Appearance card with two rows. Each row repeats the surface background and 18dp shape,
        // so each row's click target fits its own rounded area.
        Column(
            modifier = Modifier
                .background(AppTheme.colors.surface, shape = RoundedCornerShape(18.dp))
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier
                    .background(AppTheme.colors.surface, shape = RoundedCornerShape(18.dp))
                    .fillMaxWidth()
                    .noRippleClickable {
                        navController.navigate("color_scheme")
                    }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_theme),
                    contentDescription = stringResource(R.string.settings_screen_header_freemium_upgrade_button),
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.settings_general_text_color_scheme),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                )
                Spacer(modifier = Modifier.weight(1f))
                // isDarkTheme has three states: true shows the dark label, false the light label,
                // and null the system label, meaning no explicit choice.
                Text(
                    text = when (isDarkTheme) {
                        true -> stringResource(R.string.settings_general_text_dark)
                        false -> stringResource(R.string.settings_general_text_light)
                        null -> stringResource(R.string.settings_general_text_system)
                    },
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.valueText,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Image(
                    painter = painterResource(R.drawable.ic_right_arrow),
                    contentDescription = stringResource(R.string.settings_screen_header_freemium_upgrade_button),
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
                )
            }
            Row(
                modifier = Modifier
                    .background(AppTheme.colors.surface, shape = RoundedCornerShape(18.dp))
                    .fillMaxWidth()
                    .noRippleClickable {
                        // The same route as the circular language button in the header, so both
                        // entries lead to one screen.
                        navController.navigate("language_selection")
                    }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.language),
                    contentDescription = stringResource(R.string.common_general_text_language),
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.common_general_text_language),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                )
                Spacer(modifier = Modifier.weight(1f))
                // The label is chosen by the same "ar" comparison as the header drawable, so flag
                // and text always agree. Any other value shows "English".
                Text(
                    text = if (state.value.selectedLanguage == "ar") "\u0627\u0644\u0639\u0631\u0628\u064a\u0629" else "English",
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.valueText,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Image(
                    painter = painterResource(R.drawable.ic_right_arrow),
                    contentDescription = stringResource(R.string.common_general_text_language),
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.settings_general_text_support),
            modifier = Modifier
                .fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.sectionTitle,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            modifier = Modifier
                .background(AppTheme.colors.surface, shape = RoundedCornerShape(18.dp))
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // Opens the "help_center" route. The click sits on the Row inside the card's 16dp
            // padding, so the padding band does not react.
            Row(
                modifier = Modifier.noRippleClickable {
                    navController.navigate("help_center")
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_help),
                    contentDescription = stringResource(R.string.settings_screen_header_freemium_upgrade_button),
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.settings_general_navigation_help_center_title),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                )
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(R.drawable.ic_right_arrow),
                    contentDescription = stringResource(R.string.settings_screen_header_freemium_upgrade_button),
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
                )
            }
            // Dividers use 16dp vertical padding, which matches the card's inner padding and
            // spaces the two rows evenly.
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 16.dp),
                color = AppTheme.colors.divider
            )
            val supportLink = stringResource(R.string.maintenance_detail_link)
            Row(
                modifier = Modifier.noRippleClickable {
                    // The support address is an e-mail recipient: SupportAction 0 opens the e-mail intent.
                    SupportAction(context, 0).invoke()
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_send_mail),
                    contentDescription = stringResource(R.string.settings_screen_header_freemium_upgrade_button),
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.settings_general_text_contact_support),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                )
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(R.drawable.ic_right_arrow),
                    contentDescription = stringResource(R.string.settings_screen_header_freemium_upgrade_button),
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.settings_general_text_improve_soltarel),
            modifier = Modifier
                .fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.sectionTitle,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            modifier = Modifier
                .background(AppTheme.colors.surface, shape = RoundedCornerShape(18.dp))
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // stringResource is a composable call and cannot run inside the click lambda, so the
            // message is resolved during composition and captured by the lambda.
            val shareMessage = stringResource(R.string.share_message)
            Row(
                modifier = Modifier.noRippleClickable {
                    // A plain-text ACTION_SEND carrying the share message as EXTRA_TEXT. Wrapping
                    // it in createChooser with a null title shows the system chooser every time
                    // instead of a remembered default app.
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareMessage)
                    }
                    context.startActivity(Intent.createChooser(shareIntent, null))
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_share),
                    contentDescription = stringResource(R.string.settings_screen_header_freemium_upgrade_button),
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.settings_general_text_share_app),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                )
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(R.drawable.ic_right_arrow),
                    contentDescription = stringResource(R.string.settings_screen_header_freemium_upgrade_button),
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
                )
            }
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 16.dp),
                color = AppTheme.colors.divider
            )
            Row(
                modifier = Modifier.noRippleClickable {
                    // Setting General makes feedbackType non-null, which opens the feedback sheet
                    // at the top of this composable with the General survey.
                    feedbackType.value = FeedbackType.General
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_feedback_profile),
                    contentDescription = stringResource(R.string.settings_screen_header_freemium_upgrade_button),
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.settings_general_text_feedback),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                )
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(R.drawable.ic_right_arrow),
                    contentDescription = stringResource(R.string.settings_screen_header_freemium_upgrade_button),
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
                )
            }
        }
        // A fixed 48dp gap at the end of the list, followed by the Scaffold's bottom inset, so the
        // last card clears the bottom edge.
        Spacer(modifier = Modifier.height(48.dp))


        // Bottom padding
        Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding()))
    }
}

/**
 * Statistics entry shared by the guest and signed-in profile cards; it opens the "statistics"
 * route. The trailing arrow has a null content description because the label already names the
 * row.
 */
@Composable
fun StatisticsRow(navController: NavController) {
    Row(
        modifier = Modifier.noRippleClickable { navController.navigate("statistics") },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_bar_graph),
            contentDescription = stringResource(R.string.statistics_navigation_title),
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.iconPrimary)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.statistics_navigation_title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.itemTitle,
        )
        // The weighted spacer pushes the arrow to the end of the row.
        Spacer(modifier = Modifier.weight(1f))

        Image(
            painter = painterResource(R.drawable.ic_right_arrow),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.iconPrimary)
        )
    }
}

/**
 * Feedback sheet content: the survey for the pending feedback type. A confirmed General or Survey opens the
 * sent sheet, a confirmed DeleteAccount goes on to the delete-account code step, and the pending
 * type is cleared either way.
 */
@Composable
fun FeedbackSheet(
    navController: NavController,
    feedbackType: MutableState<FeedbackType?>,
    isFeedbackSentSheetVisible: MutableState<Boolean>,
    onEvent: (SettingsEvent) -> Unit,
) {
    val analytics = LocalAnalyticsHelper.current
    val context = LocalContext.current
    // Reads the type that opened the sheet; its surveyId decides which survey SurveyRoute loads.
    val surveyId = feedbackType.value!!.surveyId
    // The same view-model instance goes to SurveyRoute below, so the isSent flag read in the
    // result handler reflects this survey's own state.
    val survey: SurveyViewmodel = hiltViewModel()
    // Remembered with navController as its only key, so the lambda persists across recompositions.
    // It reads feedbackType.value when called rather than when created, which lets it see whatever
    // type is pending at that moment.
    val onResult: (Boolean) -> Unit = remember(navController) {
        { confirmed ->
            if (confirmed && (feedbackType.value == FeedbackType.General || feedbackType.value == FeedbackType.Survey)) {
                isFeedbackSentSheetVisible.value = true
            }
            // Example: confirmed with DeleteAccount navigates to "delete_account_otp" and skips
            // both the sent sheet and the review branch. Confirmed with General opens the sent
            // sheet instead.
            if (confirmed && feedbackType.value == FeedbackType.DeleteAccount) {
                navController.navigate("delete_account_otp")
            }
            // A sent rating goes on to the Play review prompt; a skipped survey does not.
            if (survey.uiState.value.isSent && feedbackType.value != FeedbackType.DeleteAccount) {
                // The event is tracked first. The review request then needs an Activity found from
                // the context; when findActivity returns null, the event is still logged but no
                // RequestReview is sent.
                analytics.trackEvent(RatingPopupShow)
                context.findActivity()?.let { onEvent(SettingsEvent.RequestReview(it)) }
            }
            // Cleared last because every check above compares against feedbackType.value; clearing
            // it earlier would make each comparison fail. Setting null also closes the feedback
            // sheet in SettingsContent.
            feedbackType.value = null
        }
    }
    // onResult is the only way the survey reports back, so all follow-up behaviour (sent sheet,
    // delete-account step, review prompt) is decided in the handler above.
    SurveyRoute(surveyId, Modifier.fillMaxWidth(), survey, onResult = onResult)
}

/**
 * Confirmation after feedback was sent; its button closes the sheet.
 */
@Composable
fun FeedbackSentSheet(isFeedbackSentSheetVisible: MutableState<Boolean>) {
    // Writes false into the same flag that the sheet's dismissal writes, so the button and a swipe
    // away have the same effect.
    ThankYouScreen(onClick = { isFeedbackSentSheetVisible.value = false })
}

/**
 * Content of the hub's account sheet: the sign-out confirmation of the account screen, whose
 * cancel closes the sheet. Signing out itself runs from the account screen.
 */
@Composable
private fun DeleteAccountSheet(
    state: State<SettingsScreenState>,
    onEvent: (SettingsEvent) -> Unit,
    visible: MutableState<Boolean>,
) {
    // The cancel callback writes false into the flag owned by SettingsScreen, which removes the
    // ModalBottomSheet that wraps this content.
    LogOutContentBottomSheet(onCancel = { visible.value = false })
}
