/*
 * Groups four fill colours and a background colour that style one home animation.
 */
package com.prilelor.uvnative.presentation.ui.home.home

import androidx.compose.ui.graphics.Color

data class HomeAnimationPalette(
    val fill1: Color,
    val fill2: Color,
    val fill3: Color,
    val fill4: Color,
    val background: Color,
)
