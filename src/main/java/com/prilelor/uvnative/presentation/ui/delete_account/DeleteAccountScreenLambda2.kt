/*
 * Three Compose screens: an emailed-code check before deleting an account, a premium plan picker,
 * and a split tunneling app list. Each screen draws from values the caller passes in and reports
 * taps and edits back through callbacks. Local state covers only the UI itself: the typed code
 * digits, whether the plan detail sheet is open, and whether the search field is shown. The delete
 * screen's callback takes a list of strings, the plan screen's takes an optional Activity and a
 * Plan, and the tunneling screen reports query text and back presses.
 */
package com.prilelor.uvnative.presentation.ui.delete_account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import com.oblenor.library.designsystem.theme.SyraniaBackground
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.data.entity.pricing.Plan
import com.prilelor.uvnative.presentation.components.CustomButton
import com.prilelor.uvnative.presentation.components.SecondaryCustomButton
import com.prilelor.uvnative.presentation.ui.login_register.VerifyEmailState
import com.prilelor.uvnative.presentation.ui.pricing.PlansHeader
import com.prilelor.uvnative.presentation.ui.pricing.PlansState
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.App
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingState
import com.prilelor.uvnative.util.BackButton
import com.prilelor.uvnative.util.noRippleClickable
import unnamed.CodeInput

/**
 * The single onAction callback carries three kinds of event: CodeInput edits, a submit with the
 * current code list, and a resend request sent as an empty list. The caller must tell these apart
 * by what it receives. The timer and enabledResend states drive only the resend button.
 */
@Composable
fun DeleteAccountScreen(
    navController: NavController,
    state: State<VerifyEmailState>,
    onAction: (List<String>) -> Unit,
    timer: State<Int>,
    enabledResend: State<Boolean>
) {
    // Five empty strings give one slot per code digit. As a snapshot state list, writes made by
    // CodeInput, which gets this same list, recompose the screen and re-evaluate codeInputValid.
    // remember keeps the typed digits across recompositions.
    val code = remember { mutableStateListOf("", "", "", "", "") }
    // Lets the content scroll when imePadding shrinks the space left above the keyboard.
    val ss = rememberScrollState()

    Scaffold { innerPadding ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {

            // Declared before the background and the Column, which are drawn over it by default.
            // zIndex(2f) lifts it above both so it stays visible and receives taps.
            BackButton(
                modifier = Modifier
                    .padding(
                        start = 24.dp,
                        top = 40.dp
                    )
                    .zIndex(2f)
                    .align(Alignment.TopStart),
                onClick = { navController.popBackStack() }
            )

            // Drawn before the Column so the code card sits on top of it.
            SyraniaBackground()

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(ss)
                    .imePadding(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Spacer(modifier = Modifier.height(150.dp))

                Image(
                    modifier = Modifier.size(165.dp),
                    painter = painterResource(R.drawable.verify_email), contentDescription = stringResource(R.string.see_more)
                )

                Spacer(modifier = Modifier.weight(1f))

                // The modifier order matters. The outer 8dp padding comes before background, so
                // the rounded surface is inset from the screen edges. The 16dp padding after it
                // insets the content inside the surface, giving 24dp from each screen edge in
                // total.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .background(
                            AppTheme.colors.surface,
                            RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                        )
                        .padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Spacer(modifier = Modifier.height(40.dp))

                    Text(
                        text = stringResource(R.string.verify_your_request),
                        modifier = Modifier.height(32.dp),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.headlineSmall,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = stringResource(R.string.verify_delete_account_description),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(32.dp))

                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // A fixed 300 by 450 dp box, centred by the surrounding Box, showing the
                        // email from the current state. Its changes go straight to onAction.
                        CodeInput(
                            code = code,
                            email = state.value.email,
                            modifier = Modifier.size(300.dp, 450.dp),
                            onCodeChanged = {  onAction(it) }
                        )
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    // The code counts as complete only with exactly five entries, each non-empty
                    // and free of "-". For example, ["1","2","3","4",""] gives false and
                    // ["1","2","3","4","5"] gives true. This flag alone enables the continue
                    // button.
                    val codeInputValid = code.size == 5 && code.all { it.isNotEmpty() && !it.contains("-") }


                    // Sends the current five-entry list, and the spinner follows state.isLoading.
                    CustomButton(
                        modifier = Modifier.fillMaxWidth(),
                        text =stringResource(R.string.subscription_plans_cta_continue),
                        onClick = { onAction(code) },
                        enabled = codeInputValid,
                        loading = state.value.isLoading
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // Enabled only once the timer is zero or below. The click handler repeats that
                    // check before sending an empty list, which the caller reads as a resend
                    // request, not a code submission.
                    Button(
                        onClick = {
                            if (timer.value <= 0) onAction(emptyList())
                        },
                        enabled = timer.value <= 0
                    ) {

                        // The label depends on enabledResend, not on the timer. When enabledResend
                        // is true, the countdown string is formatted with the timer value;
                        // otherwise the plain resend string is shown.
                        Text(
                            text = if (enabledResend.value) stringResource(R.string.verify_resend_code_after,timer.value) else stringResource(R.string.resend_two)
                        )

                    }

                    // innerPadding is not applied to the Box, so this spacer is where the
                    // Scaffold's bottom inset is honoured. It adds that inset plus 32dp below the
                    // resend button.
                    Spacer(modifier = Modifier.height(innerPadding.calculateBottomPadding() + 32.dp))

                }

            }

        }


    }


}

