/*
 * Supplies DynamicPage values to Compose previews through PreviewParameterProvider.
 */
package com.prilelor.uvnative.presentation.ui.paywall.daynamic_paywall

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.prilelor.uvnative.data.entity.paywall.DynamicPage

/**
 * Preview provider for DynamicPage entity
 */
class DynamicPageProvider : PreviewParameterProvider<DynamicPage> {
    /**
     * The sequence is empty, so previews using this provider receive no pages.
     */
    override val values: Sequence<DynamicPage>
        get() = sequenceOf()
}
