/*
 * Draws one selectable pricing-plan card from a Plan and reports taps through onPlanSelected. It
 * keeps no selection state of its own, so the highlighted look changes only when the caller passes
 * a Plan whose isSelect has changed. Everything sits in one Box. An optional 50dp header strip
 * (special-offer countdown or free-trial banner) comes first. The card follows, pushed down 28dp
 * so the header shows above it and its lower part is covered. An optional floating discount tag is
 * drawn last so it lies over the card's top border.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.data.entity.pricing.Plan
import com.prilelor.uvnative.util.noRippleClickable

/**
 * A non-null specialOffer on the item wins over isTrialVisible, and either header also suppresses
 * the floating tag.
 */
@Composable
fun PlanItem(
    modifier: Modifier = Modifier,
    item: Plan,
    isTrialVisible: Boolean,
    onPlanSelected: (Plan) -> Unit,
) {
    val planName = item.name
    val description = item.description
    val mainPriceText = item.mainPriceText
    val subPriceText = item.subPriceText
    val savePercentage = item.savePercentage
    val discountTag = item.discountTag
    val specialOffer = item.specialOffer

    val isSelected = item.isSelect

    // The header colours swap with selection. A selected plan gets a primary strip with onPrimary
    // text, an unselected one a primaryContainer strip with primary text. selectedItemBackground
    // serves as the text and divider colour, and unSelectedItemBackground as the strip and tag
    // fill.
    val selectedItemBackground = if (isSelected) AppTheme.colors.onPrimary else AppTheme.colors.primary
    val unSelectedItemBackground = if (isSelected) AppTheme.colors.primary else AppTheme.colors.primaryContainer
    // Icon tint is onPrimary when selected, otherwise onPrimaryContainer.
    val selectedPercentColorItemColor =
        if (isSelected) AppTheme.colors.onPrimary else AppTheme.colors.onPrimaryContainer

    // A header above the card (special offer or free trial) replaces the floating tag label
    val isTagLabelHidden = specialOffer != null || isTrialVisible
    // The floating tag needs both no header and a non-empty tag, so a null or empty discountTag
    // shows nothing. With a special offer the tag moves beside the plan name instead.
    val showTagLabel = !isTagLabelHidden && !discountTag.isNullOrEmpty()
    // The 12dp top padding reserves the room the floating tag climbs into through its -12dp
    // offset, so the tag is not pushed outside the Box. Without a tag the card starts at the Box
    // top.
    val offset = if (showTagLabel) 12.dp else 0.dp

    Box(modifier = modifier.padding(top = offset)) {

        // When a special offer exists the trial header is not drawn, even if isTrialVisible is
        // true.
        if (specialOffer != null) {

            // The strip is 50dp tall, but the card starts 28dp down, so only its top 28dp stays
            // visible. Alignment.Top with 6dp top padding keeps the content inside that band.
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(
                        unSelectedItemBackground,
                        RoundedCornerShape(
                            topStart = 18.dp,
                            topEnd = 18.dp,
                        )
                    )
                    .clip(RoundedCornerShape(18.dp))
                    .noRippleClickable {
                        // Tapping the visible header selects the plan just as tapping the card
                        // does.
                        onPlanSelected(item)
                    },
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center
            ) {
                // Icon
                Image(
                    painter = painterResource(R.drawable.ic_percent),
                    contentDescription = "Selected",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(top = 6.dp),
                    colorFilter = ColorFilter.tint(selectedPercentColorItemColor)
                )

                Spacer(Modifier.width(4.dp))

                // Text
                Text(
                    text = stringResource(R.string.one_time_offer_expires_in),
                    modifier = Modifier
                        .padding(top = 6.dp),
                    color = selectedItemBackground,
                    style = AppTheme.typography.bodySmall
                )
                Spacer(Modifier.width(10.dp))
                // Divider
                Box(
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .width(1.dp)
                        .height(16.dp)
                        .background(selectedItemBackground.copy(alpha = 0.5f))
                )
                Spacer(Modifier.width(10.dp))
                // Remaining time of the offer
                Text(
                    text = specialOffer.humanReadableRemainingTime,
                    modifier = Modifier
                        .padding(top = 6.dp),
                    color = selectedItemBackground,
                    style = AppTheme.typography.bodySmall.copy(fontFeatureSettings = null)
                )
            }

        } else if (isTrialVisible) {

            Row(
                Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(
                        unSelectedItemBackground,
                        RoundedCornerShape(
                            topStart = 18.dp,
                            topEnd = 18.dp,
                        )
                    )
                    .clip(RoundedCornerShape(18.dp))
                    .noRippleClickable {
                        onPlanSelected(item)
                    },
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center
            ) {
                // The savings part of the trial banner appears only for a positive percentage.
                // With zero or less the strip shows the trial text alone.
                if (savePercentage > 0) {
                    Image(
                        painter = painterResource(R.drawable.ic_percent),
                        contentDescription = "Selected",
                        modifier = Modifier
                            .size(24.dp)
                            .padding(top = 6.dp),
                        colorFilter = ColorFilter.tint(selectedPercentColorItemColor)
                    )

                    Spacer(Modifier.width(6.dp))

                    // Joins the prefix and percentage with one space, e.g. prefix "Save" and 20
                    // give "Save 20%". A separate plus sign follows before the trial text.
                    Text(
                        text = listOf(
                            item.savePercentagePrefixText,
                            "${savePercentage}%"
                        ).joinToString(" "),
                        modifier = Modifier
                            .padding(top = 6.dp),
                        color = selectedItemBackground,
                        style = AppTheme.typography.bodySmall
                    )

                    Spacer(Modifier.width(6.dp))

                    Text(
                        text = stringResource(R.string.plus_symbol),
                        modifier = Modifier
                            .padding(top = 6.dp),
                        color = selectedItemBackground,
                        style = AppTheme.typography.bodySmall
                    )

                    Spacer(Modifier.width(6.dp))
                }

                Text(
                    text = stringResource(R.string.seven_day_free_trial),
                    modifier = Modifier
                        .padding(top = 6.dp),
                    color = selectedItemBackground,
                    style = AppTheme.typography.bodySmall
                )
            }

        }

        // With a header the card is filled with surface even when unselected, so it covers the
        // lower part of the strip. Without one, an unselected card uses the background colour.
        val itemBackgroundColor =
            if (isSelected || isTagLabelHidden) AppTheme.colors.surface
            else AppTheme.colors.background

        // Border priority is selection first (primary, 2dp), then header presence
        // (primaryContainer, 1dp), else outline at 1dp.
        val borderColor = if (isSelected) AppTheme.colors.primary
        else if (isTagLabelHidden) AppTheme.colors.primaryContainer
        else AppTheme.colors.outline
        val borderSize = if (isSelected) 2.dp else 1.dp

        // The top padding comes before background, border, clip and click, so the 28dp header gap
        // is neither painted nor clickable by the card. The inner 16dp padding comes after
        // noRippleClickable, so the whole visible card stays tappable.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = if (isTagLabelHidden) 28.dp else 0.dp)
                .background(itemBackgroundColor, RoundedCornerShape(18.dp))
                .border(borderSize, borderColor, RoundedCornerShape(18.dp))
                .clip(RoundedCornerShape(18.dp))
                .noRippleClickable {
                    onPlanSelected(item)
                }
                .padding(horizontal = 16.dp, vertical = 16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 gives the name column all width left after the price column and the
                // 24dp indicator, so the price keeps its room.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = planName,
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.title.copy(fontWeight = FontWeight.Bold)
                        )
                        // If special offer is available the discount tag should be shown here
                        if (specialOffer != null) {

                            if (!discountTag.isNullOrEmpty()) {
                                Spacer(modifier = Modifier.width(8.dp))

                                Text(
                                    text = discountTag,
                                    modifier = Modifier
                                        .background(
                                            unSelectedItemBackground,
                                            shape = RoundedCornerShape(12.dp),
                                        )
                                        .padding(horizontal = 8.dp, vertical = 4.dp),
                                    color = selectedItemBackground,
                                    style = AppTheme.typography.labelSmall
                                )
                            }
                        }
                    }
                    // An empty description skips both the spacer and the text, leaving no 4dp gap.
                    if (description.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = description,
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.bodySmall
                        )
                    }
                }
                Column(
                    horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = mainPriceText,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.title.copy(fontWeight = FontWeight.Bold)
                    )
                    // A null or empty subPriceText drops the caption and its 2dp spacer, leaving
                    // the main price alone.
                    if (!subPriceText.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = subPriceText,
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.caption
                        )
                    }
                }
                Spacer(modifier = Modifier.width(12.dp))
                // This is the same flag as isSelected. A selected plan gets a primary circle with
                // an onPrimary tick, otherwise an outlined circle of the same 24dp size so the row
                // does not shift.
                if (item.isSelect) {
                    Image(
                        painter = painterResource(R.drawable.tik),
                        contentDescription = "Selected",
                        modifier = Modifier
                            .size(24.dp)
                            .background(AppTheme.colors.primary, CircleShape),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(AppTheme.colors.onPrimary)
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .background(AppTheme.colors.surface, shape = CircleShape)
                            .border(1.5.dp, AppTheme.colors.outline, shape = CircleShape)
                    )
                }
            }
        }
        // The tag is drawn after the card so it paints over the card's border.
        if (showTagLabel) {
            Text(
                text = discountTag!!,
                modifier = Modifier
                    .padding(start = 24.dp)
                    .offset(y = (-12).dp)
                    .background(AppTheme.colors.surface, RoundedCornerShape(12.dp))
                    .padding(2.dp)
                    .background(unSelectedItemBackground, shape = RoundedCornerShape(10.dp))
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                color = selectedItemBackground,
                style = AppTheme.typography.labelSmall
            )
        }
    }

}
