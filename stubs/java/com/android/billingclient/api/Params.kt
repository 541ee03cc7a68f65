/*
 * Stand-in for the request parameters of Google Play Billing (com.android.billingclient:billing): the builders the app
 * fills for the stand-in client (BillingClient.kt). Only the members the app calls.
 */
package com.android.billingclient.api

class PendingPurchasesParams private constructor() {
    class Builder internal constructor() {
        fun enableOneTimeProducts(): Builder = this

        fun build(): PendingPurchasesParams = PendingPurchasesParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var productId = ""
            private var productType = ""

            fun setProductId(productId: String): Builder = apply { this.productId = productId }

            fun setProductType(productType: String): Builder = apply { this.productType = productType }

            /**
             * An unset product id or type becomes an empty string here; Play Billing's builder
             * throws instead.
             */
            fun build(): Product = Product(productId, productType)
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList: List<Product> = emptyList()

        fun setProductList(productList: List<Product>): Builder = apply { this.productList = productList.toList() }

        /**
         * An empty or mixed-type product list is taken without complaint, where Play Billing's
         * builder throws.
         */
        fun build(): QueryProductDetailsParams = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var productType = ""

        fun setProductType(productType: String): Builder = apply { this.productType = productType }

        fun build(): QueryPurchasesParams = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken = ""

        fun setPurchaseToken(purchaseToken: String): Builder = apply { this.purchaseToken = purchaseToken }

        /**
         * An unset purchase token becomes an empty string here; Play Billing's builder throws
         * instead.
         */
        fun build(): AcknowledgePurchaseParams = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class BillingFlowParams private constructor(
    val productDetailsParamsList: List<ProductDetailsParams>,
    val obfuscatedAccountId: String?,
    val subscriptionUpdateParams: SubscriptionUpdateParams?,
) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String?) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            private var offerToken: String? = null

            fun setProductDetails(productDetails: ProductDetails): Builder = apply { this.productDetails = productDetails }

            fun setOfferToken(offerToken: String): Builder = apply { this.offerToken = offerToken }

            fun build(): ProductDetailsParams =
                ProductDetailsParams(requireNotNull(productDetails) { "Product details must be set" }, offerToken)
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class SubscriptionUpdateParams private constructor(val oldPurchaseToken: String?, val replacementMode: Int) {
        object ReplacementMode {
            const val WITH_TIME_PRORATION = 1
            const val CHARGE_FULL_PRICE = 5
            const val DEFERRED = 6
        }

        class Builder internal constructor() {
            private var oldPurchaseToken: String? = null
            private var replacementMode = 0

            fun setOldPurchaseToken(purchaseToken: String): Builder = apply { oldPurchaseToken = purchaseToken }

            fun setSubscriptionReplacementMode(replacementMode: Int): Builder = apply { this.replacementMode = replacementMode }

            fun build(): SubscriptionUpdateParams = SubscriptionUpdateParams(oldPurchaseToken, replacementMode)
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class Builder internal constructor() {
        private var productDetailsParamsList: List<ProductDetailsParams> = emptyList()
        private var obfuscatedAccountId: String? = null
        private var subscriptionUpdateParams: SubscriptionUpdateParams? = null

        fun setProductDetailsParamsList(list: List<ProductDetailsParams>): Builder = apply { productDetailsParamsList = list.toList() }

        fun setObfuscatedAccountId(accountId: String): Builder = apply { obfuscatedAccountId = accountId }

        fun setSubscriptionUpdateParams(params: SubscriptionUpdateParams): Builder = apply { subscriptionUpdateParams = params }

        /**
         * An empty product list is accepted here; Play Billing's builder throws.
         */
        fun build(): BillingFlowParams = BillingFlowParams(productDetailsParamsList, obfuscatedAccountId, subscriptionUpdateParams)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
