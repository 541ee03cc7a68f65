/*
 * Defines fifteen fixed text styles in display, headline, title, body and label groups. Every
 * style takes its font family from the constructor. Sizes, weights and line heights are constants
 * in sp, so one instance holds the whole type scale for a single font family.
 */
package com.syrania.designtokens

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * As a data class, equals, hashCode and copy use only the two constructor values. The styles are
 * built again on each construction, so copy(fontFamily = other) yields a full new scale in the new
 * family.
 */
data class AppTypography(
    private val typographyFactor:Float,
    private val fontFamily: FontFamily
) {
    /**
     * Display and headline line heights are 1.5 times the font size: 48 sp gives 72, 40 gives 60
     * and 36 gives 54.
     */
    val displayLarge = TextStyle(
        fontSize = 48.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 72.sp
    )

    val displayMedium = TextStyle(
        fontSize = 40.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 60.sp
    )

    val displaySmall = TextStyle(
        fontSize = 36.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 54.sp
    )

    /**
     * The 1.5 ratio holds here too: 28 sp with a 42 sp line height.
     */
    val headlineLarge = TextStyle(
        fontSize = 28.sp,

        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 42.sp
    )

    val headlineMedium = TextStyle(
        fontSize = 24.sp,

        fontWeight = FontWeight.Bold,

        fontFamily = fontFamily,

        lineHeight = 36.sp
    )

    /**
     * Uses weight Normal like the body styles, not Bold like the other headlines.
     */
    val headlineSmall = TextStyle(
        fontSize = 20.sp,

        fontWeight = FontWeight.Normal,

        fontFamily = fontFamily,

        lineHeight = 30.sp
    )

    /**
     * Same size and line height as headlineMedium (24/36); only the SemiBold weight differs.
     */
    val titleLarge = TextStyle(
        fontSize = 24.sp,

        fontWeight = FontWeight.SemiBold,

        fontFamily = fontFamily,

        lineHeight = 36.sp
    )

    /**
     * This style leaves the 1.5 ratio: 20 sp over a 28 sp line height is 1.4, while headlineSmall
     * uses 30 at the same size.
     */
    val titleMedium = TextStyle(
        fontSize = 20.sp,

        fontWeight = FontWeight.SemiBold,

        fontFamily = fontFamily,

        lineHeight = 28.sp
    )

    val titleSmall = TextStyle(
        fontSize = 16.sp,

        fontWeight = FontWeight.SemiBold,

        fontFamily = fontFamily,

        lineHeight = 24.sp
    )

    /**
     * Body line heights are 24, 22 and 18 for 16, 14 and 12 sp, so the ratio goes from 1.5 to
     * about 1.57 at 14 sp.
     */
    val bodyLarge = TextStyle(
        fontSize = 16.sp,

        fontWeight = FontWeight.Normal,

        fontFamily = fontFamily,

        lineHeight = 24.sp
    )

    val bodyMedium = TextStyle(
        fontSize = 14.sp,

        fontWeight = FontWeight.Normal,

        fontFamily = fontFamily,

        lineHeight = 22.sp
    )

    val bodySmall = TextStyle(
        fontSize = 12.sp,

        fontWeight = FontWeight.Normal,

        fontFamily = fontFamily,

        lineHeight = 18.sp
    )

    /**
     * Labels repeat the sizes and line heights of bodyMedium and bodySmall (14/22, 12/18) and
     * differ only by weight Medium.
     */
    val labelLarge = TextStyle(
        fontSize = 14.sp,

        fontWeight = FontWeight.Medium,

        fontFamily = fontFamily,
        lineHeight = 22.sp

        )

    val labelMedium = TextStyle(
        fontSize = 12.sp,

        fontWeight = FontWeight.Medium,

        fontFamily = fontFamily,
        lineHeight = 18.sp

        )

    /**
     * This is the smallest size in the scale. Its 16 sp line height over 10 sp is a ratio of 1.6,
     * the loosest in the scale.
     */
    val labelSmall = TextStyle(
        fontSize = 10.sp,

        fontWeight = FontWeight.Medium,

        fontFamily = fontFamily,

        lineHeight = 16.sp
    )
}
