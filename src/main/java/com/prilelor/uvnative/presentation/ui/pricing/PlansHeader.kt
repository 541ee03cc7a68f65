/*
 * Builds the pricing screen's header and feature list with Compose. PlansFeatures is the entry
 * point: it picks the trial header or the plain plan header using showTrialHeader, then draws each
 * title item from the given page properties as a tinted check icon followed by its text. Both
 * headers show the same two-part product name and plan icon, but they differ in alignment, icon
 * size and the extra trial lines.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.data.entity.pricing.PageItemTitle
import com.prilelor.uvnative.data.entity.pricing.PageProperties

/**
 * Entries are declared with indexes 1, 2, 4, 3, so list order and index order differ.
 */
private val plansHeaderProperties = PageProperties(
    title = "",
    items = listOf(
        PageItemTitle(
            content = "Unlimited time & data, no ads",
            index = 1
        ),
        PageItemTitle(
            content = "Optimized servers in 10+ countries",
            index = 2
        ),
        PageItemTitle(
            content = "One plan, up to 10 devices",
            index = 4
        ),
        PageItemTitle(
            content = "Premium features for total safety",
            index = 3
        ),
    )
)

/**
 * Centered variant: a 100 dp cropped plan icon, then 8 dp of space, then one row that puts the
 * product name in the primary color beside its second part in the accent color.
 */
@Composable
fun PlansHeader() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val planIcon = R.drawable.plan_premium

        Image(
            painter = painterResource(id = planIcon),
            contentDescription = stringResource(R.string.see_more),
            modifier = Modifier.size(100.dp),
            contentScale = ContentScale.Crop
        )

        Spacer(Modifier.height(8.dp))
        // The two texts share one row, so the name reads as a single line split into two colors.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.plan_syrania_vpn),
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                style = AppTheme.typography.title
            )
            Text(
                text = stringResource(R.string.pricing_screen_single_plan_header_eligible_second_part),
                color = AppTheme.colors.textAccent,
                fontWeight = FontWeight.Bold,
                style = AppTheme.typography.title
            )
        }

    }
}

/**
 * Draws a leading spacer, then a column that holds the chosen header and one row for each title
 * item. A null properties draws the header with no feature rows.
 */
@Composable
fun PlansFeatures(
    modifier: Modifier = Modifier,
    properties: PageProperties?,
    showTrialHeader: Boolean = false
) {
    // This spacer sits outside the Column, so it is placed by whatever layout calls PlansFeatures,
    // not stacked inside the column below.
    Spacer(Modifier.height(48.dp))
    Column(
        modifier =
            Modifier
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            Modifier.height(16.dp)
        )
        // true gives the left-aligned trial wording; false gives the centered plan header.
        if (showTrialHeader) {
            PlansTrialHeader()
        } else {
            PlansHeader()
        }
        Spacer(Modifier.height(16.dp))
        Column(
            modifier =
                Modifier
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only PageItemTitle entries are drawn, and they keep list order; their index values
            // are not used for sorting, and other item types are filtered out. A null properties
            // or items ends the chain through the safe calls, and an empty list draws no rows.
            properties?.items?.filterIsInstance<PageItemTitle>()?.forEach { item ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 4.dp)
                ) {
                    // Every row uses the same check icon, tinted with the theme's primary text
                    // color so it matches the text beside it.
                    Image(
                        painter =
                            painterResource(
                                id = R.drawable.tik
                            ),
                        contentDescription = "image description",
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary)

                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = item.content,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body,
                    )
                }
            }
        }
    }
}

/**
 * Trial variant: a bold lead line, then a row holding the product name, its accent-colored second
 * part and a 42 dp plan icon, then a closing line. Everything is left-aligned with 24 dp of side
 * padding.
 */
@Composable
fun PlansTrialHeader() {
    Column(
        modifier =
            Modifier
                .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.subscription_plans_text_try_full_access_to),
            color = AppTheme.colors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = AppTheme.typography.title
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.plan_syrania_vpn),
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                style = AppTheme.typography.title
            )
            Text(
                text = stringResource(R.string.pricing_screen_single_plan_header_eligible_second_part),
                color = AppTheme.colors.textAccent,
                fontWeight = FontWeight.Bold,
                style = AppTheme.typography.title
            )
            val planIcon = R.drawable.plan_premium

            Image(
                painter = painterResource(id = planIcon),
                contentDescription = stringResource(R.string.see_more),
                modifier = Modifier.size(42.dp),
                contentScale = ContentScale.Crop
            )
        }
        Text(
            text = stringResource(R.string.for_free),
            color = AppTheme.colors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = AppTheme.typography.title
        )
    }
}
