package com.prilelor.uvnative.presentation.ui.paywall

/**
 * The paywall kinds the "type" route argument and the /paywalls query name. toString gives value,
 * which is the form Retrofit puts in the query.
 */
sealed class PaywallTypes(val value: String) {
    data object Dynamic : PaywallTypes("dynamic")

    data object FeatureList : PaywallTypes("feature_list")

    data object Rated : PaywallTypes("rated")

    override fun toString(): String = value

    companion object {
        val all: List<PaywallTypes>
            get() = listOf(Dynamic, FeatureList, Rated)
    }
}
