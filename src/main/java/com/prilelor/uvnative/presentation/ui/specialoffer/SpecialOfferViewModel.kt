/*
 * Loads the app config (cached copy first, otherwise every emission of the repository flow), and
 * when it holds a special offer with a plan, waits for the billing connection, queries the plan's
 * product, derives display prices through PriceCalculation and publishes the priced offer into
 * Compose state. A separate coroutine counts down the offer's remaining seconds into the timer
 * string. Creation tracks the show event and starts the load, and Retry runs the same load again.
 * The billing work runs on Dispatchers.IO while the timer runs in viewModelScope's default
 * context, and both write the shared _state.
 */
package com.prilelor.uvnative.presentation.ui.specialoffer

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.syrania.library.network.utils.Resource
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.data.entity.pricing.Plan
import com.prilelor.uvnative.data.entity.splash.AppConfigResponse
import com.prilelor.uvnative.data.repository.splash.ContextRepository
import com.prilelor.uvnative.presentation.ui.pricing.InAppBilling
import com.prilelor.uvnative.util.PriceCalculation
import dagger.hilt.android.lifecycle.HiltViewModel
import io.soltarel.analytics.events.SpecialOfferShow
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class SpecialOfferViewModel @Inject constructor(
    private val contextRepository: ContextRepository,
    private val billingManager: InAppBilling,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {

    /**
     * Each update copies this value, so fields not named in a copy, such as the timer string
     * during a price update, are kept.
     */
    private val _state = mutableStateOf(SpecialOfferState(timerCounterState = "", data = null, error = "", isLoading = false))
    val state: State<SpecialOfferState> = _state

    /**
     * Holds the running countdown so that starting a new one or finding no offer cancels the old
     * one first, leaving at most one timer running.
     */
    private var timerJob: Job? = null

    init {
        analyticsHelper.trackEvent(SpecialOfferShow)
        loadContext()
    }

    internal fun onEvent(event: SpecialOfferEvent) {
        when (event) {
            SpecialOfferEvent.Retry -> loadContext()
        }
    }

    private fun loadContext() {
        // The loading flag is set on the caller's thread before the background work starts, so the
        // UI sees it at once.
        _state.value = _state.value.copy(isLoading = true)
        viewModelScope.launch(Dispatchers.IO) {
            val cachedConfig = contextRepository.loadCachedConfig()
            if (cachedConfig != null) {
                processConfigResult(Resource.Success(cachedConfig, null))
            } else {
                // Collection continues for every emission, so each Success queries billing again
                // and restarts the timer, while Loading emissions change nothing.
                contextRepository.getAppConfigFlow().collect { result ->
                    processConfigResult(result)
                }
            }
        }
    }

    private suspend fun processConfigResult(result: com.syrania.library.network.utils.Resource<AppConfigResponse>) {
        when (result) {
            is com.syrania.library.network.utils.Resource.Success -> {
                // A Success without data throws here, inside the launched coroutine.
                val config = requireNotNull(result.data)
                val offer = config.specialOffer
                
                val plan = offer?.plan
                if (offer != null && plan != null) {
                    val playKit = billingManager

                    // When the flag is false, the code starts the connection and suspends until
                    // the flow emits true; if it never does, this coroutine stays suspended.
                    if (!playKit.purchases.value) {
                        Log.d("GoogleBilling", "Billing NOT ready. Starting connection...")

                        playKit.startConnection()
                        playKit.purchases.filter { it }.first()

                        Log.d("GoogleBilling","Connection established!")
                    }

                    // The id is trimmed so stray whitespace does not stop the exact productId
                    // match below.
                    val skuToQuery = plan.googleProductId.trim()
                    val freshDetails = playKit.queryProducts(listOf(skuToQuery))
                    val matchedDetail = freshDetails.find { it.productId == skuToQuery }

                    Log.d("GoogleBilling", "SKU queried: $skuToQuery")
                    Log.d("GoogleBilling", "Result size: ${freshDetails.size}")

                    if (matchedDetail == null) Log.e("GoogleBilling", "Could NOT find details for this SKU!")

                    val durationType = plan.durationType
                    val savePercentage = plan.savePercentage
                    // Starts as the plan's fallback text and is replaced by the billing
                    // formattedPrice only when a pricing phase is found.
                    var pricePerMonth = plan.fallbackDisplayPrice
                    val monthDivisor = PriceCalculation.d(plan.durationCount, durationType)
                    // These defaults remain when no pricing phase exists, giving a total of 0.0 in
                    // USD.
                    var currencySymbol = "USD"
                    var totalPriceValue = 0.0

                    if (matchedDetail != null) {
                        val offers: List<ProductDetails.SubscriptionOfferDetails> = matchedDetail.subscriptionOfferDetails ?: emptyList()

                        // The offer whose basePlanId equals the plan's is preferred, then the
                        // first offer; an empty list gives null phases and a zero price.
                        val bestOffer: ProductDetails.SubscriptionOfferDetails? = offers.find { it.basePlanId == plan.playBasePlanId } ?: offers.firstOrNull()

                        val phases = bestOffer?.pricingPhases?.pricingPhaseList

                        // Prefer the infinitely recurring phase, otherwise take the last one
                        val finalPricingPhase = phases?.find { it.recurrenceMode == 1 } ?: phases?.lastOrNull()

                        // Play Billing prices are given in micros
                        val rawPrice = finalPricingPhase?.priceAmountMicros ?: 0L
                        // For example, 4990000 micros gives 4.99.
                        totalPriceValue = rawPrice / 1000000.0
                        currencySymbol = finalPricingPhase?.priceCurrencyCode ?: "USD"
                        pricePerMonth = finalPricingPhase?.formattedPrice ?: pricePerMonth
                    } else {
                        // Without a matched product, the plan's fallback total feeds the same
                        // calculations.
                        totalPriceValue = plan.fallbackTotalPrice.toDouble()
                    }

                    var finalDisplayPrice = PriceCalculation.a(totalPriceValue.toDouble(), monthDivisor, currencySymbol)
                    val subPrice = PriceCalculation.b(totalPriceValue.toDouble(), savePercentage, currencySymbol)

                    // With a divisor of 1 or less, the formatted price is shown as the main price
                    // and becomes, for example, "$4.99 /month"; otherwise the computed price gets
                    // the suffix.
                    if (monthDivisor <= 1) {
                        finalDisplayPrice = pricePerMonth
                        pricePerMonth = "$pricePerMonth /month"
                    } else {
                        pricePerMonth = "$finalDisplayPrice /month"
                    }

                    val planWithPrice : Plan = plan.copy(mainPriceAmount = finalDisplayPrice, subPriceText = subPrice, displayPricePerDuration = pricePerMonth)
                    _state.value = _state.value.copy(data = offer.copy(plan = planWithPrice), error = "", isLoading = false)
                } else {
                    // A missing offer or plan clears the data and shows a zero timer; an offer
                    // without a plan still restarts the timer below.
                    timerJob?.cancel()
                    _state.value = SpecialOfferState(
                        timerCounterState = "00 : 00 : 00",
                        data = null,
                        error = "",
                        isLoading = false
                    )
                }

                offer?.let { startTimer(it.remainingSeconds) }
            }
            is com.syrania.library.network.utils.Resource.Error -> {
                // An error keeps any data and timer already shown.
                _state.value = _state.value.copy(error = result.message ?: "", isLoading = false)
            }
            is com.syrania.library.network.utils.Resource.Loading -> Unit
        }
    }

    /**
     * Time left is measured from the start time on the wall clock rather than by counting ticks,
     * so late delays do not add up to drift.
     */
    private fun startTimer(remainingSeconds: Long) {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            val totalMillis = remainingSeconds * 1000
            val startTime = System.currentTimeMillis()

            while (isActive) {
                val currentElapsed = System.currentTimeMillis() - startTime
                val timeLeft = totalMillis - currentElapsed
                
                // A zero or negative number of remaining seconds shows zeros on the first pass and
                // ends the loop.
                if (timeLeft <= 0) {
                    _state.value = _state.value.copy(timerCounterState = "00 : 00 : 00")
                    break
                }
                
                // Hours do not wrap at 24, so 3725 seconds shows "01 : 02 : 05" and 90000 seconds
                // shows 25 hours.
                val hrs = TimeUnit.MILLISECONDS.toHours(timeLeft)
                val min = TimeUnit.MILLISECONDS.toMinutes(timeLeft) - TimeUnit.HOURS.toMinutes(hrs)
                val sec = TimeUnit.MILLISECONDS.toSeconds(timeLeft) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeLeft))
                
                _state.value = _state.value.copy(
                    timerCounterState = String.format(Locale.ENGLISH, "%02d : %02d : %02d", hrs, min, sec)
                )
                
                // The delay is cancellable, so cancelling timerJob ends the loop here.
                delay(1000)
            }
        }
    }
}
