package com.prilelor.uvnative.data.repository.inAppBilling

import com.syrania.library.network.storage.NewStorageService
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Durable mapping from a purchase token to the order id returned by the
 * invoice creation step, kept in [NewStorageService] so that
 * [AckPurchaseWorker] can look the order id up later.
 */
@Singleton
class IapOrderStore @Inject constructor(
    val storage: NewStorageService
) {

    fun saveOrderId(purchaseToken: String, orderId: String) {
        // Blank input is ignored, so a blank order id never overwrites a stored one.
        if (purchaseToken.isBlank() || orderId.isBlank()) return
        storage.putMmkvString("iap_order_by_token_$purchaseToken", orderId)
    }

    fun findOrderIdByToken(purchaseToken: String): String? {
        if (purchaseToken.isBlank()) return null
        // A stored empty string, written by clearOrder, comes back as null.
        return storage.getMmkvString("iap_order_by_token_$purchaseToken", "")?.ifBlank { null }
    }

    /**
     * Clears the mapping by overwriting it with an empty string;
     * [findOrderIdByToken] treats a blank value as missing.
     */
    fun clearOrder(purchaseToken: String) {
        if (purchaseToken.isBlank()) return
        // The key is overwritten with an empty string rather than removed, so it stays in storage.
        storage.putMmkvString("iap_order_by_token_$purchaseToken", "")
    }
}
