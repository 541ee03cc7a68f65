/*
 * Supplies SubscriptionResponse values to previews, but the sequence is empty on every read. A
 * preview driven by this provider therefore gets no instances.
 */
package com.prilelor.uvnative.presentation.ui.subscription

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.prilelor.uvnative.data.entity.subscription.SubscriptionResponse

class SubscriptionResponsePreviewParameterProvider :
    PreviewParameterProvider<SubscriptionResponse> {
    override val values: Sequence<SubscriptionResponse>
        get() = emptySequence()
}
