/*
 * Draws the settings header card for premium users from a Subscription: a background image, a plan
 * icon with a greeting, a progress bar of days left, and a row with the remaining-days count and
 * the expiry label. One comparison, remainingDays below alertDaysThreshold, switches the
 * background, the icon and the bar color together to their alert variants. The bar's progress
 * comes from the private progressOf helper, which divides remaining days by total days.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.data.entity.profile.Subscription

/**
 * alertDaysThreshold defaults to 14. With that default, 13 days remaining shows the alert look and
 * exactly 14 shows the normal one, because the test is strictly less than.
 */
@Composable
fun PremiumCard(
    modifier: Modifier = Modifier,
    subscription: Subscription,
    alertDaysThreshold: Int = 14
) {
    // The value is read once per composition and used by all three threshold checks and by the
    // days text, so the checks and the text agree with each other.
    val daysRemaining = subscription.remainingDays

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(162.dp)
            .background(
                color = Color.Transparent, RoundedCornerShape(12.dp)
            )
    ) {
        // The image is drawn under the content column (zIndex 1 versus 2) and clipped to 12.dp
        // corners on every side, unlike the freemium card's square top.
        Image(
            modifier = Modifier
                .zIndex(1f)
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp)),
            painter = if (daysRemaining < alertDaysThreshold) painterResource(R.drawable.premium_profile_alert_bg) else painterResource(
                R.drawable.premium_profile_bg
            ),
            contentDescription = "backGround Image about sky and stars",
            contentScale = ContentScale.Crop
        )

        // The 24.dp side padding sets one inset for the header row, the full-width progress bar
        // and the bottom text row.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(2f)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    modifier = Modifier
                        .size(40.dp),
                    painter = if (daysRemaining < alertDaysThreshold) painterResource(R.drawable.plan_premium_alert) else painterResource(
                        R.drawable.plan_premium
                    ),
                    contentDescription = stringResource(R.string.upgrade)
                )
                Spacer(modifier = Modifier.width(16.dp))

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.welcome_back),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.caption
                    )
                    Spacer(modifier = Modifier.height(8.dp))

                    Text(
                        text = stringResource(R.string.premium_syrania_user),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body
                    )
                }
            }

            Spacer(modifier = Modifier.height(32.dp))

            // progress is passed as a lambda that calls progressOf. It returns remainingDays
            // divided by totalDays, or 0 when totalDays is zero or less; for example, 10 of 30
            // days fills about 0.33 of the bar. The stop indicator draws nothing and the gap is
            // zero, so only the track and the filled part show.
            LinearProgressIndicator(
                modifier = Modifier
                    .height(3.dp)
                    .fillMaxWidth(),
                progress = { progressOf(subscription) },
                trackColor = AppTheme.colors.textSecondary,
                color = if (daysRemaining < alertDaysThreshold) AppTheme.colors.warning else AppTheme.colors.accent,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp,
                drawStopIndicator = {}
            )

            Spacer(modifier = Modifier.height(11.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The count text is built here, so 5 remaining days reads "5 Days", with "
                // Remaining" beside it in the smaller caption style. The 3.dp top padding moves
                // the caption texts down next to the larger emphasis text.
                Text(
                    text = "$daysRemaining Days",
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.emphasis
                )
                Text(
                    text = " Remaining", modifier = Modifier.padding(top = 3.dp),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption
                )

                // Weight 1 takes all the leftover row width, which pushes the expiry texts to the
                // right edge of the padded column.
                Spacer(modifier = Modifier.weight(1f))

                Text(
                    text = "Expires at ",
                    modifier = Modifier.padding(top = 3.dp),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption
                )
                // A null expiresAtLabel shows as an empty string, which leaves only the "Expires
                // at " caption.
                Text(
                    subscription.expiresAtLabel ?: "",
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.emphasis
                )
            }

            Spacer(modifier = Modifier.height(12.dp))
        }
    }

}

// Share of the subscription still left, from the remaining and total days.
private fun progressOf(subscription: Subscription): Float =
    if (subscription.totalDays > 0) subscription.remainingDays.toFloat() / subscription.totalDays else 0f
