/*
 * Renders the email-verification step of registration: a five-slot code entry, a Continue action,
 * a Resend action and a Back button. Digit entry lives in a local list that survives
 * recomposition. Every edit and click becomes a LoginRegisterEvent passed to onEvent. Loading,
 * error and countdown values come from the State parameters the caller supplies, and leaving the
 * composition sends a reset event. A small Boolean extension chooses between secondary and primary
 * text colors.
 */
package com.prilelor.uvnative.presentation.ui.login_register.register

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.soltarel.R
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.presentation.components.CustomButton
import com.prilelor.uvnative.presentation.components.handleKeyboard
import com.prilelor.uvnative.presentation.components.rememberImeState
import com.prilelor.uvnative.presentation.ui.delete_account.ButtonLabelContent
import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterEvent
import com.prilelor.uvnative.presentation.ui.login_register.VerifyEmailState
import com.prilelor.uvnative.util.BackButton
import io.soltarel.analytics.events.SyraniaScreen
import kotlinx.coroutines.delay
import unnamed.CodeInput

@Composable
fun VerifyEmailScreen(
    state: State<VerifyEmailState>,
    onEvent: (LoginRegisterEvent) -> Unit,
    navController: NavController,
    secondsRemaining: State<Int>,
    isTimerRunning: State<Boolean>
) {
    // Records a view of the OTP screen through the design system's tracking composable.
    TrackScreenViewEvent(AppScreenName.Screen(SyraniaScreen.AUTH_OTP))
    // Holds one string per digit, starting as five empty slots. remember keeps the entries across
    // recompositions, but they are lost once the screen leaves composition. The Continue check
    // below depends on the size staying 5.
    val codeValue = remember { mutableStateListOf("", "", "", "", "") }
    val isIMEVisible = rememberImeState()

    // This one scroll state drives the column's verticalScroll and is also the state the keyboard
    // effect scrolls, so both must use the same object.
    val scrollState = handleKeyboard(0)
    // Once the keyboard shows, scroll to the bottom so the code input stays visible.
    LaunchedEffect(isIMEVisible.value) {
        if (isIMEVisible.value) {
            // maxValue is read only after the 300 ms wait, so it reflects the layout with the
            // keyboard shown. If the keyboard hides first, the effect restarts and the pending
            // scroll is cancelled.
            delay(300)
            scrollState.scrollTo(scrollState.maxValue)
        }
    }

    // Keyed on Unit, so it is set up once. onDispose fires when the screen leaves composition, for
    // example after Back pops it, so a later visit starts from a reset verify-email state.
    DisposableEffect(Unit) {
        onDispose {
            onEvent(LoginRegisterEvent.OnResetVerifyEmailState)
        }
    }
    // Modifier order matters here. The first 8 dp padding insets the rounded, top-cornered surface
    // card, and the later 16 dp padding insets the content inside that card.
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(scrollState)
            .padding(horizontal = 8.dp)
            .background(
                AppTheme.colors.surface,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            )
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(40.dp))
        Text(
            text = stringResource(R.string.auth_verify_email_screen_resned_code_button_title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.headline,
            modifier = Modifier.height(32.dp)
        )

        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.please_check_your_inbox_or_spam_and_enter_the_5_digit_code_below),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(32.dp))
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The digit slots are shared with CodeInput and read again by Continue; its callback
            // value goes out as a code-change event.
            CodeInput(
                code = codeValue,
                email = state.value.error,
                modifier = Modifier.size(300.dp, 450.dp)
            ) { value ->
                onEvent(LoginRegisterEvent.OnCodeValuesChange(value.joinToString("")))
            }
        }
        Spacer(
            modifier = Modifier.height(24.dp)
        )

        // Back sits at the start, and Continue fills the width left after the 16 dp gap.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Popping the back stack removes this screen, which in turn triggers the dispose reset
            // above.
            BackButton(
                contentColor = AppTheme.colors.iconTint,
                onBackClick = {
                    navController.popBackStack()
                },
            )
            Spacer(
                modifier = Modifier.width(16.dp)
            )
            // For example, ["1","2","3","4","5"] enables the button and a click sends "12345". A
            // slot holding "-" or left empty keeps it disabled.
            CustomButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.subscription_plans_cta_continue),
                // Enabled only when all five digits are filled in.
                enabled = codeValue.all { !it.contains("-") && it.isNotEmpty() } && codeValue.size == 5,
                isLoading = state.value.isLoading,
                onClick = {
                    onEvent(
                        LoginRegisterEvent.OnVerifyEmailWithCodeClick(codeValue.joinToString(""))
                    )
                }
            )
        }
        // The resend label is built by ButtonLabelContent from the two timer states and 0. The
        // function it returns is then applied to the button's RowScope receiver.
        Spacer(modifier = Modifier.height(24.dp))

        // Resend asks for a new code for the stored email; it unlocks once the countdown reaches
        // zero or below.
        Button(
            onClick = {
                onEvent(
                    LoginRegisterEvent.OnResendCodeClick()
                )
            },
            enabled = secondsRemaining.value <= 0,
            content = {
                ButtonLabelContent(
                    secondsRemaining,
                    isTimerRunning,
                    0
                )(this)
            }
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Returns textSecondary for true and textPrimary for false. It is composable because
 * AppTheme.colors is read during composition.
 */
@Composable
public fun Boolean.pickTextColor(): Color {
    return if (this) AppTheme.colors.textSecondary else AppTheme.colors.textPrimary
}
