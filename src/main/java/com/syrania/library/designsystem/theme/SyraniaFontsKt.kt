/*
 * Builds the two font families from bundled resource files, each entry tying a font weight to one
 * file so text styles can pick a file by weight.
 */
package com.syrania.library.designsystem.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.soltarel.R

/**
 * Bundled font families.
 */
val SyraniaFontFamily = FontFamily(
    Font(R.font.regular),
    Font(R.font.bold, FontWeight.Bold),
    Font(R.font.semi_bold, FontWeight.SemiBold),
    Font(R.font.medium, FontWeight.Medium),
    Font(R.font.regular, FontWeight.Normal),
)

/**
 * Vazirmatn has a file for every weight from Thin to Black; its regular file is listed twice, once
 * with no weight and once as Normal.
 */
val VazirmatnFontFamily = FontFamily(
    Font(R.font.vazirmatn_thin, FontWeight.Thin),
    Font(R.font.vazirmatn_extra_light, FontWeight.ExtraLight),
    Font(R.font.vazirmatn_light, FontWeight.Light),
    Font(R.font.vazirmatn_regular, FontWeight.Normal),
    Font(R.font.vazirmatn_regular),
    Font(R.font.vazirmatn_medium, FontWeight.Medium),
    Font(R.font.vazirmatn_semi_bold, FontWeight.SemiBold),
    Font(R.font.vazirmatn_bold, FontWeight.Bold),
    Font(R.font.vazirmatn_extra_bold, FontWeight.ExtraBold),
    Font(R.font.vazirmatn_black, FontWeight.Black),
)
