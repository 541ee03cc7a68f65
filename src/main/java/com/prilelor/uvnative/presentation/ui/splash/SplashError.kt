/*
 * Shows the splash-screen connection-issue page for one ConnectionIssueType and sends the user
 * either to a retry or to network settings. On entering composition it records a screen view and a
 * ConnectionIssueShow event tagged with the splash page and the issue type. The layout draws the
 * shared background and logo, then an error illustration, then a card pushed to the bottom that
 * holds the texts, a Retry button and an unblock link. Both actions funnel through onRetry, which
 * calls reconnectVpn when it is provided and does nothing when it is null.
 */
package com.prilelor.uvnative.presentation.ui.splash

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.oblenor.library.designsystem.theme.drawBackground
import com.oblenor.library.designsystem.theme.drawLogo
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.presentation.components.CustomButton
import com.prilelor.uvnative.presentation.ui.notifpermission.AnalyticsEventAction
import com.prilelor.uvnative.util.noRippleClickable
import com.soltarel.R
import io.soltarel.analytics.events.ConnectionIssueShow
import io.soltarel.analytics.events.ConnectionIssueType
import io.soltarel.analytics.events.ConnectionIssueUnblockNetwork
import io.soltarel.analytics.events.SyraniaScreen

@Composable
fun SplashError(
    issueType: ConnectionIssueType,
    modifier: Modifier = Modifier,
    reconnectVpn: (() -> Unit)?
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    TrackScreenViewEvent(name = AppScreenName.Screen(SyraniaScreen.CONNECTION_ISSUE))

    // Keyed on Unit, so the show event fires once each time this screen enters composition, not on
    // each recomposition. A later change of issueType while the screen stays shown is not logged
    // again.
    LaunchedEffect(Unit) {
        analyticsHelper.trackEvent(
            ConnectionIssueShow(
                pageLocation = SyraniaScreen.SPLASH_SCREEN.screenName,
                connectionIssueType = issueType
            )
        )
    }
        Scaffold { innerPadding ->
            // app/share/ScreenLambda kind 7's body: the background and logo, the error image, and a
            // card at the bottom with the title, the texts, Retry and the unblock link.
            val onRetry: () -> Unit = { reconnectVpn?.invoke() }
            // Used by the unblock link to launch the system settings activity.
            val context = LocalContext.current
            // Background and logo are drawn before the column, so the column's image and card
            // paint over them.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                drawBackground()
                drawLogo()
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(Modifier.height(120.dp))
                    Image(
                        painter = painterResource(R.drawable.splash_error),
                        contentDescription = stringResource(R.string.see_more),
                        modifier = Modifier.size(165.dp),
                    )
                    // Takes all the height left over in the full-size column, which pushes the
                    // card down to the bottom edge; on a screen too short for the content it
                    // shrinks to zero.
                    Spacer(Modifier.weight(1f))
                    // The outer 8dp padding comes before the background, so the card is inset 8dp
                    // from each side, and the inner 16dp applies inside the coloured area. On a
                    // 360dp-wide screen that gives a 344dp card and 312dp of text width. Only the
                    // top corners are rounded, since the card runs to the bottom.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                            .background(AppTheme.colors.background, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Spacer(Modifier.height(48.dp))
                        Text(
                            stringResource(R.string.errors_connection_issue_title),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.headline,
                        )
                        Spacer(Modifier.height(16.dp))
                        Text(
                            stringResource(R.string.seems_like_there_s_an_issue_with_your_connection_tap_on_the_button_at_the_end_of_this_page_to_unblock_your_network),
                            color = AppTheme.colors.textSecondary,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.body,
                        )
                        Spacer(Modifier.height(16.dp))
                        Text(
                            stringResource(R.string.still_stuck_email_our_support_team_at),
                            color = AppTheme.colors.textSecondary,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.body,
                        )
                        Spacer(Modifier.height(8.dp))
                        // Shown in the primary text colour, but nothing here makes it clickable.
                        Text(
                            stringResource(R.string.maintenance_detail_link),
                            color = AppTheme.colors.textPrimary,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.body,
                        )
                        Spacer(Modifier.height(48.dp))
                        // Retry logs the retry event (AnalyticsEventAction 3), then runs onRetry.
                        CustomButton(
                            Modifier.fillMaxWidth(),
                            stringResource(R.string.subscription_plans_cta_retry),
                            true,
                            false,
                            onClick = AnalyticsEventAction(analyticsHelper, onRetry, 3),
                        )
                        Spacer(Modifier.height(24.dp))
                        // Plain text made clickable, not a button. With no internet it opens the
                        // device's network settings; any other issue retries.
                        Text(
                            stringResource(R.string.errors_connection_issue_cta_unblock_your_network),
                            modifier = Modifier.noRippleClickable {
                                // Logged before the branch, so every tap is counted whichever
                                // action follows.
                                analyticsHelper.trackEvent(ConnectionIssueUnblockNetwork)
                                // Only INTERNET opens the settings screen; every other
                                // ConnectionIssueType falls through to onRetry, which is a no-op
                                // when reconnectVpn is null.
                                if (issueType == ConnectionIssueType.INTERNET) {
                                    // FLAG_ACTIVITY_NEW_TASK lets the settings activity start from
                                    // a context that may not be an Activity.
                                    context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                                } else {
                                    onRetry()
                                }
                            },
                            color = AppTheme.colors.textPrimary,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.label,
                        )
                        // Adds the Scaffold's bottom inset to 36dp so the link stays above the
                        // system navigation area; a 48dp inset, for example, gives an 84dp gap.
                        Spacer(Modifier.height(innerPadding.calculateBottomPadding() + 36.dp))
                    }
                }
            }
        }
}
