/*
 * Draws the delete-account flow in Compose: a short intro asking for confirmation, a final
 * "account deleted" screen, and a code check that confirms the deletion. The top-level function
 * draws the code-check layout itself. For the other two screens it builds the same-named class
 * with mode 0 or 1 and calls it with the Scaffold padding. The caller owns the code-check state
 * (pinDigits, countdown, loading and error) and receives the verify and resend clicks through
 * callbacks. On the intro and final screens, each button routes through a NavigateAction, which is
 * built with a fixed number and cached per NavController.
 */
package com.prilelor.uvnative.presentation.ui.delete_account

import app.nav.actions.NavigateAction
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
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
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.oblenor.library.designsystem.theme.SyraniaBackground
import com.oblenor.library.designsystem.theme.drawLogo
import com.syrania.library.designsystem.theme.AppTheme
import com.prilelor.uvnative.presentation.components.CustomButton
import com.prilelor.uvnative.presentation.ui.login_register.VerifyEmailState
import com.prilelor.uvnative.util.BackButton
import unnamed.CodeInput

/**
 * Content of the three delete-account screens inside their Scaffold: the intro (default), the
 * final "account deleted" step, or the code check that confirms the deletion.
 */
@Composable
fun DeleteAccountScreenContent(
    navController: NavController,
    paddingValues: PaddingValues = PaddingValues(),
    isDeleteAccountFinal: Boolean = false,
    isVerifyDeleteAccount: Boolean = false,
    scrollState: ScrollState = rememberScrollState(),
    pinDigits: SnapshotStateList<String> = remember { mutableStateListOf("", "", "", "", "") },
    verifyEmailState: VerifyEmailState = VerifyEmailState(),
    countdownSeconds: Int = 0,
    resendEnabled: Boolean = false,
    onVerifyAccount: () -> Unit = {},
    onResendCode: () -> Unit = {},
) {
    // Any flag combination without isVerifyDeleteAccount ends here, and the return skips the
    // code-check layout entirely; when isVerifyDeleteAccount is true, isDeleteAccountFinal is
    // ignored.
    if (!isVerifyDeleteAccount) {
        // The screen object is rebuilt only when the controller or the flag changes; for example,
        // isDeleteAccountFinal = true yields mode 1, which the class sends to its "account
        // deleted" branch.
        val content = remember(navController, isDeleteAccountFinal) {
            DeleteAccountScreenContent(navController, if (isDeleteAccountFinal) 1 else 0)
        }
        content(paddingValues)
        return
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Drawn first, so every later child of the Box paints on top of it.
        SyraniaBackground()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(40.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Back here pops the back stack directly, while the other two screens route back
                // through a cached NavigateAction.
                BackButton(onBackClick = { navController.popBackStack() })
            }
            Spacer(modifier = Modifier.height(70.dp))
            Image(
                modifier = Modifier.size(165.dp),
                painter = painterResource(com.soltarel.R.drawable.verify_email),
                contentDescription = stringResource(com.soltarel.R.string.see_more)
            )
            Spacer(modifier = Modifier.weight(1f))
            // Modifier order matters here: the outer 8 dp padding insets the rounded surface from
            // the screen edge, and the inner 16 dp padding is applied inside it, so content sits
            // 24 dp from each side.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .background(AppTheme.colors.surface, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(40.dp))
                Text(
                    text = stringResource(com.soltarel.R.string.verify_your_request),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.headlineSmall
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(com.soltarel.R.string.verify_delete_account_description),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(32.dp))
                // CodeInput's onCodeChanged is empty, so the typed digits only show up here
                // through pinDigits itself; because that list is snapshot state read by the button
                // check below, its changes recompose the button.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // The digits live in pinDigits, which the caller joins when verifying.
                    CodeInput(
                        code = pinDigits,
                        email = verifyEmailState.error,
                        modifier = Modifier.size(300.dp, 450.dp),
                        onCodeChanged = {}
                    )
                }
                // Worked cases for the continue check: ["1","2","3","4","5"] enables it,
                // ["1","","3","4","5"] or a slot holding "-" disables it, and a list that is not
                // exactly five long also disables it.
                Spacer(modifier = Modifier.height(24.dp))
                // Complete only when all five slots are filled and none holds "-".
                CustomButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(com.soltarel.R.string.subscription_plans_cta_continue),
                    enabled = pinDigits.size == 5 && pinDigits.all { it.isNotEmpty() && !it.contains("-") },
                    isLoading = verifyEmailState.isLoading,
                    onClick = onVerifyAccount
                )
                // Example: countdownSeconds = 30 disables the button; at 0 or below it is enabled,
                // and onClick checks the same condition again before calling onResendCode.
                Spacer(modifier = Modifier.height(24.dp))
                // Resend unlocks once the countdown reaches zero; the label shows the countdown
                // while resendEnabled says the timer runs.
                Button(
                    onClick = { if (countdownSeconds <= 0) onResendCode() },
                    enabled = countdownSeconds <= 0
                ) {
                    // The label is chosen only by resendEnabled, not by the countdown: true
                    // formats the countdown into the text (for example 30), false shows the plain
                    // resend string.
                    Text(
                        text = if (resendEnabled) stringResource(com.soltarel.R.string.verify_resend_code_after, countdownSeconds)
                        else stringResource(com.soltarel.R.string.resend_two)
                    )
                }
                // Leaves room below the resend button for the Scaffold's bottom inset plus 32 dp,
                // for example 24 + 32 = 56, so the scrolled content ends above it.
                Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding() + 32.dp))
            }
        }
    }
}

