/*
 * Receives Play Billing results from both purchase queries and purchase flow updates and passes
 * them to the shared InAppBilling object. Query results keep only purchased, unacknowledged
 * purchases whose token is not already being processed, and launch handlePurchase for each one on
 * billing.scope. Cancelled and failed results set billing.purchaseStatus instead. Flow updates
 * that are not OK go through the query handler, so both paths report status the same way. OK flow
 * updates store the account mapping and enqueue acknowledgement through billing.ackScheduler.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.launch

class PurchaseListener(
    private val billing: InAppBilling
) : PurchasesUpdatedListener, PurchasesResponseListener {
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            Log.d(
                TAG,
                "purchases size: ${purchases.size} + purchases: $purchases"
            )
            purchases.forEach { purchase ->
                purchase!!
                // Skips tokens already in billing.processingTokens, so a repeated query result
                // does not start a second handlePurchase for the same purchase.
                if (billing.processingTokens.contains(purchase.purchaseToken)) {
                    Log.d(
                        TAG,
                        "Purchase with token ${purchase.purchaseToken} is already in process."
                    )
                    return@forEach
                }
                // Pending and other non-purchased states are left alone.
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    return@forEach
                }
                // Acknowledged purchases need no more work. Each unacknowledged purchase gets its
                // own coroutine, so this callback returns without waiting for handlePurchase.
                if (!purchase.isAcknowledged) {
                    billing.scope.launch {
                        billing.handlePurchase(
                            purchase
                        )
                    }
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d(
                TAG,
                "User canceled the purchase flow."
            )
            // Reports the first purchase if there is one; an empty list gives a null purchase.
            billing.purchaseStatus.value = (PurchaseStatus.Cancelled(
                purchases?.firstOrNull()
            ))
        } else {
            Log.e(
                TAG,
                "Purchase error: " + billingResult.debugMessage + " , purcahses= " + purchases?.firstOrNull()
            )
            (
                    if (billingResult.debugMessage.length > 0) {
                        billingResult.debugMessage
                    } else {
                        "Purchase failed, Please try again"
                    })
                .let { error ->
                    billing.purchaseStatus.value = (PurchaseStatus.Error(
                        message = error,
                        purchase = purchases?.firstOrNull()
                    ))
                }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Only purchased, unacknowledged purchases are acted on. Results that are not OK (the user
        // left the sheet, or the purchase failed) take the query handler's cancel and error branches.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            // orEmpty turns a null list into an empty one, so the resulting Cancelled or Error
            // status carries a null purchase.
            onQueryPurchasesResponse(billingResult, purchases.orEmpty())
        } else if (purchases != null) {
            purchases.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                    !purchase.isAcknowledged
                ) {
                    // A blank account ID counts as missing, and no order mapping is saved for that
                    // token.
                    val accountId = purchase.accountIdentifiers?.obfuscatedAccountId?.takeIf { it.isNotBlank() }
                    if (accountId != null) {
                        billing.orderStore.saveOrderId(
                            purchase.purchaseToken,
                            accountId
                        )
                    }
                    // acknowledge purchase when purchase is made
                    billing.ackScheduler.enqueueAcknowledgement(
                        purchase.purchaseToken,
                    )
                }
            }
        }
    }

    private companion object {
        const val TAG = "InAppBilling"
    }
}
