/*
 * Stand-in for Google Play Billing's client (com.android.billingclient:billing): the real client binds to the Play
 * Store's billing service, which is not on this device, so it never connects. Only the members the app calls.
 *
 * The store it talks to is StandInBilling: it sells nothing and holds no purchase until a test arms one there; a
 * purchase flow that nothing armed ends as cancelled by the user. Purchase updates reach the app on the main
 * thread, after the flow was launched; the other calls answer at once.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(
    private val context: Context,
    private val listener: PurchasesUpdatedListener?,
) {
    @Volatile
    var isReady: Boolean = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, ""))
    }

    fun endConnection() {
        isReady = false
    }

    /** Shows Play's purchase sheet: the user pays only for a purchase a test armed in [StandInBilling]. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected")
        val product = params.productDetailsParamsList.firstOrNull()?.productDetails
            ?: return BillingResult(BillingResponseCode.DEVELOPER_ERROR, "No product given")
        val purchase = StandInBilling.pay(
            context.applicationContext, product.productId, params.obfuscatedAccountId,
            params.subscriptionUpdateParams?.oldPurchaseToken
        )
        Handler(Looper.getMainLooper()).post {
            if (purchase != null) {
                listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""), mutableListOf(purchase))
            } else {
                listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "The user left the purchase sheet without paying"), null)
            }
        }
        return BillingResult(BillingResponseCode.OK, "")
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val code = if (!isReady) BillingResponseCode.SERVICE_DISCONNECTED
        else StandInBilling.acknowledge(context.applicationContext, params.purchaseToken)
        listener.onAcknowledgePurchaseResponse(BillingResult(code, if (code == BillingResponseCode.OK) "" else "Acknowledge failed ($code)"))
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        if (!isReady) {
            listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), emptyList())
            return
        }
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK, ""), StandInBilling.purchases(context.applicationContext, params.productType))
    }

    internal fun productDetails(params: QueryProductDetailsParams): ProductDetailsResult =
        if (!isReady) ProductDetailsResult(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), null)
        else ProductDetailsResult(BillingResult(BillingResponseCode.OK, ""), StandInBilling.productDetails(params.productList))

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(params: PendingPurchasesParams): Builder = this

        fun enableAutoServiceReconnection(): Builder = this

        fun build(): BillingClient = BillingClient(context, listener)
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val DEVELOPER_ERROR = 5
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val SUBS = "subs"
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String)

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}
