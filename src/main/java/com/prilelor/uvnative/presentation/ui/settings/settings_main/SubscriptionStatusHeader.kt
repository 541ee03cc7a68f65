/*
 * Renders the settings-screen subscription header in Jetpack Compose, choosing one layout for each
 * SubscriptionState. SubscriptionStatusHeader sends the premium, cancelled and billing-issue
 * states to their own composables. The cancelled and billing-issue layouts share one shape: a text
 * column and plan image side by side, then a full-width button wired to the caller's
 * onChangeSubscriptionClick, with a centered hint below it. PremiumLabel, ExpiryDateText and
 * PlanImage are the shared pieces those layouts reuse. Nothing here holds state; each
 * recomposition derives everything from the parameters and the theme.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.data.entity.profile.SubscriptionState
import com.prilelor.uvnative.presentation.components.SecondaryCustomButton

/**
 * Header section showing subscription status and information.
 */
@Composable
fun SubscriptionStatusHeader(
    modifier: Modifier = Modifier,
    status: SubscriptionState?,
    daysToExpiry: Int?,
    onChangeSubscriptionClick: () -> Unit = {},
) {

    // The caller's modifier is applied first, and full width and padding are chained onto it, so
    // the outer padding is always 24 dp horizontal and 16 dp vertical.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp)
    ) {
        // A null status, or any state not listed, falls to else, which returns from
        // SubscriptionStatusHeader, so no header content is drawn inside the padded Column.
        when (status) {
            SubscriptionState.PREMIUM -> {
                // The premium layout takes neither daysToExpiry nor the click callback, so it has
                // no expiry line and no button.
                PremiumHeader()
            }

            SubscriptionState.CANCELLED -> CancelledSubscriptionContent(
                daysToExpiry = daysToExpiry,
                onChangeSubscriptionClick = onChangeSubscriptionClick
            )

            SubscriptionState.BILLING_ISSUE -> BillingIssueContent(
                daysToExpiry = daysToExpiry,
                onChangeSubscriptionClick = onChangeSubscriptionClick,
            )

            else -> return
        }
    }
}

@Composable
fun PremiumHeader() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left beside the fixed 80 dp image, so
        // long text wraps instead of pushing the image out of the row.
        Column(modifier = Modifier.weight(1f)) {

            // Welcome back message
            Text(
                text = stringResource(R.string.settings_general_text_welcome_back),
                style = AppTheme.typography.subtitle,
                color = AppTheme.colors.textPrimary,
                modifier = Modifier.padding(bottom = 4.dp)
            )

            PremiumLabel()
        }

        PlanImage(resId = R.drawable.plan_premium)
    }
}

/**
 * A centered caption placed under both action buttons; the 8 dp top padding separates it from the
 * button above.
 */
@Composable
fun AppStoreSettingsHint() {
    Text(
        text = stringResource(R.string.opens_appstore_subscription_settings),
        style = AppTheme.typography.caption,
        color = AppTheme.colors.textPrimary,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        textAlign = TextAlign.Center
    )
}

@Composable
fun BillingIssueContent(
    daysToExpiry: Int?,
    onChangeSubscriptionClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Text section
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label, the description and the expiry line stack in this weighted column, with
            // an 8 dp gap after the label.
            Column(modifier = Modifier.weight(1f)) {
                PremiumLabel()
                Spacer(modifier = Modifier.height(8.dp))
                // Description text
                Text(
                    text = stringResource(R.string.update_billing_to_avoid_issues),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textPrimary,
                )
                ExpiryDateText(daysToExpiry = daysToExpiry)
            }

            PlanImage(resId = R.drawable.plan_premium_issue)
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The button is never shown loading here; its tint uses the highlight color, and a click
        // is passed straight to the caller's callback.
        SecondaryCustomButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.fix_in_playstore),
            isLoading = false,
            colorFilter = ColorFilter.tint(AppTheme.colors.highlight),
            contentColor = AppTheme.colors.buttonText,
            onClick = onChangeSubscriptionClick,
        )

        AppStoreSettingsHint()
    }
}

/**
 * Same structure as BillingIssueContent; only the description string, the plan image and the
 * button label differ.
 */
@Composable
fun CancelledSubscriptionContent(
    daysToExpiry: Int?,
    onChangeSubscriptionClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Text section
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // Premium accent text
                PremiumLabel()

                Spacer(modifier = Modifier.height(8.dp))

                // Description text
                Text(
                    text = stringResource(R.string.profile_banner_premium_cancelled_title),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textPrimary,
                )

                ExpiryDateText(daysToExpiry = daysToExpiry)
            }

            PlanImage(resId = R.drawable.plan_premium_cancelled)
        }

        Spacer(modifier = Modifier.height(24.dp))

        SecondaryCustomButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.reactivate_subscription),
            isLoading = false,
            colorFilter = ColorFilter.tint(AppTheme.colors.highlight),
            contentColor = AppTheme.colors.buttonText,
            onClick = onChangeSubscriptionClick,
        )

        AppStoreSettingsHint()
    }
}

@Composable
fun ExpiryDateText(daysToExpiry: Int?) {
    // The text is built from two spans: the expiry label in the primary text color, followed by
    // the day count in bold accent.
    val expiryText = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = AppTheme.colors.textPrimary
            )
        ) {
            append(stringResource(R.string.premium_expires))
        }

        withStyle(
            style = SpanStyle(
                color = AppTheme.colors.accent,
                fontWeight = FontWeight.Bold
            )
        ) {
            // When daysToExpiry is null the bold span stays empty and only the label shows; with
            // 3, the value 3 is passed as the format argument of in_days.
            if (daysToExpiry != null) {
                append(stringResource(R.string.in_days, daysToExpiry))
            }
        }
    }

    Text(
        text = expiryText,
        style = AppTheme.typography.body,
        modifier = Modifier.padding(top = 2.dp)
    )
}

@Composable
fun PremiumLabel() {
    val fullText = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = AppTheme.colors.accent,
            )
        ) {
            // A trailing space is added so the two differently colored spans do not run together.
            append(stringResource(R.string.syrania_vpn_label) + " ")
        }
        withStyle(
            style = SpanStyle(
                color = AppTheme.colors.highlight,
            )
        ) {
            append(stringResource(R.string.premium))
        }
    }
    Text(
        text = fullText,
        style = AppTheme.typography.title,
    )
}

@Composable
fun PlanImage(@DrawableRes resId: Int) {
    // The Box is 80 dp and clipped to a circle, and the image fills that same size, so the picture
    // is cropped to a round shape.
    Box(
        modifier = Modifier
            .size(80.dp)
            .clip(CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // contentDescription is null, so accessibility services treat the image as decorative and
        // skip it.
        Image(
            modifier = Modifier.size(80.dp),
            painter = painterResource(resId),
            contentDescription = null
        )
    }
}
