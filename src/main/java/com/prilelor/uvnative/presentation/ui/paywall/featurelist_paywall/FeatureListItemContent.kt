/*
 * Draws one lazy-list slot chosen by an integer variant. Variant 0 is the paywall's three-column
 * header of feature and free labels plus an accent-coloured third label. Variants 1 to 6 are
 * section headers and loading shimmer rows from the split-tunneling screen. Any other value draws
 * the subscriptions placeholder. An instance is handed to a lazy list as its slot lambda, and
 * invoke forwards the list's scope, index and composer to the stored composable content.
 */
package com.prilelor.uvnative.presentation.ui.paywall.featurelist_paywall

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.AppRowShimmer
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SectionHeader
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionsPlaceholder

// Shared lazy-list header/item content; [variant] selects which one is drawn.
class FeatureListItemContent(val variant: Int) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  /**
   * The slot content. The index is never read, so every slot built with the same [variant] draws
   * the same content.
   */
  private val content: @Composable LazyItemScope.(Int) -> Unit = { _ ->
    when (variant) {
      // Variant 0 is a 48dp header row whose three cells split the width by weights 0.5, 0.25 and
      // 0.2. With fill set to true and the weights summing to 0.95, the cells take about 52.6%,
      // 26.3% and 21.1% of the row.
      0 -> {
        Row(
          modifier = Modifier.fillMaxWidth().height(48.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // The first column's 16dp start padding sits inside its weighted share, so its text area
          // is 16dp narrower than that share.
          Text(
            text = stringResource(R.string.settings_general_text_features),
            modifier = Modifier.weight(0.5f, true).padding(start = 16.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.headerLabel,
          )
          Text(
            text = stringResource(R.string.settings_general_text_free),
            modifier = Modifier.weight(0.25f, true),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headerLabel,
          )
          // The box fills the row height and centres the accent-coloured label within the last
          // column.
          Box(modifier = Modifier.weight(0.2f, true).fillMaxHeight(), contentAlignment = Alignment.Center) {
            Text(
              text = stringResource(R.string.pricing_screen_single_plan_header_eligible_second_part),
              color = AppTheme.colors.accent,
              textAlign = TextAlign.Center,
              style = AppTheme.typography.headerLabel,
            )
          }
        }
      }
      1 -> {
        SectionHeader(R.string.split_tunneling_selected_apps)
      }
      2 -> {
        SectionHeader(R.string.split_tunneling_add_apps)
      }
      3 -> {
        AppRowShimmer()
      }
      // Variants 4, 5 and 6 draw the same content as variants 1, 2 and 3.
      4 -> {
        SectionHeader(R.string.split_tunneling_selected_apps)
      }
      5 -> {
        SectionHeader(R.string.split_tunneling_add_apps)
      }
      6 -> {
        AppRowShimmer()
      }
      else -> {
        // Every other variant, including negative ones, draws the placeholder with 16dp of space
        // below it.
        SubscriptionsPlaceholder()
        Spacer(Modifier.height(16.dp))
      }
    }
  }

  // Compose entry point for one lazy-list slot: runs the content with the caller's composer.
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(
    scope: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int,
  ) {
    (content as ComposableLambda).invoke(scope, index, composer, changed)
  }
}
