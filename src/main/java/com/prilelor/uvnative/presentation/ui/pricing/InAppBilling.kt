package com.prilelor.uvnative.presentation.ui.pricing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.syrania.library.network.utils.Resource
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.data.entity.payment.AcknowledgeResponse
import com.prilelor.uvnative.data.repository.inAppBilling.AckPurchaseScheduler
import com.prilelor.uvnative.data.repository.inAppBilling.IapOrderStore
import com.prilelor.uvnative.data.repository.inAppBilling.InAppBillingRemoteDatasource
import com.prilelor.uvnative.data.repository.profile.ProfileRepository
import io.soltarel.analytics.events.PaymentVerifyFailed
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull

/**
 * Returns `true` if this subscription offer has a pricing phase with a zero price
 * and recurrence mode `2`, which is treated as a free trial.
 */
fun ProductDetails.SubscriptionOfferDetails.hasFreeTrial(): Boolean {
    val phases = pricingPhases.pricingPhaseList
    if (phases.isEmpty()) return false
    return phases.any {
        it.priceAmountMicros == 0L && it.recurrenceMode == 2
    }
}

/**
 * Single shared instance, so the billing client, the connection state, the retry counter and the
 * set of in-flight tokens are shared by every caller.
 */
@Singleton
class InAppBilling @Inject constructor(
    @ApplicationContext private val context: Context,
    private val remoteDatasource: InAppBillingRemoteDatasource,
    private val analyticsHelper: AnalyticsHelper,
    private val profileRepository: ProfileRepository,
    internal val orderStore: IapOrderStore,
    val ackScheduler: AckPurchaseScheduler,
) : InAppBillingContract {

    /**
     * SupervisorJob keeps one failed handlePurchase or retry job from cancelling the other jobs
     * launched on this scope.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Tokens of purchases that handlePurchase is working on; each token is added when processing
     * starts and removed in the finally block, even when processing fails.
     */
    internal val processingTokens: MutableSet<String> = mutableSetOf()

    internal val purchaseStatus = MutableStateFlow<PurchaseStatus>(PurchaseStatus.Unspecified)
    override val state: StateFlow<PurchaseStatus> = purchaseStatus.asStateFlow()
    private val _billingReady = MutableStateFlow(false)
    /**
     * Despite its name, this publishes billing readiness: true after a successful setup, false
     * after a final setup failure or a disconnect.
     */
    override val purchases: StateFlow<Boolean> = _billingReady.asStateFlow()
    /**
     * Counts the setup retries of the current connection cycle; startBuy resets it to 0.
     */
    var retryCount = 0
    private val purchaseUpdateListener = PurchaseListener(this)
    /**
     * A var because a failed setup replaces it with a newly built client; every build attaches the
     * same purchaseUpdateListener, so purchase updates keep arriving after a rebuild.
     */
    private var billingClient = BillingClient.newBuilder(context)
        .setListener(purchaseUpdateListener)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .enableAutoServiceReconnection()
        .build()

    override fun startConnection() {
        // Clears any earlier error before a new connection attempt.
        purchaseStatus.value = PurchaseStatus.Unspecified
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    // The BillingClient is ready.
                    Log.d("InAppBilling", "BillingClient is ready.")
                    _billingReady.value = true
                    // Returning here skips the failure log below, which otherwise runs for both
                    // the retry branch and the final-failure branch.
                    return
                } else if (retryCount < 3) {
                    // Retry after a delay that grows with each attempt, on a freshly built client.
                    scope.launch {
                        // The delay uses the count before it is incremented, so retries wait 0 ms,
                        // 2000 ms and 4000 ms; the fourth failure finds retryCount at 3 and falls
                        // to the else branch.
                        delay(2000L * retryCount)
                        retryCount++
                        billingClient.endConnection()
                        billingClient = BillingClient.newBuilder(context)
                            .setListener(purchaseUpdateListener)
                            .enablePendingPurchases(
                                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
                            )
                            .enableAutoServiceReconnection()
                            .build()
                        startConnection()
                    }
                } else {
                    _billingReady.value = false
                    purchaseStatus.value = PurchaseStatus.Error(
                        "BillingClient setup failed, Try again please",
                        null
                    )
                }
                Log.e(
                    "InAppBilling",
                    "BillingClient setup failed(retry:$retryCount): ${billingResult.debugMessage}"
                )
            }

            // Only marks billing as not ready; no reconnect is started from here.
            override fun onBillingServiceDisconnected() {
                Log.w("InAppBilling", "BillingClient disconnected.")
                _billingReady.value = false
            }
        })
    }

    /**
     * Only resets the published status; the billing client and its connection are left as they
     * are.
     */
    override fun disconnect() {
        purchaseStatus.value = PurchaseStatus.Unspecified
    }

    /**
     * Every id is queried as a SUBS product. An empty list comes back when the client is not
     * ready, the id list is empty or the response code is not OK, so callers cannot tell these
     * cases apart.
     */
    override suspend fun queryProducts(productIds: List<String>): List<ProductDetails> {
        return withContext(Dispatchers.IO) {
            if (!billingClient.isReady) return@withContext listOf()
            if (productIds.isEmpty()) return@withContext listOf()
            val products = ArrayList<QueryProductDetailsParams.Product>()
            for (pid in productIds) {
                products.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(pid)
                        .setProductType(BillingClient.ProductType.SUBS).build()
                )

            }

            val queryParams = QueryProductDetailsParams
                .newBuilder()
                .setProductList(products)
                .build()
            val result = billingClient.queryProductDetails(queryParams)
            if (result.billingResult.responseCode == BillingResponseCode.OK) {
                return@withContext result.productDetailsList ?: listOf()
            }
            return@withContext listOf()
        }
    }

    override suspend fun startBuy(
        activity: Activity,
        startParams: StartBuyParams,
    ) {
        // Resetting the counter gives a later reconnect a full three retries again.
        retryCount = 0
        purchaseStatus.value = PurchaseStatus.Unspecified
        val productDetails = queryProduct(startParams.productId)
        // Null means the client was not ready or no product has this id; either way the flow ends
        // with an Error status and nothing is launched.
        if (productDetails == null) {
            purchaseStatus.value = PurchaseStatus.Error(
                "Failed to find any product with id=${startParams.productId} ",
                null
            )
            return
        }
        launchPurchaseFlow(activity, productDetails, startParams)
    }

    override fun onPurchaseAcknowledged(
        purchase: Purchase,
        response: AcknowledgeResponse?,
    ) {
        // A null token is rejected with IllegalArgumentException before any billing call is made.
        if (purchase.purchaseToken == null)
            throw IllegalArgumentException("Purchase token must be set")

        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken!!)
            .build()

        // The result arrives asynchronously. OK refreshes the premium state; any other code is
        // only logged and no status is published.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                profileRepository.updatePremiumState()
            } else {
                Log.w("InAppBilling", "Acknowledge failed: ${billingResult.debugMessage}")
            }
        }
    }

    private suspend fun launchPurchaseFlow(
        activity: Activity,
        productDetails: ProductDetails,
        startParams: StartBuyParams,
    ) {
        val productId = productDetails.productId
        val orderId = startParams.orderId
        val requestedBasePlanId = startParams.basePlanId
        if (productId.isNotBlank() && orderId.isNotBlank()) {
            orderStore.storage.putMmkvString(
                "iap_pending_order_by_product_$productId",
                orderId
            )
        }

        val subscriptionOfferDetails = productDetails.subscriptionOfferDetails.orEmpty()
        // Example with offers monthly/base, yearly/base and yearly/trial, basePlanId yearly and
        // serverOfferId trial: the filter keeps the two yearly offers and the offerId match picks
        // yearly/trial. An unknown basePlanId empties the filter, so all three offers become
        // candidates.
        val candidateOffers = if (requestedBasePlanId.isBlank()) {
            subscriptionOfferDetails
        } else {
            subscriptionOfferDetails.filter { it.basePlanId == requestedBasePlanId }
                .ifEmpty { subscriptionOfferDetails }
        }
        // This is true only when the filter matched nothing and the candidates fell back to every
        // offer.
        if (requestedBasePlanId.isNotBlank() && candidateOffers.none { it.basePlanId == requestedBasePlanId }) {
            Log.w(
                "InAppBilling",
                "basePlanId=$requestedBasePlanId not found on ${productDetails.productId}; using first available offer"
            )
        }
        // Without an offerId match the first candidate is used; with no offers at all, the token
        // is null and the params are built without an offer token.
        val selectedOffer = candidateOffers.firstOrNull { it.offerId == startParams.serverOfferId }
            ?: candidateOffers.firstOrNull()
        val resolvedOfferToken = selectedOffer?.offerToken

        val productDetailsParamsList =
            listOf(
                if (resolvedOfferToken != null) {
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails).apply {
                            // The offer token is set only for SUBS products.
                            if (productDetails.productType == BillingClient.ProductType.SUBS) {
                                setOfferToken(resolvedOfferToken)
                            }
                        }
                        .build()
                } else {
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                }
            )

        // Any existing non-pending subscription makes this purchase a replacement of that
        // subscription.
        val replacementRequest = resolveReplacement()
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList).apply {
                setObfuscatedAccountId(startParams.orderId)
                if (replacementRequest != null) {
                    val mode = replacementMode(
                        replacementRequest.purchase,
                        selectedOffer,
                        productDetails
                    )
                    val replaceParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(replacementRequest.token)
                        .setSubscriptionReplacementMode(mode)
                        .build()
                    setSubscriptionUpdateParams(replaceParams)
                }
            }
            .build()

        // Launch the billing flow
        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)

        // Only a failure to launch is handled here; the outcome of the purchase arrives later
        // through purchaseUpdateListener.
        if (billingResult.responseCode != BillingResponseCode.OK) {
            Log.e("InAppBilling", "Failed to launch purchase flow: ${billingResult.debugMessage}")
            purchaseStatus.value = PurchaseStatus.Error("Failed to launch purchase flow.", null)
        }
    }

    /**
     * Returns false only when billing is not ready within 15 s or Google rejects the
     * acknowledgement. A token that is not among the current SUBS purchases counts as done and
     * returns true, and an already acknowledged purchase only refreshes the premium state.
     */
    override suspend fun acknowledgeWithGoogle(purchaseToken: String): Boolean {
        // A timeout yields null, which ?: turns into not ready.
        val billingReady = withTimeoutOrNull(15_000) { awaitBillingReady() } ?: false
        if (!billingReady) {
            return false
        }

        val purchase = findPurchaseByToken(purchaseToken)
        if (purchase == null) {
            return true
        }

        if (purchase.isAcknowledged) {
            profileRepository.updatePremiumState()
            return true
        }

        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        // Bridges the acknowledge callback into the coroutine, resuming only while the caller is
        // still waiting.
        val result = suspendCancellableCoroutine<BillingResult> { continuation ->
            billingClient.acknowledgePurchase(
                acknowledgePurchaseParams,
                AcknowledgePurchaseResponseListener { billingResult ->
                    if (continuation.isActive) {
                        continuation.resume(billingResult)
                    }
                }
            )
        }

        // ITEM_ALREADY_OWNED counts as success alongside OK.
        val ok = result.responseCode == BillingResponseCode.OK ||
            result.responseCode == BillingResponseCode.ITEM_ALREADY_OWNED
        if (ok) {
            profileRepository.updatePremiumState()
        }
        return ok
    }

    /**
     * True when any offer has a zero-priced phase. This calls the file-level hasFreeTrial(offer),
     * not the extension, so the recurrence mode is not checked. Returns false when the product or
     * its offers cannot be loaded.
     */
    suspend fun isFreeTrialEligible(productId:String):Boolean{
        val productDetail = queryProduct(productId)?: return false
        val offerDetails = productDetail.subscriptionOfferDetails?: return false


        for (offer in offerDetails){
             Log.i("TrialData", "offer= ${offer.offerId}")
            val isTrialEligible = hasFreeTrial(offer)
            if (isTrialEligible){
                return true
            }
        }

        return  false
    }

    suspend fun getCurrencySymbol(productId: String): String? {
        val productDetail = queryProduct(productId) ?: return null
        val offerDetails = productDetail.subscriptionOfferDetails?.firstOrNull() ?: return null
        val basePlan = offerDetails.pricingPhases?.pricingPhaseList?.lastOrNull() ?: return null
        val formatted = basePlan.formattedPrice ?: return null
        // Strips digits, dots, commas and whitespace from the first offer's last-phase price, e.g.
        // "$9.99" gives "$" and "9,99 €" gives "€"; returns null when any piece is missing.
        return formatted.replace("[0-9.,\\s]+".toRegex(), "").trim()
    }

    /**
     * Looks up a single SUBS product. The response code is not checked, so a failed query yields
     * null only through a null or empty product list.
     */
    private suspend fun queryProduct(productId: String): ProductDetails? {
        if (!billingClient.isReady) {
            Log.e("InAppBilling", "BillingClient is not ready to query products.")
            return null
        }

        val products = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val queryParams = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()

        val productDetailsResult = billingClient.queryProductDetails(queryParams)
        return productDetailsResult.productDetailsList?.firstOrNull()
    }

    private suspend fun queryPurchases(): List<Purchase> {
        val queryParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        // A non-OK result becomes an empty list, so for resolveReplacement and findPurchaseByToken
        // a failed query looks the same as having no subscriptions.
        val result = suspendCancellableCoroutine<List<Purchase>> { continuation ->
            billingClient.queryPurchasesAsync(queryParams) { billingResult, purchases ->
                val safePurchases = if (billingResult.responseCode == BillingResponseCode.OK) {
                    purchases
                } else {
                    emptyList()
                }
                if (continuation.isActive) {
                    continuation.resume(safePurchases)
                }
            }
        }
        return result
    }

    private suspend fun replacementMode(
        oldPurchase: Purchase?,
        newOffer: ProductDetails.SubscriptionOfferDetails?,
        newProduct: ProductDetails,
    ): Int {
        // An offer with any zero-priced phase always gets CHARGE_FULL_PRICE, whatever the
        // durations are.
        if (newOffer != null && hasFreeTrial(newOffer)) {

                    return BillingFlowParams.SubscriptionUpdateParams.ReplacementMode
                        .CHARGE_FULL_PRICE
        }

        val newDurationMonths = getSubscriptionMonths(newOffer)
        val oldProductId = oldPurchase?.products?.firstOrNull().orEmpty()
        // The same product id reuses newProduct instead of querying again; a blank id leaves the
        // old duration at 0.
        val oldProductDetails = when {
            oldProductId.isBlank() -> null
            oldProductId == newProduct.productId -> newProduct
            else -> queryProduct(oldProductId)
        }
        // The old duration is the longest known base period among all of the old product's offers.
        val oldDurationMonths = oldProductDetails?.subscriptionOfferDetails
            ?.map { getSubscriptionMonths(it) }
            ?.filter { it > 0 }
            ?.maxOrNull()
            ?: 0

        // Example: old yearly (12) to new monthly (1) gives DEFERRED; monthly to yearly, equal
        // lengths, or any unknown duration (0) gives WITH_TIME_PRORATION.
        return if (newDurationMonths > 0 && oldDurationMonths > 0 && newDurationMonths < oldDurationMonths) {
            BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.DEFERRED
        } else {
            BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION
        }
    }

    private suspend fun resolveReplacement(): Replacement? {
        val purchases = queryPurchases()
        // Takes the first non-pending subscription; when there are several, only that first one is
        // replaced.
        val candidate = purchases.firstOrNull { purchase ->
            purchase.purchaseState != Purchase.PurchaseState.PENDING
        }
        if (candidate == null) return null
        val token = candidate.purchaseToken ?: return null
        return Replacement(token, candidate)
    }

    private suspend fun findPurchaseByToken(token: String): Purchase? =
        queryPurchases().firstOrNull { it.purchaseToken == token }

    private suspend fun awaitBillingReady(): Boolean {
        if (billingClient.isReady) {
            return true
        }
        startConnection()
        // A StateFlow never completes, so this suspends until readiness turns true;
        // acknowledgeWithGoogle limits the wait with a 15 s timeout.
        return _billingReady.filter { it }.firstOrNull() ?: false
    }

    fun handlePurchase(purchase: Purchase) {
        // Verifies the purchase with the server on the IO scope, then acknowledges it with Google.
        scope.launch {
            try {

                val purchaseToken = purchase.purchaseToken
                processingTokens.add(purchaseToken)

                var serverOrderId = purchase.accountIdentifiers?.obfuscatedAccountId
                    ?.takeIf { it.isNotBlank() }

                if (serverOrderId == null) {
                    val productId = purchase.products.firstOrNull()
                    if (!productId.isNullOrBlank()) {
                        serverOrderId = orderStore.storage.getMmkvString(
                            "iap_pending_order_by_product_$productId",
                            ""
                        )
                            ?.takeIf { it.isNotBlank() }
                    }

                }

                Log.d("InAppBilling", "Processing purchase for server order ID: $serverOrderId")

                // Without an order id the server step is skipped entirely.
                if (serverOrderId.isNullOrBlank()) {
                    Log.w(
                        "InAppBilling",
                        "No server order id for purchase; acknowledging with Google only."
                    )
                    onPurchaseAcknowledged(purchase, null)
                    return@launch
                }

                // Saved under the token before the server call and cleared only after a Success or
                // a 400, so any other error leaves it in orderStore.
                orderStore.saveOrderId(purchaseToken, serverOrderId)
                val result = remoteDatasource.acknowledge(serverOrderId, purchaseToken)
                if (result is Resource.Success) {
                    // A Success with null data throws; the finally block still removes the token
                    // from processingTokens.
                    val data = result.data ?: throw IllegalArgumentException("Required value was null.")

                    orderStore.clearOrder(purchase.purchaseToken)
                    onPurchaseAcknowledged(purchase, data)
                }

                if (result is Resource.Error) {
                    val errorMessage = result.message.orEmpty()
                    // A 400 is taken to mean the server has already handled this purchase.
                    if (result.code == 400) {
                        // Purchase has been already processed so ack purchase with Google
                        Log.w(
                            "InAppBilling",
                            "Server said purchase was already processed. Acknowledging with Google anyway."
                        )
                        orderStore.clearOrder(purchase.purchaseToken)
                        onPurchaseAcknowledged(purchase, null)
                    } else {
                        // Server failed to acknowledge, reason is some other than 400
                        analyticsHelper.trackEvent(PaymentVerifyFailed(errorMessage))
                        // ServerError carries the purchase, and no Google acknowledgement happens
                        // in this branch.
                        purchaseStatus.value = PurchaseStatus.ServerError(purchase)
                    }
                }
            } finally {
                processingTokens.remove(purchase.purchaseToken)
            }
        }
    }

    /**
     * The old purchase token plus that purchase, used to build SubscriptionUpdateParams and to
     * pick the replacement mode.
     */
    data class Replacement(val token: String, val purchase: Purchase?)

    companion object {
        // Length in months of the recurring (base) phase of an offer, 0 if unknown.
        private fun getSubscriptionMonths(
            offerDetails: ProductDetails.SubscriptionOfferDetails?,
        ): Int {
            // Reads the ISO 8601 billingPeriod of the last infinitely recurring phase: P1Y gives
            // 12, P1Y6M gives 18, P6M gives 6, and week or day periods such as P1W give 0.
            if (offerDetails == null) return 0
            val phases = offerDetails.pricingPhases?.pricingPhaseList ?: return 0
            val finalPhase = phases.lastOrNull {
                it.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING
            } ?: return 0
            val period = finalPhase.billingPeriod ?: return 0
            val years = Regex("(\\d+)Y").find(period)?.groupValues?.get(1)?.toIntOrNull() ?: 0
            val months = Regex("(\\d+)M").find(period)?.groupValues?.get(1)?.toIntOrNull() ?: 0
            return years * 12 + months
        }
    }

}

// True when the offer contains a free pricing phase.
@JvmName("hasFreePricingPhase")
internal fun hasFreeTrial(offer: ProductDetails.SubscriptionOfferDetails): Boolean =
    offer.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L }
