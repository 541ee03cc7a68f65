/*
 * Builds a fixed scale of fifteen Compose TextStyles in five groups (display, headline, title,
 * body and label). Every style shares the one fontFamily passed in, and LocalAppTypography carries
 * an instance down the tree. Each style is a property computed once when the instance is
 * constructed, so copy(fontFamily = …) gives an instance whose every style uses the new family.
 * Only the two constructor values take part in the data-class equals, hashCode and copy, because
 * the styles follow from them.
 */
package com.syrania.library.designsystem.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

data class AppTypography(
    val typographyFactor: Float = 1f,
    val fontFamily: FontFamily = DefaultFontFamily,
) {
    /**
     * Display and headline sizes keep line height at 1.5 times the font size; for example, 48.sp
     * text gets a 72.sp line.
     */
    val displayLarge = TextStyle(
        fontSize = 48.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 72.sp,
    )
    val displayMedium = TextStyle(
        fontSize = 40.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 60.sp,
    )
    val displaySmall = TextStyle(
        fontSize = 36.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 54.sp,
    )
    val headlineLarge = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 42.sp,
    )
    val headlineMedium = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 36.sp,
    )
    /**
     * Unlike the larger headlines, which are Bold, this one uses Normal weight.
     */
    val headlineSmall = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 30.sp,
    )
    val titleLarge = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        lineHeight = 36.sp,
    )
    /**
     * This style breaks the 1.5 ratio its siblings use: 20.sp text sits on a 28.sp line, a factor
     * of 1.4.
     */
    val titleMedium = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        lineHeight = 28.sp,
    )
    val titleSmall = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        lineHeight = 24.sp,
    )
    val bodyLarge = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 22.sp,
    )
    val bodyMedium = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 18.sp,
    )
    val bodySmall = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 16.sp,
    )
    /**
     * Label sizes and line heights match titleSmall, bodyLarge and bodyMedium, so only the weight,
     * Normal, tells a label apart from its match.
     */
    val labelLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 24.sp,
    )
    val labelMedium = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 22.sp,
    )
    val labelSmall = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 18.sp,
    )
}
