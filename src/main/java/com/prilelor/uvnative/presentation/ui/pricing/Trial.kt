/*
 * Pairs a trial eligibility flag with a currency string.
 */
package com.prilelor.uvnative.presentation.ui.pricing

data class Trial(val isEligible: Boolean, val currency: String)
