package com.prilelor.uvnative.presentation.ui.settings.settings_main

import android.annotation.SuppressLint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.analytics.AppScreenName
import com.soltarel.R
import com.prilelor.uvnative.presentation.components.handleKeyboard
import io.soltarel.analytics.events.SyraniaScreen
import kotlinx.coroutines.delay

@SuppressLint("QueryPermissionsNeeded", "MissingPermission")
@Composable
fun ShareInvitationScreen(
    navController: NavHostController,
    model: ShareInvitationViewModel = hiltViewModel()
) {
    // Each read forces its lazy value once. Later recompositions reuse that stored value, and a
    // Lazy is not Compose state, so storage changes made afterwards are not shown here.
    val referralCount = model.referralCount.value
    val referralCode = model.referralCode.value
    val referralLink = model.referralLink.value
    ShareInvitationContent(
        peopleCount = referralCount,
        shareText = referralCode,
        inviteUrl = referralLink,
        navController = navController
    )
}

@SuppressLint("QueryPermissionsNeeded", "MissingPermission")
@Composable
fun ShareInvitationContent(
    peopleCount: Int,
    shareText: String,
    inviteUrl: String,
    navController: NavController
) {
    TrackScreenViewEvent(name = AppScreenName.Screen(SyraniaScreen.REFER_AND_EARN))
    val scrollState = handleKeyboard()
    val analyticsHelper = LocalAnalyticsHelper.current
    Scaffold {
        val backgroundColor = MaterialTheme.colorScheme.background
        val surfaceColor = MaterialTheme.colorScheme.surface
        // Drawn before the Column so it sits behind it. The gradient runs diagonally from the
        // top-left to the bottom-right corner of the full screen.
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawRect(
                brush = Brush.linearGradient(
                    colors = listOf(
                        backgroundColor,
                        surfaceColor
                    ),
                    start = Offset.Zero,
                    end = Offset(size.width, size.height)
                )
            )
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(WindowInsets.systemBars.asPaddingValues())
                .padding(horizontal = 20.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Header
            ShareInvitationHeader(navController, SyraniaScreen.SHARE_INVITATION.name)
            // This adds to the 20 dp spacedBy gap on each side. Header to link field is 20 + 10 +
            // 20 = 50 dp.
            Spacer(modifier = Modifier.height(10.dp))
            // These flags live only while this composition does. Leaving the screen resets them to
            // false.
            var copiedRef by remember { mutableStateOf(false) }
            var copiedCode by remember { mutableStateOf(false) }
            // Clear the "copied" mark two seconds after it was set
            LaunchedEffect(copiedRef) {
                // The effect restarts whenever copiedRef changes. If copiedRef turns false before
                // the two seconds pass, the pending delay is cancelled.
                if (copiedRef) {
                    delay(2000)
                    copiedRef = false
                }
            }
            ReferralTextField(
                value = inviteUrl,
                onValueChange = { shareText },
                placeHolderText = "Referral Link",
                isCopied = copiedRef,
                onCopiedChange = { copiedRef = it },
                readOnly = true,
                leadingIcon = painterResource(R.drawable.ic_share_link)
            )
            Spacer(modifier = Modifier.height(10.dp))
            ReferralTextField(
                value = shareText,
                onValueChange = { shareText },
                placeHolderText = "Code",
                isCopied = copiedCode,
                onCopiedChange = { copiedCode = it },
                readOnly = true,
                leadingIcon = painterResource(R.drawable.ic_share_code)
            )
            Spacer(modifier = Modifier.height(10.dp))
            ShareInvitationSection(
                clickEvents = ClickEvents(
                    onShareLink = {}
                ),
                statsUi = statsUi(
                    peopleCount = peopleCount
                )
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
