/*
 * Fills the feature-list paywall's lazy list in order: first a header item, then a sticky
 * column-header row (FeatureListItemContent variant 0) that stays pinned while scrolling, then one
 * PaywallFeatureItem per feature.
 */
package com.prilelor.uvnative.presentation.ui.paywall.featurelist_paywall

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.currentComposer

class PaywallFeatureListContent(val spacing: Float, val color: Long, val features: List<Any?>) : Function1<LazyListScope, Unit> {
  override operator fun invoke(scope: LazyListScope) {
    // The diamond and headline shown above the feature list.
    scope.item { FeatureListPaywallComposables.header() }
    scope.stickyHeader { FeatureListItemContent(0).invoke(this, it, currentComposer, 0) }
    // The last flag is true only for the final feature, and an empty list produces no rows.
    scope.itemsIndexed(features) { index, item ->
      PaywallFeatureItem(index, item, spacing, color, index == features.lastIndex)
    }
  }
}
