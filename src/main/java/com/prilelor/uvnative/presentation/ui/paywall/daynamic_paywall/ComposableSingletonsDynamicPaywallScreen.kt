/*
 * Holds a composable lambda in an object so every caller shares one instance.
 */
package com.prilelor.uvnative.presentation.ui.paywall.daynamic_paywall

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Composable singletons for DynamicPaywallScreen
 */
object ComposableSingletonsDynamicPaywallScreen {

    @JvmField
    val dynamicPaywallLambda = ComposableLambdaImpl(-646190973, kotlinx.serialization.a_2(1), false)
}
