package com.prilelor.uvnative.presentation.ui.pricing

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.prilelor.uvnative.data.entity.payment.AcknowledgeResponse
import kotlinx.coroutines.flow.StateFlow

interface InAppBillingContract {
    /**
     * Both flows are star-projected, so collectors receive values of unknown type and must cast
     * them.
     */
    val purchases: StateFlow<*>
    val state: StateFlow<*>
    suspend fun launchPurchaseFlow(activity: Activity, params: StartBuyParams): Any?
    fun onPurchaseAcknowledged(purchase: Purchase, response: AcknowledgeResponse)
    fun refresh()
    fun disconnect()
    /**
     * Any list is accepted; element type is not checked.
     */
    suspend fun queryProducts(productIds: List<*>): Any?
    suspend fun fetchProductDetails(productId: String): Any?
}
