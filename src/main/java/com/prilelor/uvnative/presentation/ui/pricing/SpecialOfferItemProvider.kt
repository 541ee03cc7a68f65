/*
 * Supplies SpecialOfferState values to Compose previews; its sequence is empty, so it yields no
 * values.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.prilelor.uvnative.presentation.ui.specialoffer.SpecialOfferState

class SpecialOfferItemProvider : PreviewParameterProvider<SpecialOfferState> {
    override val values: Sequence<SpecialOfferState> = sequenceOf()
}
