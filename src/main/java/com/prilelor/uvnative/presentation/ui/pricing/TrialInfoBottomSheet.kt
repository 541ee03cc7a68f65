/*
 * Shows how a free trial works as a three-step vertical timeline, followed by price text, a
 * continue button, terms text and tappable terms and privacy links. TrialInfoContent stacks three
 * TrialInfoItem rows and flags the first and last so each row draws its own part of one connecting
 * bar. Callers pass in the price, button label argument, terms text and click callbacks. The plans
 * state is read only when a link is tapped and is handed on to openTermsOfUse or
 * openPrivacyPolicy.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.presentation.components.SecondaryCustomButton

/**
 * One timeline row: a badge and bar on the left, title and subtitle on the right. isLast is
 * checked before isFirst, so a row flagged as both draws only the last-row fade.
 */
@Composable
fun TrialInfoItem(
    iconRes: Int,
    title: String,
    subtitle: String,
    isFirst: Boolean = false,
    isLast: Boolean = false,
) {
    // IntrinsicSize.Min gives the row a definite height taken from its children, mostly the text
    // column. That gives the weighted bar below a bounded space to stretch into.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
    ) {
        // Timeline column: icon badge followed by the connecting bar
        Column(
            modifier = Modifier.width(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(32.dp)
                    .background(
                        color = AppTheme.colors.primary,
                        shape = CircleShape
                    )
            ) {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    tint = AppTheme.colors.onPrimary,
                    modifier = Modifier.size(16.dp)
                )
            }

            // Picks the bar style. The first row fades from solid primary to 15% alpha, middle
            // rows stay flat at 15%, and the last row fades from 15% to transparent. Across three
            // rows this reads as solid, then faint, then fading out.
            if (!isLast) {
                if (isFirst) {
                    Box(
                        modifier = Modifier
                            .width(6.dp)
                            .weight(1f)
                            .background(
                                Brush.verticalGradient(
                                    colors = listOf(
                                        AppTheme.colors.primary,
                                        AppTheme.colors.primary.copy(alpha = 0.15f)
                                    )
                                )
                            )
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .width(6.dp)
                            .weight(1f)
                            .background(
                                color = AppTheme.colors.primary.copy(alpha = 0.15f),
                                shape = RectangleShape
                            )
                    )
                }
            } else {
                // The last row uses a fixed 32dp bar instead of a weight, and its text column has
                // no bottom padding. The tail therefore stays short, making the column 64dp high
                // unless the text is taller.
                Box(
                    modifier = Modifier
                        .width(6.dp)
                        .height(32.dp)
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(
                                    AppTheme.colors.primary.copy(alpha = 0.15f),
                                    Color.Transparent
                                )
                            )
                        )
                )
            }
        }

        Spacer(modifier = Modifier.width(16.dp))

        // The 24dp bottom padding on every row except the last separates one entry from the next.
        // Because the row height follows this column, the same padding also lengthens the bar down
        // to the next badge.
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(bottom = if (isLast) 0.dp else 24.dp)
        ) {
            // The 4dp top padding moves the title down from the top edge of the 32dp badge.
            Text(
                text = title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.titleSmall,
                modifier = Modifier.padding(top = 4.dp)
            )

            Text(
                text = subtitle,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.bodySmall,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
}

/**
 * Builds the whole trial sheet. state is passed as a State holder and read inside the click
 * lambdas, so a tap uses the value current at that moment, not the one from composition. subtitle
 * and price default to empty strings and are inserted into format resources as given.
 */
@Composable
fun TrialInfoContent(
    modifier: Modifier = Modifier,
    onContinueClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    subtitle: String = "",
    price: String = "",
    state: State<PlansState>,
    terms: String = ""
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background, RectangleShape)
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(id = R.string.how_does_7_days_free_trial_works),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 16.dp)
        )

        Spacer(Modifier.height(24.dp))

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The flags follow list position: only the first item sets isFirst and only the last
            // sets isLast. A new middle step needs neither flag to keep the bar continuous.
            TrialInfoItem(
                iconRes = R.drawable.ic_unlock_key_trial,
                title = stringResource(id = R.string.day_1_unlock_everything),
                subtitle = stringResource(id = R.string.day_1_desc),
                isFirst = true,
            )
            TrialInfoItem(
                iconRes = R.drawable.ic_notif_trial,
                title = stringResource(id = R.string.pricing_screen_trial_single_plan_works_hint_second_section_title),
                subtitle = stringResource(id = R.string.day_5_desc),
            )
            TrialInfoItem(
                iconRes = R.drawable.ic_gem_trial,
                title = stringResource(id = R.string.day_7_trial_ends),
                subtitle = stringResource(id = R.string.day_7_desc),
                isLast = true
            )
        }

        Divider(
            color = AppTheme.colors.textSecondary.copy(alpha = 0.2f),
            modifier = Modifier.padding(vertical = 16.dp)
        )


        // price is the format argument of this resource and is shown exactly as the caller
        // formatted it.
        Text(
            text = stringResource(id = R.string._7_days_free_then_per_month, price),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodySmall,
            modifier = Modifier.padding(top = 8.dp)
        )

        Spacer(Modifier.height(8.dp))

        // The button is always enabled and never shows loading here. subtitle is the format
        // argument of its label.
        SecondaryCustomButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.try_for_0_00_, subtitle),
            enabled = true,
            isLoading = false,
            backgroundColor = AppTheme.colors.primary,
            contentColor = AppTheme.colors.onPrimary,
            onClick = onContinueClick
        )

        // terms is shown as given. An empty string still leaves an empty Text along with its 12dp
        // top padding.
        Text(
            text = terms,
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp, start = 24.dp, end = 24.dp),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodySmall,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(8.dp))

        // LocalContext is read here during composition because the click lambdas run later,
        // outside composition, where a CompositionLocal cannot be read.
        val context = LocalContext.current

        // The vertical padding comes before fillMaxWidth and the horizontal padding after it. The
        // row therefore spans the full width, and its content is inset 24dp on each side.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
        ) {
            Text(
                text = stringResource(R.string.pricing_screen_terms_and_privacy_highlight_title_part_one),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodySmall,
                modifier = Modifier
                    .clickable {
                        // state.value is read at tap time and passed along with the context
                        // captured during composition.
                        openTermsOfUse(context, state.value)
                    }
            )

            // A 4dp circle that separates the two link texts.
            Box(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .size(4.dp)
                    .background(AppTheme.colors.textSecondary, CircleShape)
            )

            Text(
                text = stringResource(R.string.pricing_screen_terms_and_privacy_highlight_title_part_two),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodySmall,
                modifier = Modifier
                    .clickable {
                        // Follows the same tap-time pattern as the terms link, with the privacy
                        // handler.
                        openPrivacyPolicy(context, state.value)
                    }
            )
        }
    }
}