/**
 * The list, the detail sheet and the main button all call onSelect. A tap on a plan title passes a
 * null activity, while the sheet's continue button and the main button pass the given Activity
 * with the selected plan. Calls with an activity happen only when state.selectedItem is non-null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PremiumPlanScreen(
    modifier: Modifier,
    state: State<PlansState>,
    onBack: () -> Unit,
    context: Activity,
    onSelect: (activity: Activity?, plan: Plan) -> Unit
) {
    // Set to true by the "see more" link and back to false on dismiss or on the sheet's continue
    // button.
    var showSheet by remember { mutableStateOf(false) }

    // Skipping the partial state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    Scaffold { innerPadding ->

        if (showSheet){
            // An empty dragHandle lambda removes the handle, and the scrim is the overlay colour
            // at 40% alpha.
            ModalBottomSheet(
                onDismissRequest = {
                    showSheet = false
                },
                sheetState = sheetState,
                containerColor = AppTheme.colors.surface,
                scrimColor = AppTheme.colors.overlay.copy(alpha = 0.4f),
                dragHandle = {}
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    // Shows the selected plan's description, or an empty text when nothing is
                    // selected.
                    Text(text = state.value.selectedItem?.description ?: "")
                    // onSelect runs only if a plan is selected, but the sheet closes either way,
                    // so a null selection just dismisses it.
                    Button(
                        onClick = {
                            state.value.selectedItem?.let { onSelect(context, it) }
                            showSheet = false
                        }
                    ) {
                        Text(text = stringResource(R.string.subscription_plans_cta_continue))
                    }
                }

            }
        }

        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The Scaffold padding is not applied to the Box, so the top inset is added by hand:
            // inset plus 24dp.
            Image(
                painter = painterResource(id = R.drawable.arrow_left),
                contentDescription = stringResource(R.string.subscription_general_cta_back),
                modifier = Modifier
                    .padding(start = 16.dp, top = innerPadding.calculateTopPadding() + 24.dp)
                    .size(24.dp)
                    .align(Alignment.TopStart)
                    .noRippleClickable {
                        onBack.invoke()
                    },
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(
                    color = AppTheme.colors.textPrimary
                )
            )

            Spacer(modifier = Modifier.height(24.dp))

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Spacer(modifier = Modifier.height(50.dp))

                PlansHeader(title = state.value.header.title)

                Spacer(modifier = Modifier.height(16.dp))

                // weight(1f) gives the list all the height left in this non-scrolling Column. That
                // keeps the button, error, description and links below it on screen however many
                // plans there are.
                LazyColumn(
                    modifier = Modifier.weight(1f)
                ) {
                    // Each title tap reports the plan with no activity. Any change to selectedItem
                    // has to arrive through state from the caller.
                    items(state.value.plans) { plan ->
                        Text(
                            text = plan.title,
                            modifier = Modifier.clickable { onSelect(null, plan) }
                        )
                    }
                }

                // hasFreeTrial on the current selection decides both this link and the main button
                // label, so the two always agree.
                AnimatedVisibility(visible = state.value.hasFreeTrial(state.value.selectedItem)) {
                    Text(
                        text = stringResource(R.string.see_more),
                        modifier = Modifier.clickable { showSheet = true }
                    )
                }

                // With a trial, the label is formatted with state.price; otherwise the fixed
                // upgrade text is used.
                val buttonText = if (state.value.hasFreeTrial(state.value.selectedItem)) {
                    stringResource(R.string.try_for_0_00_, state.value.price)
                } else {
                    stringResource(R.string.subscription_plans_cta_upgrade_now_upgrade_now_title_case)
                }

                // Requires both conditions. For example, a selected plan while isLoading is true
                // still leaves the button disabled.
                val enabledSecondaryButton = !state.value.isLoading && state.value.selectedItem != null

                // The click handler guards against a null selection again with let, so a tap with
                // no plan does nothing.
                SecondaryCustomButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = buttonText,
                    enabled = enabledSecondaryButton,
                    loading = state.value.isLoading,
                    containerColor = AppTheme.colors.primary,
                    contentColor = AppTheme.colors.onPrimary,
                    onClick = { state.value.selectedItem?.let { onSelect(context, it) } }
                )

                // An empty error string hides the message, and any other text animates it in.
                AnimatedVisibility(visible = state.value.error.isNotEmpty()) {
                    Text(text = state.value.error)
                }

                Text(
                    text = state.value.selectedItem?.description ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                        .padding(horizontal = 24.dp),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodySmall,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Read here in composable scope because the clickable lambdas below are not
                // composable. These link taps use this context rather than the Activity parameter.
                val localContext = LocalContext.current

                Row(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.pricing_screen_terms_and_privacy_highlight_title_part_one),
                        modifier = Modifier.clickable {
                            // The URL is read from state when the tap happens, not when the screen
                            // is drawn, and is opened with ACTION_VIEW.
                            localContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(state.value.termsUrl)))
                        },
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.bodySmall
                    )

                    // Dot between the two links
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 6.dp)
                            .size(4.dp)
                            .background(AppTheme.colors.textSecondary, CircleShape)
                    )

                    Text(
                        text = stringResource(R.string.pricing_screen_terms_and_privacy_highlight_title_part_two),
                        modifier = Modifier.clickable {
                            // Same pattern as the terms link, using the privacy URL.
                            localContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(state.value.privacyUrl)))
                        },
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.bodySmall
                    )


                }

                // Adds the Scaffold's bottom inset plus 16dp below the links, because innerPadding
                // is not applied to this layout.
                Spacer(modifier = Modifier.height(innerPadding.calculateBottomPadding() + 16.dp))


            }
        }
    }
}



/**
 * Shows one list of app names with the apps whose isTunneling is true first, followed by all the
 * others. The search field is a controlled text field: it shows state.query and passes each edit
 * to onQueryChange. This screen does no filtering by query itself.
 */
