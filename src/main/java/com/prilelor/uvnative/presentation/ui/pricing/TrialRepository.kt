/*
 * Keeps free-trial eligibility and the trial currency symbol as a StateFlow, seeded from cached
 * preferences and updated by refresh. refresh starts two independent GlobalScope coroutines. One
 * checks eligibility through InAppBilling for the plan ID stored under TRIAL_PLAN_ID, and the
 * other fetches that plan's currency symbol. Each coroutine writes its result to preferences and
 * to the flow. Being a singleton, the flow is shared by every collector.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import javax.inject.Inject
import android.util.Log
import com.syrania.library.network.storage.NewStorageService
import javax.inject.Singleton
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Singleton
class TrialRepository @Inject constructor(
    private val inAppBilling: InAppBilling,
    private val storage: NewStorageService
) {
    /**
     * Before any refresh result arrives, eligibility defaults to true and the currency to "$" when
     * nothing is cached.
     */
    private val _state = MutableStateFlow(
        Trial(
            isEligible = storage.prefs.getBoolean(
                "TRIAL_IS_ELIGIBLE",
                true // DEFAULT true initially
            ),
            currency = storage.prefs.getString(
                "TRIAL_CURRENCY",
                "$"
            ) ?: "$"
        )
    )
    val state = _state.asStateFlow()

    @OptIn(DelicateCoroutinesApi::class)
    fun refresh() {
        GlobalScope.launch {
            updateEligibility()
        }
        GlobalScope.launch {
            updateCurrency()
        }
    }

    private suspend fun updateCurrency() {
        inAppBilling.getCurrencySymbol(
            storage.getMmkvString("TRIAL_PLAN_ID", "") ?: ""
        ).let { currency ->
            if (currency != null) {
                storage.putPrefString(
                    "TRIAL_CURRENCY",
                    currency
                )
                Log.i(TAG, "currency= $currency")
                _state.value = _state.value.copy(currency = currency)
            }
        }
    }

    private suspend fun updateEligibility() {
        val planId = (storage.getMmkvString("TRIAL_PLAN_ID", "") ?: "")
        val sub = (storage.getMmkvBoolean(
            "TRIAL_IS_ACTIVE",
            false
        ))
        // With no plan ID or the active flag off, eligibility becomes false without calling
        // billing. This false is not saved to preferences, so a fresh instance starts from the
        // last cached value again.
        if (planId.isEmpty() || !sub) {
            (_state.value).copy(
                isEligible = false
            ).let { trial ->
                _state.value = trial
            }
            return
        }

        val eligible = (
                inAppBilling.isFreeTrialEligible(
                    storage.getMmkvString("TRIAL_PLAN_ID", "") ?: ""
                )
                )

        storage.putPrefBoolean(
            "TRIAL_IS_ELIGIBLE",
            eligible
        )
        Log.i(TAG, "isEligible= $eligible")
        _state.value = _state.value.copy(isEligible = eligible)
    }

    private companion object {
        const val TAG = "TrialData"
    }
}
