/*
 * Defines six top-level composable lambda holders, each with a fixed group key and a distinct int
 * argument: two wrap FeatureListPaywallLambda and four wrap SplashContentLambda.
 */
package com.prilelor.uvnative.util

import androidx.compose.runtime.internal.composableLambdaInstance
import com.prilelor.uvnative.presentation.ui.paywall.featurelist_paywall.FeatureListPaywallLambda
import com.prilelor.uvnative.presentation.ui.splash.SplashContentLambda

/**
 * Top-level vals are created once, when this file's class is loaded, so every caller shares the
 * same instance.
 */
val logcatContent1 = composableLambdaInstance(
    key = -291159060,
    tracked = false,
    block = FeatureListPaywallLambda(20),
)

val logcatContent2 = composableLambdaInstance(
    key = 73539621,
    tracked = false,
    block = FeatureListPaywallLambda(21),
)

/**
 * The SplashContentLambda arguments here run from 16 to 19, next to the 13 to 15 used by the
 * banner holders.
 */
val logcatContent3 = composableLambdaInstance(
    key = -1823800353,
    tracked = false,
    block = SplashContentLambda(16),
)

val logcatContent4 = composableLambdaInstance(
    key = -1891511658,
    tracked = false,
    block = SplashContentLambda(17),
)

val logcatContent5 = composableLambdaInstance(
    key = 580268375,
    tracked = false,
    block = SplashContentLambda(18),
)

val logcatContent6 = composableLambdaInstance(
    key = -1242918888,
    tracked = false,
    block = SplashContentLambda(19),
)
