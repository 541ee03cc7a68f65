package com.prilelor.uvnative.presentation.ui.paywall.featurelist_paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.prilelor.uvnative.data.entity.paywall.FeatureItem

/**
 * One row of the feature list: the title, the free plan's check and the pro plan's check. The pro
 * column has the [color] background (a packed Color value); only the outer corners of that column,
 * the top of the first row and the bottom of the last, are rounded by [cornerRadius] dp.
 */
@Composable
fun PaywallFeatureItem(index: Int, item: Any?, cornerRadius: Float, color: Long, isLast: Boolean) {
    val feature = item as FeatureItem
    val isFirst = index == 0
    // With a single feature, index 0 is both first and last, so the first branch below
    // rounds all four corners.
    // Only the outer corners of the pro column are rounded
    val shape = when {
        isFirst && isLast -> RoundedCornerShape(cornerRadius.dp)
        // With three features, the first row rounds the top, the middle row is square and
        // the last rounds the bottom. Rows sit flush with no spacing, so the pro
        // backgrounds join into one rounded column.
        isFirst -> RoundedCornerShape(topStart = cornerRadius.dp, topEnd = cornerRadius.dp)
        isLast -> RoundedCornerShape(bottomStart = cornerRadius.dp, bottomEnd = cornerRadius.dp)
        else -> RectangleShape
    }
    // The weights add up to 0.95 and are shares of that total, so the columns get about
    // 52.6%, 26.3% and 21.1% of the width, not the 50/25/20 the step comments say.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 1. Feature Title (Takes up to 50% of width)
        Text(
            text = feature.title,
            modifier = Modifier
                .weight(0.5f)
                .padding(start = 16.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodyLarge
        )
        // 2. Free Plan Check Icon (Takes 25% of width)
        Box(
            modifier = Modifier.weight(0.25f),
            contentAlignment = Alignment.Center
        ) {
            FeatureCheckIcon(isSupported = feature.isFreeIncluded, isHighlighted = false)
        }
        // 3. Pro Plan Check Icon (Takes 20% of width)
        Box(
            modifier = Modifier
                .weight(0.20f)
                .fillMaxHeight()
                .background(color = Color(color.toULong()), shape = shape),
            contentAlignment = Alignment.Center
        ) {
            // Only the pro column is highlighted, so its check uses the accent tint.
            FeatureCheckIcon(isSupported = feature.isProIncluded, isHighlighted = true)
        }
    }
}
