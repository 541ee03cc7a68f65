package com.prilelor.uvnative.presentation.ui.paywall.featurelist_paywall

import androidx.camera.core.processing.concurrent.b_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.internal.composableLambdaInstance

class PaywallFeatureListContent(val spacing: Float, val color: Long, val features: List<Any?>) : Function1<LazyListScope, Unit> {
  override operator fun invoke(scope: LazyListScope) {
    scope.item(content = composableLambdaInstance(382963497, true, b_2(20)))
    // Variant 0 is the column header. As a sticky header it stays pinned while feature rows scroll
    // under it.
    scope.stickyHeader(content = composableLambdaInstance(632008501, true, FeatureListItemContent(0)))
    // Each row gets its position plus the shared spacing and color.
    scope.itemsIndexed(features) { index, item ->
      PaywallFeatureItem(index, item, spacing, color)
    }
  }
}