@Composable
fun SplitTunnelingScreen(
    state: SplitTunnelingState,
    apps: MutableList<App>,
    onQueryChange: (String) -> Unit,
    onBack: () -> Unit
) {

    // Both groups are rebuilt from apps on every recomposition, and each keeps the original order.
    // For example, [A(true), B(false), C(true)] gives subApps [A, C] and notTunnelableApps [B].
    val subApps = apps.filter { it.isTunneling }
    val notTunnelableApps = apps.filterNot { it.isTunneling }
    // The search field starts hidden; the search icon beside the title shows and hides it.
    val showSearch = remember { mutableStateOf(false) }
    // Attached to the search field through the modifier below.
    val focusRequester = remember { FocusRequester() }

    // Unlike the other two screens, this one applies innerPadding directly. The background comes
    // before the padding, so the surface colour also fills the inset areas.
    Scaffold { innerPadding ->
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surface, RectangleShape)
                .padding(innerPadding)
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Heading
                BackButton(
                    modifier = Modifier,
                    color = AppTheme.colors.iconTint,
                    onClick = { onBack() }
                )
                // weight(1f) gives the title all the width between the back button and the search
                // icon, and the text is centred in that space.
                Text(
                    text = stringResource(R.string.split_tunneling_title),
                    modifier = Modifier
                        .weight(1f),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.titleLarge,
                    textAlign = TextAlign.Center
                )
                // Shows or hides the search field.
                IconButton(onClick = { showSearch.value = !showSearch.value }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_search),
                        contentDescription = "Search",
                        tint = AppTheme.colors.iconTint
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Expands and shrinks vertically, pushing the list down or pulling it back up as the
            // field appears or disappears.
            AnimatedVisibility(
                visible = showSearch.value,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                // Typed text appears only after the caller updates state.query in response to
                // onQueryChange, since the field shows state.query rather than holding its own
                // text.
                OutlinedTextField(
                    value = state.query,
                    onValueChange = onQueryChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .focusRequester(focusRequester)
                )
            }

            // Takes the remaining height below the header and search field.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp)
            ) {

                // The two items blocks share one LazyColumn, so tunneling apps come first and both
                // groups scroll together.
                items(subApps) { app ->
                    Text(text = app.name)
                }

                // Non-tunneling apps follow directly after the tunneling group, with no separator
                // between them.
                items(notTunnelableApps) { app ->
                    Text(text = app.name)
                }

            }


        }
    }

}
