/*
 * Defines three shared cubic Bézier easings. Each pair of arguments is one control point between
 * the fixed ends (0,0) and (1,1).
 */
package com.syrania.designtokens

import androidx.compose.animation.core.CubicBezierEasing

object SyraniaMotion {

    // ── Easing Curves ─────────────────────────────────────────────────

    val EaseOut = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)

    val EaseInOut = CubicBezierEasing(0.16f, 1f, 0.3f, 1f)

    val EaseDecel = CubicBezierEasing(0.2f, 0f, 0f, 1f)
}
