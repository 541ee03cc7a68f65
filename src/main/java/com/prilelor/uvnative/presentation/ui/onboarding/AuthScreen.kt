/*
 * Draws the first sign-in step as a sheet with a title, a Google button, an optional Google error
 * line, an email button and a legal notice whose segments open a page in another activity. Loading
 * and error flags come from two sources: the onboarding state drives the Google button and its
 * error text, while the shared auth state drives only the email button's spinner. Google sign-in
 * is handed back to the caller through onGoogleSignInClick, whereas the email path navigates
 * straight to the "auth_email" route. The screen keeps no state of its own.
 */
package com.prilelor.uvnative.presentation.ui.onboarding

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.navigation.NavController
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.soltarel.R
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.presentation.components.SecondaryCustomButton
import com.prilelor.uvnative.presentation.ui.login_register.AuthState
import io.soltarel.analytics.events.SyraniaScreen
import unnamed.multiColorText

@Composable
fun AuthScreen(
    state: OnboardingState,
    authState: State<AuthState>,
    onGoogleSignInClick: () -> Unit,
    navController: NavController
) {
    val screenName = AppScreenName.Screen(SyraniaScreen.LOGIN_REGISTER)
    // Hands the login/register screen name to TrackScreenViewEvent for view tracking each time
    // this composable is shown.
    TrackScreenViewEvent(name = screenName)

    val colors = AppTheme.colors
    val t = AppTheme.typography
    // The context is captured here because the link click handler below runs outside composition
    // and can't read LocalContext itself.
    val context = LocalContext.current

    // Padding is applied on both sides of the background: the first 8dp sits outside the sheet and
    // the second 16dp sits inside it, so content starts 24dp from each side edge. Only the top
    // corners are rounded.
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
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.sign_in_or_sign_up),
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
            style = t.title
        )

        Spacer(modifier = Modifier.height(20.dp))

        SecondaryCustomButton(
            enabled = true,
            text = stringResource(R.string.subscription_plans_cta_continue_with_google),
            isLoading = state.isLoadingGoogle,
            backgroundColor = colors.googleButtonBackground,
            contentColor = colors.googleButtonContent,
            icon = R.drawable.google,
            modifier = Modifier.fillMaxWidth(),
            onClick = onGoogleSignInClick
        )

        // The error line shows only for a non-null, non-empty message, because the safe call with
        // == true treats null as false. The elvis fallback below only satisfies the nullable type.
        if (state.googleSignInError?.isNotEmpty() == true) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = state.googleSignInError ?: "",
                color = colors.error,
                textAlign = TextAlign.Center,
                style = t.body
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Unlike the Google button, this one doesn't call back to the caller. It navigates to the
        // email entry route itself and takes its spinner from the shared auth state.
        SecondaryCustomButton(
            enabled = true,
            text = stringResource(R.string.subscription_plans_cta_continue_with_email),
            modifier = Modifier.fillMaxWidth(),
            isLoading = authState.value.isLoading,
            backgroundColor = colors.buttonBackground,
            onClick = { navController.navigate("auth_email") }
        )

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp)
        ) {
            // Each pair is a text segment and its colour, joined in array order. The policy and
            // terms segments use the primary colour so they stand out from the secondary lead-in
            // text.
            val descriptionMultiColorText = arrayOf(
                stringResource(R.string.subscription_plans_text_by_continuing_you_agree_to_our) to
                    colors.textSecondary,
                " " to colors.textSecondary,
                stringResource(R.string.privacy_policy_login) to colors.textPrimary,
                stringResource(R.string.and) to colors.textSecondary,
                stringResource(R.string.terms_conditions) to colors.textPrimary

            )
            // The click handler's integer argument is matched against 4, which is the position of
            // the terms pair in the array above. Any other value opens the privacy policy URI.
            // Both are launched as an ACTION_VIEW intent from the captured context.
            multiColorText(
                descriptionMultiColorText,
                modifier = null,
                fontStyle = 0,
                style = t.caption,
                onClick = {
                    val uri = when (it) {
                        4 -> {
                            "https://service.example/terms-and-conditions/".toUri()
                        }

                        else -> {
                            "appscheme://privacy_policy".toUri()
                        }
                    }

                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    context.startActivity(intent)
                }
            )
        }
        // Leaves 24dp below the legal notice before the sheet ends, matching the bottom spacing of
        // the email step.
        Spacer(Modifier.height(24.dp))
    }


}
