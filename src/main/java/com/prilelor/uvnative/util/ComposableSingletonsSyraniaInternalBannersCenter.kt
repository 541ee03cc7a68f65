/*
 * Holds three shared composable lambda instances, each built from SplashContentLambda with its own
 * int argument and fixed key.
 */
package com.prilelor.uvnative.util

import androidx.compose.runtime.internal.composableLambdaInstance
import com.prilelor.uvnative.presentation.ui.splash.SplashContentLambda

/**
 * Cached composable lambdas for the internal banners center.
 */
val internalBannerContent1 = composableLambdaInstance(
    key = 1657567655,
    tracked = false,
    block = SplashContentLambda(13),
)

/**
 * Like its neighbours, this holder is created once at class load and is shared by all callers.
 */
val internalBannerContent2 = composableLambdaInstance(
    key = -1563610481,
    tracked = false,
    block = SplashContentLambda(14),
)

val internalBannerContent3 = composableLambdaInstance(
    key = 1449797973,
    tracked = false,
    block = SplashContentLambda(15),
)
