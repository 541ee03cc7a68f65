/*
 * Loads the plans and runs a purchase, keeping all screen data in one PlansState. getPlans fetches
 * the list, fills prices from Play through withPlayPrices, selects a plan and starts the offer
 * countdown. createOrder gets a server order and hands it to InAppBilling, whose status flow then
 * arrives at onPurchaseStatus. Three collectors started in init keep trial eligibility, premium
 * state and purchase status current for the ViewModel's life, and rsyncWithServer resends a failed
 * purchase and refreshes the profile.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.oblenor.library.network.utils.LoginManager
import com.syrania.library.network.utils.Resource
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.data.entity.pricing.PageItemTitle
import com.prilelor.uvnative.data.entity.pricing.PageProperties
import com.prilelor.uvnative.data.entity.pricing.Plan
import com.prilelor.uvnative.data.entity.pricing.PlansResponse
import com.prilelor.uvnative.data.entity.profile.SubscriptionState
import com.prilelor.uvnative.data.remote.dto.pricing.PlansResponseDto
import com.prilelor.uvnative.data.remote.dto.pricing.toPlan
import com.prilelor.uvnative.data.repository.inAppBilling.InAppBillingRemoteDatasource
import com.prilelor.uvnative.data.repository.profile.ProfileRepository
import com.prilelor.uvnative.data.repository.splash.ContextRepository
import com.prilelor.uvnative.util.PriceCalculation
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Plans list and purchase flow: plans come from GET /plans/, prices from Play product details
 * when billing has them, an order from POST /play/iap/orders before Play's purchase flow starts.
 * Premium is only ever read from the server profile.
 */
