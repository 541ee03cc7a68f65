/*
 * Draws the screen shown when the user has no subscription: a header with a back button and a
 * title, an illustration, then a surface panel with two texts and two buttons pinned to its
 * bottom. The header back button and the lower Back button both call onBack, and the main call to
 * action calls onSeePlans. The composable holds no state and only forwards these clicks. A
 * screen-view event is issued before the layout, and the Scaffold's bottom inset is applied only
 * at the panel's end.
 */
package com.prilelor.uvnative.presentation.ui.subscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.oblenor.library.designsystem.theme.SyraniaBackground
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.soltarel.R
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.presentation.components.CustomButton
import com.prilelor.uvnative.util.BackButton

import io.soltarel.analytics.events.SyraniaScreen

/**
 * The caller's modifier goes only to the Scaffold, and every inner element starts from a fresh
 * Modifier, so size or padding passed in applies to the whole screen, not to the panel.
 */
@Composable
fun EmptySubscriptions(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onSeePlans: () -> Unit,
) {
    // Called ahead of the Scaffold in the same composition, with the screen name built from
    // SyraniaScreen.SUBSCRIPTION_EMPTY.
    TrackScreenViewEvent(
        name = AppScreenName.Screen(SyraniaScreen.SUBSCRIPTION_EMPTY)
    )
    // Only the bottom of the Scaffold's contentPadding is used, below the buttons; the header
    // keeps a fixed 54dp top gap.
    Scaffold(modifier = modifier) { contentPadding ->
        Box(modifier = Modifier.fillMaxSize()) {
            // Emitted first inside the Box, so the background paints beneath the Column that
            // follows.
            SyraniaBackground()
            // Everything above the panel has a fixed height: the 54dp gap, the header row, 40dp,
            // the 165dp image and 80dp. On a short screen the weighted panel gets only what is
            // left, which may be very little.
            Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(Modifier.height(54.dp))
                Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    BackButton(Modifier, AppTheme.colors.icon, onBackClick = onBack)
                    // The 40dp end padding matches the back button's room, so the title stays
                    // centred on the screen.
                    Text(
                        text = stringResource(R.string.subscription_plans_navigation_manage_subscription_title),
                        modifier = Modifier.fillMaxWidth().padding(end = 40.dp),
                        color = AppTheme.colors.primaryText,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.topBarTitle
                    )
                }
                Spacer(Modifier.height(40.dp))
                Image(
                    painter = painterResource(R.drawable.plan_error),
                    contentDescription = stringResource(R.string.see_more),
                    modifier = Modifier.size(165.dp)
                )
                Spacer(Modifier.height(80.dp))
                // The panel takes the height left under the image; only its top corners are
                // rounded.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .background(AppTheme.colors.surface, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                        .padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(Modifier.height(40.dp))
                    Text(
                        text = stringResource(R.string.subscription_general_text_no_subscription_yet),
                        color = AppTheme.colors.primaryText,
                        style = AppTheme.typography.title
                    )
                    Spacer(Modifier.height(24.dp))
                    Text(
                        text = stringResource(R.string.you_have_no_subscription_history_yet_first_time_here_check_out_our_premium_plans_and_enjoy_a_limitless_connection_8_smart_protocols_and_more_features_offering_ultimate_privacy),
                        color = AppTheme.colors.secondaryText,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body
                    )
                    // Absorbs the panel's free height so the two buttons sit at its bottom; when
                    // the texts fill the panel, this spacer gets zero height.
                    Spacer(Modifier.weight(1f))
                    CustomButton(
                        Modifier.fillMaxWidth(),
                        stringResource(R.string.subscription_general_cta_see_plans),
                        true,
                        false,
                        onClick = onSeePlans
                    )
                    Spacer(Modifier.height(16.dp))
                    // Uses the same onBack as the header's back button, so both exits behave the
                    // same way.
                    Button(onClick = onBack, modifier = Modifier.fillMaxWidth()) {
                        Text(
                            stringResource(R.string.subscription_general_cta_back),
                            color = AppTheme.colors.buttonText,
                            style = AppTheme.typography.button
                        )
                    }
                    // With a bottom inset of 24dp, for example, this spacer is 24 + 12 = 36dp,
                    // which keeps the Back button clear of the Scaffold's inset.
                    Spacer(Modifier.height(contentPadding.calculateBottomPadding() + 12.dp))
                }
            }
        }
    }
}
