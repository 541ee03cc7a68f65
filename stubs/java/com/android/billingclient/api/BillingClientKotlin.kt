/*
 * Stand-in for the Kotlin extensions of Google Play Billing (com.android.billingclient:billing-ktx): the suspending
 * product-details query the app calls, answered by the stand-in client (BillingClient.kt). Only the members the app
 * calls.
 */
package com.android.billingclient.api

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult = productDetails(params)