@HiltViewModel
class PlansViewModel @Inject constructor(
    private val inAppBilling: InAppBilling,
    private val remoteDatasource: InAppBillingRemoteDatasource,
    private val trialRepository: TrialRepository,
    private val profileRepository: ProfileRepository,
    val contextRepository: ContextRepository,
    val loginManager: LoginManager,
    val analyticsHelper: AnalyticsHelper,
) : ViewModel() {

    /**
     * The screen writes copies into this directly (payLoading, rePay, dismissed sheets).
     */
    val uiState: MutableState<PlansState> = mutableStateOf(
        PlansState(
            isLoading = true,
            data = PlansResponse(emptyList(), null),
            error = "",
            selectedItem = null,
            trialPlanId = null,
            privacyUrl = null,
            termsUrl = null,
            payLoading = false,
            payError = "",
            alreadyPremium = false,
            failedPurchase = null,
            successPurchase = null,
            failedRetryCount = 0,
            rePay = false,
            isTrialEligible = trialRepository.state.value.isEligible,
            trialCurrency = trialRepository.state.value.currency,
            shouldShowFixInPlayStoreBottomSheet = false,
            isPaymentVerificationPending = false
        )
    )
    /**
     * The same object as uiState, handed out as read-only State.
     */
    val state: State<PlansState> = uiState

    /**
     * The single countdown job; startOfferTimer cancels it before starting a new one, so repeated
     * getPlans calls do not leave two timers running.
     */
    private var timerJob: Job? = null

    init {
        // Only the cached configuration is read. A blank trial SKU becomes null, and with no
        // cached configuration all three fields stay null.
        val config = contextRepository.loadCachedConfig()
        uiState.value = uiState.value.copy(
            trialPlanId = config?.trialInfo?.playStoreSkuId?.takeIf { it.isNotBlank() },
            privacyUrl = config?.privacyPolicyUrl,
            termsUrl = config?.termOfServiceUrl
        )
        // The connection is started before getPlans, whose withPlayPrices waits up to five seconds
        // for billing to be ready.
        inAppBilling.startConnection()
        viewModelScope.launch {
            // Trial eligibility and currency are copied into the state on every emission; the
            // initial values above came from the same flow's current value.
            trialRepository.state.collect { trial ->
                uiState.value = uiState.value.copy(
                    isTrialEligible = trial.isEligible,
                    trialCurrency = trial.currency
                )
            }
        }
        viewModelScope.launch {
            // A null profile counts as not premium.
            profileRepository.profile.collect { profile ->
                uiState.value = uiState.value.copy(alreadyPremium = profile?.isPremium == true)
            }
        }
        viewModelScope.launch {
            // Each billing status goes to onPurchaseStatus; Unspecified changes nothing.
            inAppBilling.state.collect { status -> onPurchaseStatus(status) }
        }
        getPlans()
    }

    fun getPlans() {
        // Clears any earlier error and shows loading, so a retry from the error page returns to
        // the spinner before the new result.
        uiState.value = uiState.value.copy(isLoading = true, error = "")
        viewModelScope.launch {
            when (val result = remoteDatasource.getPlans()) {
                is Resource.Success -> {
                    // The cast assumes a Success carries a PlansResponseDto; a missing plans list
                    // is treated as empty.
                    val dto = result.data as PlansResponseDto
                    // Prices are filled first and the list is then sorted by index, so screen
                    // order follows the server's index, not the response order.
                    val plans = withPlayPrices(dto.plans.orEmpty().map { it.toPlan() })
                        .sortedBy { it.index }
                    // The server's default plan starts selected, else the first one.
                    val selected = plans.firstOrNull { it.isDefault } ?: plans.firstOrNull()
                    // A missing title or item content becomes an empty string, and a missing item
                    // index becomes 0.
                    val pageProperties = dto.pageProperties?.let { page ->
                        PageProperties(
                            page.title.orEmpty(),
                            page.items.orEmpty().map { PageItemTitle(it.content.orEmpty(), it.index ?: 0) }
                        )
                    }
                    // Exactly the plan whose id matches the selection gets isSelect, and
                    // selectedItem is a copy of it with isSelect set.
                    uiState.value = uiState.value.copy(
                        isLoading = false,
                        error = "",
                        data = PlansResponse(
                            plans.map { it.copy(isSelect = it.id == selected?.id) },
                            pageProperties
                        ),
                        selectedItem = selected?.copy(isSelect = true)
                    )
                    // Started only after the new plans are in state, because the timer reads them
                    // from uiState.
                    startOfferTimer()
                }

                is Resource.Error -> {
                    // A missing message becomes an empty string.
                    uiState.value = uiState.value.copy(isLoading = false, error = result.message.orEmpty())
                }

                is Resource.Loading -> Unit
            }
        }
    }

    fun selectPlan(plan: Plan) {
        // The state is read once and written as one copy, so the list flags and selectedItem
        // change together.
        val current = uiState.value
        uiState.value = current.copy(
            data = current.data.copy(plans = current.data.plans.map { it.copy(isSelect = it.id == plan.id) }),
            selectedItem = plan.copy(isSelect = true)
        )
    }

    /**
     * Creates the server order for the plan, then starts Play's purchase flow with its id. The
     * outcome arrives through the billing status flow.
     */
    fun createOrder(plan: Plan, activity: Activity) {
        viewModelScope.launch {
            // The server order is requested with the plan's planDetailsId.
            when (val result = remoteDatasource.createInvoice(plan.planDetailsId)) {
                is Resource.Success -> {
                    // requireNotNull throws if a Success carries no data.
                    val order = requireNotNull(result.data)
                    // The server's productId wins unless blank, in which case the plan's
                    // googleProductId is used; basePlanId always comes from the plan.
                    inAppBilling.startBuy(
                        activity,
                        StartBuyParams(
                            orderId = order.orderId,
                            productId = order.productId.ifBlank { plan.googleProductId },
                            serverOfferId = order.offerId,
                            basePlanId = plan.playBasePlanId
                        )
                    )
                }

                is Resource.Error -> {
                    // On failure the spinner stops, the message shows under the button and Play's
                    // purchase flow is not started.
                    uiState.value = uiState.value.copy(payLoading = false, payError = result.message.orEmpty())
                }

                is Resource.Loading -> Unit
            }
        }
    }

    /**
     * Sends a purchase the server could not verify to the server again, and refreshes the
     * profile so a verified purchase shows as premium.
     */
    fun rsyncWithServer() {
        // Read before the copy below, which leaves failedPurchase as it is.
        val purchase = uiState.value.failedPurchase
        // The sheet closes and the retry count rises by one on every call, even when no failed
        // purchase is stored.
        uiState.value = uiState.value.copy(
            isPaymentVerificationPending = false,
            failedRetryCount = uiState.value.failedRetryCount + 1
        )
        if (purchase != null) {
            // Resent only when an earlier status stored a purchase.
            inAppBilling.handlePurchase(purchase)
        }
        // The profile refresh runs in every case; a verified purchase then reaches alreadyPremium
        // through the profile collector in init.
        profileRepository.updatePremiumState()
    }

    private fun onPurchaseStatus(status: PurchaseStatus) {
        when (status) {
            PurchaseStatus.Unspecified -> Unit
            PurchaseStatus.Pending -> {
                // Pending stops the spinner and opens the verification sheet without storing a
                // purchase.
                uiState.value = uiState.value.copy(payLoading = false, isPaymentVerificationPending = true)
            }

            is PurchaseStatus.Success -> {
                // Success clears any error and refreshes the profile, since premium is read only
                // from there.
                uiState.value = uiState.value.copy(payLoading = false, payError = "", successPurchase = status.purchase)
                profileRepository.updatePremiumState()
            }

            is PurchaseStatus.ServerError -> {
                // The purchase is stored so rsyncWithServer can send it again from the
                // verification sheet.
                uiState.value = uiState.value.copy(
                    payLoading = false,
                    failedPurchase = status.purchase,
                    isPaymentVerificationPending = true
                )
            }

            is PurchaseStatus.Cancelled -> {
                // A cancelled purchase clears the error and opens no sheet.
                uiState.value = uiState.value.copy(payLoading = false, payError = "")
            }

            is PurchaseStatus.Error -> {
                // A subscription on hold or with a payment problem is fixed in the Play Store,
                // not bought again.
                val onHold = profileRepository.profile.value?.subscription?.state.let {
                    // A null profile, subscription or state compares unequal to both values, so
                    // onHold is false; PAYMENT_ISSUE or BILLING_ISSUE gives true and opens the
                    // on-hold sheet.
                    it == SubscriptionState.PAYMENT_ISSUE || it == SubscriptionState.BILLING_ISSUE
                }
                // The message and the purchase are kept whether or not the sheet opens.
                uiState.value = uiState.value.copy(
                    payLoading = false,
                    payError = status.message,
                    failedPurchase = status.purchase,
                    shouldShowFixInPlayStoreBottomSheet = onHold
                )
            }
        }
    }

    /**
     * Fills the price texts of each plan from its Play product details (micros, in the store's
     * currency); a plan Play does not know keeps the server's fallback prices.
     */
    private suspend fun withPlayPrices(plans: List<Plan>): List<Plan> {
        // Returns at once for an empty list, so no time is spent waiting for billing.
        if (plans.isEmpty()) return plans
        // Waits a short while for billing; without it the fallback prices are shown.
        val ready = inAppBilling.purchases.value ||
            withTimeoutOrNull(5_000) { inAppBilling.purchases.filter { it }.first() } == true
        // Only trimmed, non-blank, distinct ids are queried; for example " a", "a" and "" give the
        // single id "a".
        val details = if (ready) {
            inAppBilling.queryProducts(plans.map { it.googleProductId.trim() }.filter { it.isNotBlank() }.distinct())
        } else {
            emptyList()
        }
        return plans.map { plan ->
            val detail = details.find { it.productId == plan.googleProductId.trim() }
            val offers: List<ProductDetails.SubscriptionOfferDetails> = detail?.subscriptionOfferDetails.orEmpty()
            // The offer whose basePlanId matches the plan is preferred, else the first offer of
            // the product.
            val offer = offers.find { it.basePlanId == plan.playBasePlanId } ?: offers.firstOrNull()
            val phases = offer?.pricingPhases?.pricingPhaseList
            // The phase that recurs indefinitely is chosen, else the last phase of the offer.
            val phase = phases?.find { it.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING }
                ?: phases?.lastOrNull()
            // Micros divide by one million, so 59_990_000 becomes 59.99; without a phase the
            // plan's fallbackTotalPrice is used.
            val total = phase?.let { it.priceAmountMicros / 1_000_000.0 } ?: plan.fallbackTotalPrice
            val currency = phase?.priceCurrencyCode ?: plan.uiCurrencyCode
            val months = PriceCalculation.d(plan.durationCount, plan.durationType)
            // When months is at most 1, the main price is the Play formatted price itself; longer
            // plans get PriceCalculation.a of total, months and currency, and show the total as
            // subPriceText.
            val perMonth = if (months <= 1) {
                phase?.formattedPrice ?: plan.fallbackDisplayPrice
            } else {
                PriceCalculation.a(total, months, currency)
            }
            val totalText = phase?.formattedPrice ?: plan.fallbackDisplayPrice
            plan.copy(
                mainPriceText = perMonth,
                mainPriceAmount = perMonth,
                subPriceText = if (months > 1) totalText else null,
                originalUiPrice = PriceCalculation.b(total, plan.savePercentage, currency),
                discountTag = if (plan.savePercentage > 0) {
                    // A null prefix is dropped, so 40 gives "40%", and a prefix of "Save" gives
                    // "Save 40%"; with no saving the tag is null.
                    listOfNotNull(plan.savePercentagePrefixText, "${plan.savePercentage}%").joinToString(" ")
                } else {
                    null
                },
                totalPrice = totalText,
                uiCurrencyCode = currency
            )
        }
    }

    /**
     * Counts down the remaining time of the plans that carry a special offer, once a second.
     */
    private fun startOfferTimer() {
        timerJob?.cancel()
        // With no plan carrying a special offer, no timer is started, and any earlier timer stays
        // cancelled.
        if (uiState.value.data.plans.none { it.specialOffer != null }) return
        timerJob = viewModelScope.launch {
            while (isActive) {
                // Read once per tick, so every plan in this tick counts down from the same moment.
                val now = System.currentTimeMillis()
                val current = uiState.value
                val plans = current.data.plans.map { plan ->
                    val offer = plan.specialOffer ?: return@map plan
                    plan.copy(specialOffer = offer.copy(humanReadableRemainingTime = remaining(offer.endTime - now)))
                }
                uiState.value = current.copy(
                    data = current.data.copy(plans = plans),
                    selectedItem = current.selectedItem?.let { selected -> plans.firstOrNull { it.id == selected.id } ?: selected }
                )
                // Stops once every offer's end time has passed; a plan without an offer counts as
                // ended because its end time is taken as 0.
                if (plans.all { (it.specialOffer?.endTime ?: 0L) <= now }) break
                // One tick per second.
                delay(1000)
            }
        }
    }

    private fun remaining(millis: Long): String {
        // A negative remainder is clamped to zero, so an expired offer shows "00 : 00 : 00".
        val left = millis.coerceAtLeast(0L)
        // Hours are not wrapped, so 90_061_000 ms gives 25 hours, 1 minute and 1 second, shown as
        // "25 : 01 : 01".
        val hrs = TimeUnit.MILLISECONDS.toHours(left)
        val min = TimeUnit.MILLISECONDS.toMinutes(left) % 60
        val sec = TimeUnit.MILLISECONDS.toSeconds(left) % 60
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        return String.format(Locale.ENGLISH, "%02d : %02d : %02d", hrs, min, sec)
    }
}
