package com.prilelor.uvnative.presentation.ui.login_register.register

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.analytics.AppScreenName
import com.soltarel.R
import com.prilelor.uvnative.presentation.components.ArrowBackHeaderView
import com.prilelor.uvnative.presentation.components.InputLabel
import com.prilelor.uvnative.presentation.components.OutLinedEditText
import com.prilelor.uvnative.presentation.components.PrimaryButton
import com.prilelor.uvnative.presentation.components.SkipButton
import com.prilelor.uvnative.presentation.components.UiText
import com.prilelor.uvnative.presentation.components.UvSecondaryText
import com.prilelor.uvnative.presentation.components.asString
import com.prilelor.uvnative.presentation.components.handleKeyboard
import com.prilelor.uvnative.presentation.components.rememberImeState
import com.prilelor.uvnative.presentation.ui.login_register.Content
import com.prilelor.uvnative.presentation.ui.login_register.InvitationState
import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterEvent
import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterState
import io.soltarel.analytics.events.SyraniaScreen
import kotlinx.coroutines.delay

@Composable
fun InvitationCodeScreen(
    state: State<InvitationState>,
    onEvent: (LoginRegisterEvent) -> Unit,
    navController: NavController
) {

    TrackScreenViewEvent(name = AppScreenName.Screen(SyraniaScreen.AUTH_INVITE_CODE))
    val isImeVisible by rememberImeState()
    val invitationCode = remember { mutableStateOf("") }
    val handlerKeyboard = handleKeyboard()

    LaunchedEffect(isImeVisible) {
        if (!isImeVisible) return@LaunchedEffect

        delay(300L)
        handlerKeyboard.animateScrollTo(handlerKeyboard.maxValue)
    }

    if (state.value.isSuccess) {
        LaunchedEffect(key1 = state.value.isSuccess) {
            navController.navigate("home_route") {
                popUpTo(0) {
                    inclusive = true
                }
            }
        }
    }

    // Reset state when leaving the screen
    DisposableEffect(Unit) {
        onDispose {
            // Callback when composable is removed from composition
            onEvent(LoginRegisterEvent.OnResetInvitationState)
        }
    }

    Scaffold(
        containerColor = AppTheme.colors.background,
        content = {
            Content(
                onEvent = onEvent,
                state = LoginRegisterState()
            )
            {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(horizontal = 8.dp)
                        .verticalScroll(handlerKeyboard)
                ) {
                    Box {
                        Column {
                            Spacer(modifier = Modifier.height(32.dp))

                            ArrowBackHeaderView(messageResource = UiText.DynamicString(stringResource(id = R.string.invite_code)))

                            Spacer(modifier = Modifier.height(16.dp))

                            UvSecondaryText(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                text = UiText.StringResource(R.string.invitation_code_description),
                                textAlign = TextAlign.Start
                            )

                            InputLabel(UiText.StringResource(R.string.invite_code))
                            OutLinedEditText(
                                onValueChange = {
                                    invitationCode.value = it
                                },
                                value = invitationCode,
                                hint = UiText.StringResource(R.string.invite_code),
                                showClearText = true,
                                isError = state.value.error.isNotEmpty(),
                                errorMessage = state.value.error,
                            )

                            Spacer(modifier = Modifier.height(24.dp))

                            PrimaryButton(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                onClick = {
                                    onEvent(
                                        LoginRegisterEvent.OnInvitationCodeClick(invitationCode.value)
                                    )
                                },
                                titleButton = UiText.StringResource(R.string.submit),
                                isEnable = invitationCode.value.isNotEmpty()
                                        && state.value.isLoading.not()
                            )

                            Spacer(modifier = Modifier.height(16.dp))

                            SkipButton(modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                                textButton = R.string.skip,
                                onClick = {
                                    onEvent(
                                        LoginRegisterEvent.OnSkipInvitationCodeClick,
                                    )
                                })
                        }
                    }

                }

            }
        }
    )
}