/**
 * Scaffold content of the delete-account screens.
 * Mode 0 shows the intro screen with the delete confirmation, any other mode the "account deleted" screen.
 */
class DeleteAccountScreenContent(@JvmField val navController: NavController, @JvmField val mode: Int) {

    /**
     * Called as the Scaffold content with its padding; the bottom padding (values.calculateBottomPadding())
     * is added below the card and under the last button.
     */
    @Composable
    operator fun invoke(values: PaddingValues) {
        // Only 0 selects the intro; every other value, such as 1 or -3, falls into the deleted
        // screen.
        when (mode) {
            0 -> {
                // Full-screen box with the themed background
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background, RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // Painted over the Box's themed background, and under the column that follows.
                    SyraniaBackground()

                    // Main column
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The same 40 dp value is reused for this top gap, the title's end
                        // padding, the card's top gap and the extra bottom spacing.
                        val spacingLarge = 40.dp
                        Spacer(Modifier.height(spacingLarge))

                        // Toolbar row: back button and title
                        val spacingMedium = 16.dp
                        Row(
                            modifier = Modifier.padding(horizontal = spacingMedium),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A single controller value feeds the NavigateAction of all three
                            // buttons in this screen.
                            val controller = this@DeleteAccountScreenContent.navController
                            // The back callback is rebuilt only when the controller changes, so
                            // BackButton gets the same instance across recompositions.
                            // Action number 5 is the back action. Each button here uses its own
                            // number (5, 6, 7), so they must not be swapped.
                            val onBack = remember(controller) { NavigateAction(controller, 5) }
                            // The click lambda calls the remembered action, so a recomposition
                            // never creates a new NavigateAction while the controller stays the
                            // same.
                            BackButton(Modifier, AppTheme.colors.iconTint, onBackClick = { onBack.invoke() })
                            // fillMaxWidth takes the row width left after the back button, and the
                            // end padding keeps the centred title 40 dp away from the right edge.
                            Text(
                                text = stringResource(com.soltarel.R.string.settings_general_cta_delete_account),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(end = spacingLarge),
                                color = AppTheme.colors.textPrimary,
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.title
                            )
                        }

                        Image(
                            painter = painterResource(com.soltarel.R.drawable.delete_account_banner),
                            contentDescription = stringResource(com.soltarel.R.string.see_more),
                            modifier = Modifier.size(165.dp)
                        )
                        Spacer(Modifier.height(20.dp))

                        // Rounded card with the confirmation text and buttons
                        val spacingSmall = 8.dp
                        // The card colour comes from the theme background, with 12 corner rounding.
                        // Its bottom padding is the Scaffold's bottom padding plus spacingSmall, for
                        // example 24 + 8 = 32.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(start = spacingSmall, end = spacingSmall, bottom = values.calculateBottomPadding() + spacingSmall)
                                .background(AppTheme.colors.background, RoundedCornerShape(12.dp))
                                .padding(horizontal = spacingMedium),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The same controller as in the toolbar row, read again because each
                            // remember below is keyed on it.
                            val controller = this@DeleteAccountScreenContent.navController
                            Spacer(Modifier.height(spacingLarge))
                            Text(
                                text = stringResource(com.soltarel.R.string.are_you_sure_want_to_delete_your_account),
                                color = AppTheme.colors.textPrimary,
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.heading
                            )
                            Spacer(Modifier.height(spacingMedium))
                            Text(
                                text = stringResource(com.soltarel.R.string.delete_account_description),
                                color = AppTheme.colors.textSecondary,
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.body
                            )
                            // This is the only weighted child of the card, so it takes all the
                            // leftover height whatever its 0.7 value, which pushes the two buttons
                            // to the card's bottom.
                            Spacer(Modifier.weight(0.7f))
                            // The same caching rule as the back callback: rebuilt only when the
                            // controller changes, and action number 6 is used.
                            val onDelete = remember(controller) { NavigateAction(controller, 6) }
                            // Always enabled and never loading; the delete button uses colorIndex
                            // 0 and the theme's button colours.
                            CustomButton(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(com.soltarel.R.string.settings_general_cta_permanently_delete),
                                enabled = true,
                                isLoading = false,
                                colorIndex = 0,
                                backgroundColor = AppTheme.colors.buttonContainer,
                                contentColor = AppTheme.colors.buttonContent,
                                onClick = { onDelete.invoke() }
                            )
                            Spacer(Modifier.height(spacingMedium))
                            // The same caching rule with action number 7.
                            val onSecondaryClick = remember(controller) { NavigateAction(controller, 7) }
                            // Cancel is a plain Material button, not a CustomButton, so it keeps
                            // Material's default styling.
                            Button(
                                onClick = { onSecondaryClick.invoke() },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = true
                            ) {
                                Text(text = stringResource(com.soltarel.R.string.cancel))
                            }
                            // The bottom spacer height grows with the bottom padding. For example,
                            // 24 + 40 gives 64.
                            Spacer(Modifier.height(values.calculateBottomPadding() + spacingLarge))
                        }
                    }
                }
            }
            else -> {
                // Full-screen box with background and logo
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The background and then the logo are painted in this order, so the logo sits
                    // above the background and under the column.
                    SyraniaBackground()
                    drawLogo()

                    // Main column
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The 150 dp and 120 dp fixed gaps put the success image between the logo
                        // area and the card.
                        Spacer(Modifier.height(150.dp))
                        Image(
                            painter = painterResource(com.soltarel.R.drawable.success_plate),
                            contentDescription = stringResource(com.soltarel.R.string.see_more),
                            modifier = Modifier.size(165.dp)
                        )
                        Spacer(Modifier.height(120.dp))

                        // Rounded card with the confirmation text and the done button
                        val spacingSmall = 8.dp
                        // This card is built the same way as the intro card. Its bottom padding is
                        // the Scaffold's bottom padding plus 8, for example 24 + 8 = 32.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(start = spacingSmall, end = spacingSmall, bottom = values.calculateBottomPadding() + spacingSmall)
                                .background(AppTheme.colors.background, RoundedCornerShape(12.dp))
                                .padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // This spacingLarge belongs to this branch alone, and like the intro's
                            // it is 40 dp.
                            val spacingLarge = 40.dp
                            Spacer(Modifier.height(spacingLarge))
                            Text(
                                text = stringResource(com.soltarel.R.string.settings_general_text_account_deleted),
                                color = AppTheme.colors.textPrimary,
                                style = AppTheme.typography.heading
                            )
                            // The message joins two strings: the deleted notice and the second string
                            // resource. Their order sets the display order.
                            Spacer(Modifier.height(24.dp))
                            // The two strings are joined directly with no separator, so any space
                            // or line break between them has to come from the string resources
                            // themselves.
                            val message = stringResource(com.soltarel.R.string.your_account_has_been_successfully_deleted) +
                                stringResource(com.soltarel.R.string.we_re_sad_to_see_you_go)
                            Text(
                                text = message,
                                color = AppTheme.colors.textSecondary,
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.body
                            )
                            // The only weighted child in the card, so it fills the leftover height
                            // and pins the done button near the bottom.
                            Spacer(Modifier.weight(1f))
                            // Keys the remember below, so the done action is cached per
                            // controller, as in the intro branch.
                            val controller = this@DeleteAccountScreenContent.navController
                            // The done callback is rebuilt only when the controller changes, and it
                            // uses action number 8.
                            val onDone = remember(controller) { NavigateAction(controller, 8) }
                            // Unlike the delete button, this button keeps the default colours.
                            CustomButton(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(com.soltarel.R.string.settings_general_cta_done),
                                enabled = true,
                                isLoading = false,
                                onClick = { onDone.invoke() }
                            )
                            // The spacer height is the bottom padding + 40. For example, 24 + 40 = 64.
                            Spacer(Modifier.height(values.calculateBottomPadding() + spacingLarge))
                        }
                    }
                }
            }
        }
    }
}
