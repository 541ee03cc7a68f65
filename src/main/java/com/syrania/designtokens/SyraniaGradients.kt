/*
 * Supplies fixed gradient brushes whose endpoints are fractions of the drawn area instead of
 * pixels. relativeLinearGradient wraps a ShaderBrush, and that brush scales the fractions by the
 * size passed to createShader, so one brush fits any component size. Each brush is created once,
 * when the object is first used.
 */
package com.syrania.designtokens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

/**
 * Each Popup brush has start and end mirrored about (0.5, 0.5), e.g. -0.0847 + 1.0847 = 1 and
 * 0.1361 + 0.8639 = 1. The first color stays solid up to its stop near 0.42. These colors are
 * literals, so editing SyraniaColors does not change them.
 */
object SyraniaGradients {
    /**
     * The colors and stops come from the same pairs, so the two lists always have equal length and
     * keep the vararg order. The stops are passed on as given, without sorting.
     */
    private fun relativeLinearGradient(
        start: Offset,
        end: Offset,
        vararg colorStops: Pair<Float, Color>
    ): Brush = object : ShaderBrush() {
        // Runs with the current draw size. For a 200 by 100 box, Popup's start (-0.0847, 0.1361)
        // becomes (-16.94, 13.61) px and its end (1.0847, 0.8639) becomes (216.94, 86.39).
        // Fractions outside 0 to 1 just place the gradient line past the box edges.
        override fun createShader(size: Size): Shader = LinearGradientShader(
            from = Offset(start.x * size.width, start.y * size.height),
            to = Offset(end.x * size.width, end.y * size.height),
            colors = colorStops.map { it.second },
            colorStops = colorStops.map { it.first }
        )
    }

    // Background Overlays
    val Popup: Brush = relativeLinearGradient(
        start = Offset(-0.0847F, 0.1361F),
        end = Offset(1.0847F, 0.8639F),
        colorStops = *listOf(
            0.4204f to Color(0xFF090909),
            1.0f to  Color(0xFF091C2F)
        ).toTypedArray()
    )

    /**
     * Same shape as Popup: endpoints mirrored about the center, and a first stop at 0.4196 instead
     * of 0.4204.
     */
    val PopupDisabled: Brush = relativeLinearGradient(
        start = Offset(-0.0841F, 0.1345F),
        end   = Offset(1.0841F, 0.8655F),
        colorStops = *listOf(
            0.4196f to Color(0xFF090909),
            1.0f to  Color(0xFF2F0C00)
        ).toTypedArray()
    )

    /**
     * The start still lies at the left (negative x) and the end at the right, as in Popup. The
     * first stop is at 0.4188.
     */
    val PopupDisabledRtl: Brush = relativeLinearGradient(
        start = Offset(-0.0848F, 0.1363F),
        end   = Offset(1.0848F, 0.8637F),
        colorStops = *listOf(
            0.4188f to Color(0xFF090909),
            1.0f to  Color(0xFF2B0D11)
        ).toTypedArray()
    )

    // ── Background Gradients ──────────────────────────────────────────

    val HorizontalDark: Brush = relativeLinearGradient(
        start = Offset(0.5f, 0f),
        end   = Offset(0.5f, 1f),
        colorStops = *listOf(
            0f to Color(0x00EEC97A),
            1.0f to Color(0xFFEEC97A)
        ).toTypedArray()
    )

    /**
     * Start and end share x = 0.5, so the color changes only with height: fully transparent at the
     * top edge and opaque at the bottom. Both stops have the same RGB, so only alpha fades.
     */
    val HorizontalLime: Brush = relativeLinearGradient(
        start = Offset(0.5f, 0f),
        end   = Offset(0.5f, 1f),
        colorStops = *listOf(
            0f to Color(0x007AC2EE),
            1.0f to Color(0xFF7AC2EE)
        ).toTypedArray()
    )

    val HorizontalEmerald: Brush = relativeLinearGradient(
        start = Offset(0.5f, 0f),
        end   = Offset(0.5f, 1f),
        colorStops = *listOf(
            0f to Color(0x0091EE7A),
            1.0f to Color(0xFF91EE7A)
        ).toTypedArray()
    )

    val HorizontalOrange: Brush = relativeLinearGradient(
        start = Offset(0.5f, 0f),
        end   = Offset(0.5f, 1f),
        colorStops = *listOf(
            0f to Color(0x00EE7A7A),
            1.0f to Color(0xFFEE7A7A)
        ).toTypedArray()
    )

    /**
     * Unlike the other brushes, this one uses Brush.linearGradient directly, whose offsets are
     * read as pixels, not as fractions of the size.
     */
    val DiagonalPurpleBlue: Brush = Brush.linearGradient(
        start = Offset(0f, 0f),
        end   = Offset(1f, 1f),
        colorStops = *listOf(
            0f to Color(0xFF2E8CEA),
            1.0f to Color(0xFF1C548C)
        ).toTypedArray()
    )
}
