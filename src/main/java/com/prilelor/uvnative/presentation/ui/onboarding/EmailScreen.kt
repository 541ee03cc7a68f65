/*
 * Shows the email step of sign-in: a masked text field, a back button and a Continue button that
 * stays disabled until the text matches the platform email pattern. The typed address lives in
 * saveable local state and is mirrored to the caller through onEvent, which also carries the check
 * request and the reset events. The auth state drives the loading spinner and the field's error
 * text, and when its response is REGISTER, it triggers the jump to the code-entry route. Two
 * effects manage lifecycle: one resets the auth state when the screen leaves composition, and the
 * other scrolls to the bottom when the keyboard opens.
 */
package com.prilelor.uvnative.presentation.ui.onboarding

import android.util.Patterns
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.soltarel.R
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.data.remote.dto.auth.AuthStateEnum
import com.prilelor.uvnative.presentation.components.CustomButton
import com.prilelor.uvnative.presentation.components.CustomTextInput
import com.prilelor.uvnative.presentation.components.rememberImeState
import com.prilelor.uvnative.presentation.ui.login_register.AuthState
import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterEvent
import com.prilelor.uvnative.util.BackButton
import com.brimelio.android.replay.BrimeLioMaskModifier.brimeLioMask
import io.soltarel.analytics.events.SyraniaScreen
import kotlinx.coroutines.delay

/**
 * Email entry step. Continue sends OnCheckEmailClick. When the auth response comes back as REGISTER,
 * the field is cleared and the screen moves on to "auth_otp".
 */
@Composable
fun EmailScreen(
    authState: State<AuthState>,
    onEvent: (LoginRegisterEvent) -> Unit,
    navController: NavController
) {
    val screenName = AppScreenName.Screen(SyraniaScreen.AUTH_EMAIL)
    TrackScreenViewEvent(name = screenName)

    // rememberSaveable keeps the typed address across configuration changes and recreation. It
    // starts empty, which fails the email pattern and keeps Continue disabled.
    val email = rememberSaveable { mutableStateOf("") }
    val scrollState = rememberScrollState()
    val keyboardState = rememberImeState()

    // This check runs during composition, so it relies on OnResetAuthState clearing authResponse.
    // While the response stays REGISTER, every recomposition would clear the field and navigate to
    // auth_otp again.
    if (authState.value.authResponse == AuthStateEnum.REGISTER) {
        email.value = ""
        onEvent(LoginRegisterEvent.OnResetAuthState)
        navController.navigate("auth_otp")
    }

    // Keyed on Unit, this effect is set up once per entry into composition. Its onDispose sends
    // OnResetAuthState when the screen leaves, whether by popBackStack or by navigating on, so the
    // shared auth state is reset on the way out.
    DisposableEffect(key1 = Unit) {
        onDispose {
            onEvent(LoginRegisterEvent.OnResetAuthState)
        }
    }

    // Once the keyboard is shown, scroll to the bottom after a short delay.
    LaunchedEffect(key1 = keyboardState.value) {
        // The effect restarts whenever keyboard visibility flips. If the keyboard closes within
        // the 300 ms delay, the running coroutine is cancelled and no scroll happens.
        if (keyboardState.value) {
            delay(300)
            scrollState.scrollTo(scrollState.maxValue)
        }
    }

    val colors = AppTheme.colors
    val t = AppTheme.typography

    // Uses the same two-step padding as the first auth step: 8dp outside the top-rounded
    // background and 16dp inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .background(
                color = colors.sheetBackground,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            )
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.sign_in_or_sign_up),
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
            style = t.title
        )
        // Below, both the field's error flag and its supporting text come from
        // authState.value.error, so any non-empty error string marks the field and is shown
        // beneath it.
        Spacer(modifier = Modifier.height(16.dp))
        // Each keystroke updates both the local field and the view-model through OnAuthEmailEntered.
        // brimeLioMask hides the typed address from BrimeLio session replay.
        CustomTextInput(
            textValue = email,
            onTextChanged = {
                email.value = it
                onEvent(LoginRegisterEvent.OnAuthEmailEntered(it))
            },
            modifier = Modifier.brimeLioMask(),
            placeHolderText = stringResource(R.string.auth_enter_email_screen_email_placeholder),
            isError = authState.value.error.isEmpty().not(),
            supportingText = authState.value.error,
            keyboardType = KeyboardType.Email
        )
        Row {
            // Back only pops the navigation stack. The auth-state reset then comes from the
            // DisposableEffect once this screen leaves composition.
            BackButton(
                backgroundColor = colors.buttonBackground,
                onBackClick = {
                    navController.popBackStack()
                }
            )

            Spacer(modifier = Modifier.width(8.dp))
            // The enabled check reruns on each recomposition caused by typing. Because matches()
            // must cover the whole text, an address with a trailing space keeps the button
            // disabled.
            CustomButton(
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                enabled = Patterns.EMAIL_ADDRESS.matcher(email.value).matches(),
                text = stringResource(R.string.subscription_plans_cta_continue),
                isLoading = authState.value.isLoading,
                onClick = {
                    onEvent(LoginRegisterEvent.OnCheckEmailClick(email.value))
                },
            )
        }
        // Adds 24dp of bottom space below the button row before the sheet ends.
        Spacer(Modifier.height(24.dp))
    }
}
