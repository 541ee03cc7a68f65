/*
 * Draws a frame overlay in three passes: a background color over the whole canvas, a rounded
 * square cleared out of its center, and an outline around that square. Each size is given in dp
 * and converted to pixels with the scope's density on every draw.
 */
package com.prilelor.uvnative.presentation.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import kotlin.Unit

class RingDrawer(
  private val inset: Float,
  private val cornerRadius: Float,
  private val backgroundColor: Long,
  private val strokeColor: Long,
  private val strokeWidth: Float
) : (DrawScope) -> Unit {
  override fun invoke(draw: DrawScope) {
    draw.run {
      val cutoutSize = Dp(inset).toPx()
      // Centers the square. With a 1080x1920 px canvas and a 750 px cutout, left = (1080 - 750) /
      // 2 = 165 and top = (1920 - 750) / 2 = 585.
      val left = (size.width - cutoutSize) / 2f
      val top = (size.height - cutoutSize) / 2f
      val topLeft = Offset(left, top)
      val cutoutSizeValue = Size(cutoutSize, cutoutSize)
      val radiusPx = Dp(cornerRadius).toPx()
      val radiusValue = CornerRadius(radiusPx, radiusPx)
      drawRect(color = Color(backgroundColor.toULong()))
      // The Clear blend mode erases the background painted just before, so this must follow
      // drawRect; the outline comes afterwards so it is not erased.
      drawRoundRect(
        color = Color.Transparent,
        topLeft = topLeft,
        size = cutoutSizeValue,
        cornerRadius = radiusValue,
        blendMode = BlendMode.Clear
      )
      drawRoundRect(
        color = Color(strokeColor.toULong()),
        topLeft = topLeft,
        size = cutoutSizeValue,
        cornerRadius = radiusValue,
        style = Stroke(width = Dp(strokeWidth).toPx())
      )
    }
  }
}
