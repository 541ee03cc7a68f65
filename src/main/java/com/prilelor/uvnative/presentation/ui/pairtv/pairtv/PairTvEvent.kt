/*
 * Sealed hierarchy of screen events, letting a `when` over them be exhaustive without an `else`
 * branch.
 */
package com.prilelor.uvnative.presentation.ui.pairtv.pairtv

sealed class PairTvEvent {
  data class ManualCodeChanged(val code: String) : PairTvEvent()
  object ManualCodeSubmitted : PairTvEvent()
  /**
   * Holds the scanned text unchanged; this class performs no URL validation.
   */
  data class CodeScanned(val url: String) : PairTvEvent()
  object Approved : PairTvEvent()
  object Denied : PairTvEvent()
  object Dismissed : PairTvEvent()
}
