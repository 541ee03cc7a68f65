/*
 * Sealed event type for the special offer screen; this file declares Retry as its single case.
 */
package com.prilelor.uvnative.presentation.ui.specialoffer

internal sealed class SpecialOfferEvent {
  data object Retry : SpecialOfferEvent()
}
