/*
 * Supplies SpecialOfferState values to Compose previews; the sequence is empty, so no preview
 * instances are produced.
 */
package com.prilelor.uvnative.presentation.ui.specialoffer

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class SpecialOfferProvider : PreviewParameterProvider<SpecialOfferState> {

  override val values: Sequence<SpecialOfferState> = sequenceOf(
  )
}
