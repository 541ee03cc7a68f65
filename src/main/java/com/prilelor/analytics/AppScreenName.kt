/*
 * Names screens for analytics either from a fixed SyraniaScreen or from a paywall name.
 */
package com.prilelor.analytics

import io.soltarel.analytics.events.SyraniaScreen

sealed interface AppScreenName {

    val name: String

    data class Screen(val screen: SyraniaScreen) : AppScreenName {
        override val name: String = screen.screenName
    }

    data class DynamicPaywall(val paywallName: String) : AppScreenName {
        /**
         * A paywallName of "annual" gives the name "paywall_annual".
         */
        override val name: String = "paywall_$paywallName"
    }
}
