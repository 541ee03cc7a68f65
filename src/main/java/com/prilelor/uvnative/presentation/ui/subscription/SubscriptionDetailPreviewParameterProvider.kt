/*
 * Feeds SubscriptionDetail values to Compose previews, but the sequence is empty, so parameterised
 * previews receive no instances.
 */
package com.prilelor.uvnative.presentation.ui.subscription

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.prilelor.uvnative.data.entity.subscription.SubscriptionDetail

class SubscriptionDetailPreviewParameterProvider : PreviewParameterProvider<SubscriptionDetail> {
    override val values: Sequence<SubscriptionDetail>
        get() = emptySequence()
}
