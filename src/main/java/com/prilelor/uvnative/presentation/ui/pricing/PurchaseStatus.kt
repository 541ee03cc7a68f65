/*
 * Models each outcome of a purchase as a closed set of states, so a `when` over it must handle
 * every case. Success may carry an AcknowledgeResponse (null by default), and ServerError always
 * has a purchase while Error and Cancelled may not.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import com.android.billingclient.api.Purchase
import com.prilelor.uvnative.data.entity.payment.AcknowledgeResponse

sealed class PurchaseStatus {
    object Unspecified : PurchaseStatus()
    data class Success(
        val purchase: Purchase,
        val acknowledgeResponse: AcknowledgeResponse? = null
    ) : PurchaseStatus()

    data class Error(val message: String, val purchase: Purchase?) : PurchaseStatus()
    data class Cancelled(val purchase: Purchase?) : PurchaseStatus()
    object Pending : PurchaseStatus()
    data class ServerError(val purchase: Purchase) : PurchaseStatus()
}
