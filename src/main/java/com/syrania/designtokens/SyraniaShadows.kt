/*
 * Provides four fixed shadow colors. The first two share one value and the last two share another,
 * so editing one leaves its twin unchanged.
 */
package com.syrania.designtokens

import androidx.compose.ui.graphics.Color

object SyraniaShadows {
    val cardShadow = Color(0x1A000000)        // 10% black
    val modalShadow = Color(0x1A000000)       // 10% black
    val directionalArrowShadow = Color(0x26161C1F) // 15% #161C1F
    val searchShadow = Color(0x26161C1F)      // 15% #161C1F

}
