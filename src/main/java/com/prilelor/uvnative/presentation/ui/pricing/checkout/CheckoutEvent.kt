/*
 * Sealed set of checkout events: Rsync, Pay carrying an optional Activity, and Retry.
 */
package com.prilelor.uvnative.presentation.ui.pricing.checkout

import android.app.Activity

sealed class CheckoutEvent {
    class Rsync : CheckoutEvent()
    data class Pay(val activity: Activity? = null) : CheckoutEvent()
    class Retry : CheckoutEvent()
}
