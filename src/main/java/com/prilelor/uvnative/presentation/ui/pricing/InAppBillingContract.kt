/*
 * Declares the billing operations the UI layer depends on: connection control, subscription
 * product lookup, starting a purchase, acknowledging purchases and two observable flows.
 * InAppBilling implements it, with purchases publishing readiness and state publishing purchase
 * status.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.prilelor.uvnative.data.entity.payment.AcknowledgeResponse
import kotlinx.coroutines.flow.StateFlow

interface InAppBillingContract {
    val purchases: StateFlow<*>
    val state: StateFlow<*>
    suspend fun startBuy(activity: Activity, startParams: StartBuyParams)
    fun onPurchaseAcknowledged(purchase: Purchase, response: AcknowledgeResponse?)
    fun startConnection()
    fun disconnect()
    suspend fun queryProducts(productIds: List<String>): List<ProductDetails>
    suspend fun acknowledgeWithGoogle(purchaseToken: String): Boolean
}
