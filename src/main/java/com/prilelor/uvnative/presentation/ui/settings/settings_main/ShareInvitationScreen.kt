/*
 * Renders the refer-and-earn screen. ShareInvitationScreen reads the referral count, code and link
 * from its view model and hands them as plain values to ShareInvitationContent. That composable
 * draws a diagonal gradient background and a scrollable column holding the header, two read-only
 * copy fields and the share section. Each copy field has its own "copied" flag, held by the
 * content composable: tapping the field's copy icon sets the flag, which swaps the icon for a
 * check mark, and an effect keyed on the flag clears it two seconds later. The share callback and
 * the invited count reach ShareInvitationSection wrapped in ClickEvents and StatsUi.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main

import android.annotation.SuppressLint
import app.share.ShareAction
import androidx.compose.foundation.Canvas
import com.prilelor.uvnative.util.noRippleClickable
import com.prilelor.uvnative.util.copyToClipboard
import com.prilelor.uvnative.util.BackButton
import com.prilelor.uvnative.presentation.components.CustomButton
import com.syrania.library.designsystem.theme.AppTheme
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.Alignment
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextField
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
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
    // Reading value on each Lazy computes it on first access and returns the cached result
    // afterwards; Lazy is not Compose state, so later changes in storage or config do not
    // recompose this screen.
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

/**
 * Lays out the screen from plain values; its only state is the two copied flags remembered inside
 * the column.
 */
@SuppressLint("QueryPermissionsNeeded", "MissingPermission")
@Composable
fun ShareInvitationContent(
    peopleCount: Int,
    shareText: String,
    inviteUrl: String,
    navController: NavController
) {
    // Screen-view tracking uses REFER_AND_EARN, the same screen name whose name string is passed
    // to the header.
    TrackScreenViewEvent(name = AppScreenName.Screen(SyraniaScreen.REFER_AND_EARN))
    // The scroll state returned by handleKeyboard is the one the column's verticalScroll uses.
    val scrollState = handleKeyboard()
    val analyticsHelper = LocalAnalyticsHelper.current
    val context = LocalContext.current
    Scaffold {
        // Theme colors are captured here in composable scope, because the Canvas draw lambda below
        // is not a composable context.
        val backgroundColor = AppTheme.colors.background
        val surfaceColor = AppTheme.colors.surface
        // Fills the Scaffold behind the column, and end is the full canvas size, so the gradient
        // runs corner to corner; on a 400 x 800 canvas it goes from (0, 0) with the background
        // color to (400, 800) with the surface color.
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
        // verticalScroll comes before the paddings, so the system-bar insets and the 20/32 dp
        // padding are inside the scrolled content and scroll with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(WindowInsets.systemBars.asPaddingValues())
                .padding(horizontal = 20.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Header
            ShareInvitationHeader(navController, SyraniaScreen.REFER_AND_EARN.name)
            // A Spacer is itself an item, so it gets the 20 dp arrangement gap on both sides: the
            // header and the first field end up 20 + 10 + 20 = 50 dp apart.
            Spacer(modifier = Modifier.height(10.dp))
            // One flag per field, so copying the link does not mark the code as copied.
            var copiedRef by remember { mutableStateOf(false) }
            var copiedCode by remember { mutableStateOf(false) }
            // Clear the "copied" mark two seconds after it was set
            LaunchedEffect(copiedRef) {
                // Setting the flag to true relaunches this effect, which waits 2000 ms and then
                // resets it; the reset relaunches the effect too, but the if skips it. A tap while
                // the flag is already true does not change the key, so the running timer is not
                // restarted.
                if (copiedRef) {
                    delay(2000)
                    copiedRef = false
                }
            }
            // Same two-second reset for the code field's flag.
            LaunchedEffect(copiedCode) {
                if (copiedCode) {
                    delay(2000)
                    copiedCode = false
                }
            }
            // The link field shows inviteUrl; readOnly blocks typing, and the copy icon copies the
            // URL.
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
            // Despite its name, shareText holds the referral code from the view model, and this
            // field shows and copies it.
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
            // ShareAction is given the analytics helper, shareText (the code rather than the link)
            // and the context; the share button runs the resulting onShareLink.
            ShareInvitationSection(
                clickEvents = ClickEvents(
                    onShareLink = ShareAction(analyticsHelper, shareText, context)
                ),
                statsUi = StatsUi(
                    peopleCount = peopleCount
                )
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

/** Click callbacks of the share section. */
data class ClickEvents(
    val onShareLink: () -> Unit
)

/** Figures shown in the share section: how many people the user has invited. */
data class StatsUi(
    val peopleCount: Int
)

/**
 * Title row of the refer-and-earn screen: back (pops this screen) and the screen title.
 * [screenName] names the screen the row belongs to.
 */
@Composable
fun ShareInvitationHeader(navController: NavController, screenName: String) {
    /**
     * The title has weight(1f), so it takes all the width left after the back button.
     */
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Going back pops this destination off the back stack.
        BackButton(Modifier, contentColor = AppTheme.colors.iconTint, onBackClick = { navController.popBackStack() })
        Text(
            text = stringResource(R.string.referral_general_text_refer_and_earn),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title
        )
    }
}

/**
 * A read-only field for the referral link or code with a leading icon. Tapping the trailing icon
 * copies [value] and reports true through [onCopiedChange]; [isCopied] swaps the copy icon for a
 * check mark.
 */
@Composable
fun ReferralTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeHolderText: String,
    isCopied: Boolean,
    onCopiedChange: (Boolean) -> Unit,
    readOnly: Boolean,
    leadingIcon: Painter
) {
    // CompositionLocals can only be read during composition, so the context is captured here for
    // use in the click lambda.
    val context = LocalContext.current
    // singleLine keeps a long link on one line instead of wrapping it.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        readOnly = readOnly,
        singleLine = true,
        placeholder = { Text(text = placeHolderText) },
        leadingIcon = {
            Image(
                painter = leadingIcon,
                contentDescription = placeHolderText,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
            )
        },
        trailingIcon = {
            Image(
                painter = painterResource(if (isCopied) R.drawable.checkmark else R.drawable.ic_copy),
                contentDescription = if (isCopied) stringResource(R.string.copied) else null,
                modifier = Modifier
                    .size(24.dp)
                    .noRippleClickable {
                        // Copies first and then reports true, letting the parent's effect clear
                        // the mark after two seconds; each tap copies again, even while the check
                        // mark shows.
                        context.copyToClipboard(value)
                        onCopiedChange(true)
                    }
            )
        },
        shape = RoundedCornerShape(12.dp)
    )
}

/**
 * The invited count and the share button, which runs [ClickEvents.onShareLink].
 */
@Composable
fun ShareInvitationSection(clickEvents: ClickEvents, statsUi: StatsUi) {
    // Puts 12 dp between the invited-count row and the share button.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // A 56 dp row with a 2 dp divider-colored border and 12 dp corners; the 16 dp padding
        // comes after the border, so it insets the content inside the outline.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .border(2.dp, AppTheme.colors.divider, RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_invitation),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary)
            )
            // weight(1f) on the label pushes the count text to the row's right end.
            Text(
                text = stringResource(R.string.settings_general_text_invited),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title
            )
            // peopleCount is passed as the format argument of R.string.people; with the default of
            // 0 from storage, it is formatted with 0.
            Text(
                text = stringResource(R.string.people, statsUi.peopleCount),
                color = AppTheme.colors.accent,
                style = AppTheme.typography.labelMedium
            )
        }
        // The button's click runs the ClickEvents callback directly.
        CustomButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.share_referral_code),
            onClick = clickEvents.onShareLink
        )
    }
}
