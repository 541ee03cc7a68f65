package com.prilelor.uvnative.presentation.ui.settings.settings_main

import app.nav.actions.NavigateAction
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.oblenor.library.designsystem.theme.SyraniaBackground
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.presentation.components.CustomButton
import com.prilelor.uvnative.util.BackButton
import com.prilelor.uvnative.util.copyToClipboard
import com.prilelor.uvnative.util.noRippleClickable
import app.share.ShareAction
import io.soltarel.analytics.events.ReferralCodeCopy
import kotlinx.coroutines.delay
import unnamed.multiColorText

/**
 * Scaffold content of the share-invitation screen: header with back button, referral info card,
 * invited count, copyable referral code and the share button.
 */
class ShareInvitationScreenContent constructor(
    val scrollState: ScrollState,
    val navController: NavController,
    val learnMoreLink: String,
    val analyticsHelper: AnalyticsHelper,
    val referralCode: String,
    val invitedCount: Int
) {

    /**
     * Emits a Box holding the background and a scrolling Column. That Column holds the header Row,
     * the image and the card Column, which holds the texts, the invited Row, the code Row and the
     * share button.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Emitted as the first child of the box, ahead of the scrolling column, so it does
            // not take part in the scroll.
            SyraniaBackground()
            // Scroll position lives in the caller-owned scrollState, so it is kept when this
            // content is rebuilt with the same state. The same fillMaxSize sizes both the box and
            // this column.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(this@ShareInvitationScreenContent.scrollState)
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Reused for the top spacer, the title's padding and the spacer at the top of
                // the card. Changing it moves all three together.
                val largeSpace = 40.dp
                Spacer(Modifier.height(largeSpace))
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val navController = this@ShareInvitationScreenContent.navController
                    // The back lambda is kept while the controller stays the same.
                    val onBack = remember(navController) { NavigateAction(navController, 24) }
                    BackButton(Modifier, AppTheme.colors.iconTint, onBackClick = { onBack.invoke() })
                    Text(
                        text = stringResource(R.string.referral_general_text_refer_and_earn),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = largeSpace),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.title
                    )
                }
                // The image and spacers that follow belong to the outer scrolling column.
                Spacer(Modifier.height(20.dp))
                Image(
                    painter = painterResource(R.drawable.invitation_code),
                    contentDescription = stringResource(R.string.see_more),
                    modifier = Modifier.size(160.dp)
                )
                Spacer(Modifier.height(30.dp))
                val smallSpace = 8.dp
                // Card filling the remaining height, rounded only at the top
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(horizontal = smallSpace)
                        .background(AppTheme.colors.surface, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                        .padding(horizontal = 16.dp),
                    // Uses the same arrangement and alignment as the outer column, so card
                    // content lines up the same way.
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(Modifier.height(largeSpace))
                    // The literal "\n" forces the line break, and the second line begins
                    // with the space that follows it.
                    Text(
                        text = "Refer friends to earn \n rewards",
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.heading
                    )
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = "Share Skylark Tunnel with a friend. When your friend uses your referral code during their register of Skylark Tunnel, you will both get a reward!",
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.textSecondary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body
                    )
                    Spacer(Modifier.height(16.dp))
                    // The context is read once here and shared by the link, copy and share
                    // actions. Each of those lambdas is rebuilt when the context changes.
                    val context = LocalContext.current
                    val findOutMore = stringResource(R.string.find_out_more_about_rewards_at)
                    val referAndEarn = stringResource(R.string.referral_general_text_refer_and_earn)
                    // Three segments are drawn in order. The lone space keeps the two strings
                    // apart and uses the first segment's colour. Only the last segment uses the
                    // primary text colour.
                    val pairs = arrayOf(
                        Pair(findOutMore, AppTheme.colors.textSecondary),
                        Pair(" ", AppTheme.colors.textSecondary),
                        Pair(referAndEarn, AppTheme.colors.textPrimary)
                    )
                    val link = this@ShareInvitationScreenContent.learnMoreLink
                    // Rebuilt whenever context or learnMoreLink changes, so the click never uses
                    // a stale link.
                    val onLinkClick: (Int) -> Unit = remember(context, link) {
                        { _ -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
                    }
                    multiColorText(pairs, null, 0, AppTheme.typography.body, onLinkClick)
                    // The invited row is 56 high with a 2-wide border rounded at 12.
                    Spacer(Modifier.height(12.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp)
                            .border(2.dp, AppTheme.colors.divider, RoundedCornerShape(12.dp))
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_invitation),
                            contentDescription = stringResource(R.string.see_more),
                            modifier = Modifier.size(24.dp),
                            colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary)
                        )
                        Text(
                            text = stringResource(R.string.settings_general_text_invited),
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = smallSpace),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.title
                        )
                        // invitedCount is passed as the format argument of R.string.people. A
                        // count of 0 is still formatted and shown.
                        Text(
                            text = stringResource(R.string.people, invitedCount),
                            modifier = Modifier.padding(horizontal = smallSpace),
                            color = AppTheme.colors.accent,
                            style = AppTheme.typography.labelMedium
                        )
                    }
                    // Placed between the invited row and the code row, taking the card's
                    // remaining height.
                    Spacer(Modifier.weight(1f))
                    // Remembered flag telling whether the referral code was just copied. It is not
                    // keyed on referralCode, so a new code keeps the current flag value.
                    val copied = remember { mutableStateOf(false) }
                    val haptics = LocalHapticFeedback.current
                    // Clear the "copied" mark two seconds after it was set
                    LaunchedEffect(copied.value) {
                        if (copied.value) {
                            delay(2000)
                            copied.value = false
                        }
                    }
                    val analytics = this@ShareInvitationScreenContent.analyticsHelper
                    val code = this@ShareInvitationScreenContent.referralCode
                    val onCopy = remember(analytics, haptics, code, context) {
                        { copyReferralCode(analytics, haptics, code, context, copied) }
                    }
                    // The whole 56-high code row is the click target for onCopy, not just the
                    // icon. Its border is 2 wide and rounded at 24.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp)
                            .noRippleClickable(onCopy)
                            .border(2.dp, AppTheme.colors.textPrimary, RoundedCornerShape(24.dp))
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Shows referralCode exactly as given. An empty code leaves the row with
                        // only the icon.
                        Text(
                            text = code,
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = smallSpace),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.labelMedium
                        )
                        // Copied / copy icons swap depending on the remembered flag
                        AnimatedVisibility(visible = copied.value) {
                            Image(painter = painterResource(R.drawable.checkmark), contentDescription = stringResource(R.string.copied))
                        }
                        // The condition is the negation of the one above, so for any flag value
                        // exactly one of the two icons is asked to be visible.
                        AnimatedVisibility(visible = !copied.value) {
                            Image(painter = painterResource(R.drawable.ic_copy), contentDescription = null)
                        }
                    }
                    Spacer(Modifier.height(12.dp))
                    // This lambda is keyed on analytics, code and context but not on haptics,
                    // because ShareAction receives no haptics.
                    val onShare = remember(analytics, code, context) { ShareAction(analytics, code, context) }
                    CustomButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.share_referral_code),
                        enabled = true,
                        isLoading = false,
                        onClick = onShare
                    )
                    // Height is the bottom padding plus 32. For example, with 24 the spacer is 56.
                    Spacer(Modifier.height(paddingValues.calculateBottomPadding() + 32.dp))
                }
            }
        }
    }
}

/**
 * Copies the referral code: the copy is tracked before the clipboard write, so the event is logged
 * even if that write throws. The copied flag is set only after the write returns.
 */
internal fun copyReferralCode(
    analyticsHelper: AnalyticsHelper,
    hapticFeedback: HapticFeedback,
    code: String,
    context: Context,
    copied: MutableState<Boolean>
) {
    analyticsHelper.trackEvent(ReferralCodeCopy)
    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    context.copyToClipboard(code)
    copied.value = true
}
