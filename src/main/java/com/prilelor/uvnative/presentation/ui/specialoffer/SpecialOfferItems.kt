/*
 * Two stateless composable cards render a pricing Plan for the special offer screen. Both use the
 * same rounded, bordered card frame and end with a centered billing-cycle line. SpecialOfferItem
 * is the fuller card, with a savings badge row and a struck-through original price.
 * SpecialOfferPlanSummary shows only the per-month price. Every value comes from the plan and
 * string resources at composition, so passing a new plan is enough to update either card.
 */
package com.prilelor.uvnative.presentation.ui.specialoffer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.data.entity.pricing.Plan

/**
 * Stacks three parts: a centered row with lead-in text, the save badge and a discount word; a
 * price row; and the billing cycle. The badge joins the prefix text, savePercentage and a percent
 * sign, so a prefix "up to " with 20 reads "up to 20%".
 */
@Composable
internal fun SpecialOfferItem(
  modifier: Modifier,
  plan: Plan
) {
  // When originalUiPrice is empty the struck-through price is left out, and the monthly price sits
  // alone in the centered row.
  val price = plan.originalUiPrice
  // Background and border use the same 18.dp shape before clip, and padding comes last, so the
  // 16.dp inset applies to the content and not to the frame.
  Column(
    modifier = modifier
    .fillMaxWidth()
    .background(
        color = AppTheme.colors.cardBackground,
        shape = RoundedCornerShape(18.dp),
    )
    .border(
      width = 2.dp,
      color = AppTheme.colors.cardBorder,
      shape = RoundedCornerShape(18.dp)
    )
    .clip(RoundedCornerShape(18.dp))
    .padding(horizontal = 16.dp, vertical = 16.dp),
    verticalArrangement = Arrangement.Top // Align rows to the top
  ) {

    // Row with the "Save percentage" and "Discount" text
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Text here is a
      Text(
        text = stringResource(id = R.string.common_general_text_here_is_a),
        modifier = Modifier
          .padding(4.dp),
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.bodyMedium,
      )

      // Highlighted box for save percentage
      Text(
        text = "${plan.savePercentagePrefixText}${plan.savePercentage}%",
        modifier = Modifier
          .background(
            color = AppTheme.colors.accent,
            shape = RoundedCornerShape(12.dp)
          )
          .padding(horizontal = 8.dp, vertical = 4.dp),
        color = AppTheme.colors.onAccent,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.bodyMedium,
      )

      // Discount text
      Text(
        text = stringResource(R.string.common_general_text_discount),
        modifier = Modifier
          .padding(4.dp),
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.bodyMedium,
      )
    }

    // Separates the badge row from the price row.
    Spacer(modifier = Modifier.height(8.dp))

    // Row with the "Price" and "Discounted Price" texts
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {

      // First Text (Price)
      if(price.isNotEmpty()) {
        // Copying titleMedium keeps its size and weight while the line-through marks this as the
        // price replaced by the monthly amount beside it.
        Text(
          text = price,
          modifier = Modifier
            .padding(8.dp),
          color = AppTheme.colors.textSecondary,
          style = AppTheme.typography.titleMedium.copy(textDecoration = TextDecoration.LineThrough)
        )
      }

      // Second Text (Discounted Price)
      Text(
        text = "${plan.mainPriceAmount} ${stringResource(R.string.common_general_text_per_month)}",
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.bodySmall
      )
    }

    Spacer(modifier = Modifier.height(8.dp))
    Spacer(modifier = Modifier.width(4.dp))

    // Centered billing cycle text
    Text(
      text = plan.billingCycleText,
      modifier = Modifier.fillMaxWidth(),
      color = AppTheme.colors.textSecondary,
      textAlign = TextAlign.Center,
      style = AppTheme.typography.labelSmall
    )

  }
}

/**
 * Compact variant with the same card frame but no badge and no original price: a tertiary-colored
 * lead-in word, then mainPriceAmount with the per-month suffix, then the billing cycle.
 */
@Composable
internal fun SpecialOfferPlanSummary(
  modifier: Modifier,
  plan: Plan
) {
  Column(
    modifier = modifier
      .fillMaxWidth()
      .background(
        color = AppTheme.colors.cardBackground,
        shape = RoundedCornerShape(18.dp),
      )
      .border(
        width = 2.dp,
        color = AppTheme.colors.cardBorder,
        shape = RoundedCornerShape(18.dp)
      )
      .clip(RoundedCornerShape(18.dp))
      .padding(horizontal = 16.dp, vertical = 16.dp),
    verticalArrangement = Arrangement.Top // Align rows to the top
  ) {


    // mainPriceAmount is inserted unchanged, followed by a space and the per-month string, so any
    // currency formatting must already be present in Plan.
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {

      // First Text (Price)
      Text(
        text = stringResource(id = R.string.common_general_text_only),
        modifier = Modifier
          .padding(2.dp),
        color = AppTheme.colors.textTertiary,
        style = AppTheme.typography.bodySmall
      )

      // Second Text (Discounted Price)
      Text(
        text = "${plan.mainPriceAmount} ${stringResource(R.string.common_general_text_per_month)}",
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.bodySmall
      )
    }

    Spacer(modifier = Modifier.height(8.dp))
    Spacer(modifier = Modifier.width(4.dp))

    // Centered billing cycle text
    Text(
      text = plan.billingCycleText,
      modifier = Modifier.fillMaxWidth(),
      color = AppTheme.colors.textSecondary,
      textAlign = TextAlign.Center,
      style = AppTheme.typography.labelSmall
    )

  }
}
