/*
 * Maps many role names onto a few AppTypography slots; each getter reads the wrapped typography on
 * every access and keeps no copy, so roles that share a slot return the same style.
 */
package com.syrania.library.designsystem.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import com.syrania.designtokens.AppTypography

/**
 * Text-style roles the screens read through [AppTheme.typography]: each role names what it sets
 * and takes its style from the [AppTypography] the theme provides, so font family and font scale
 * follow the theme.
 */
@Stable
class AppTextStyles(private val type: AppTypography) {

    // Display and headlines
    val display: TextStyle get() = type.displayMedium
    val displaySmall: TextStyle get() = type.displaySmall
    val headlineLarge: TextStyle get() = type.headlineLarge
    val headlineMedium: TextStyle get() = type.headlineMedium
    val headlineSmall: TextStyle get() = type.headlineSmall
    /**
     * headline duplicates headlineMedium; to restyle one role, repoint its getter, because editing
     * the shared slot changes every alias too.
     */
    val headline: TextStyle get() = type.headlineMedium
    /**
     * heading, topBarTitle and question all read titleMedium, the same slot as f20.
     */
    val heading: TextStyle get() = type.titleMedium
    val topBarTitle: TextStyle get() = type.titleMedium
    val question: TextStyle get() = type.titleMedium

    // Titles
    val titleLarge: TextStyle get() = type.titleLarge
    val titleMedium: TextStyle get() = type.titleMedium
    val titleSmall: TextStyle get() = type.titleSmall
    /**
     * title, titleStyle, itemTitle and sectionTitle read titleSmall, not titleMedium.
     */
    val title: TextStyle get() = type.titleSmall
    val titleStyle: TextStyle get() = type.titleSmall
    val itemTitle: TextStyle get() = type.titleSmall
    val sectionTitle: TextStyle get() = type.titleSmall

    // Body
    val bodyLarge: TextStyle get() = type.bodyLarge
    val bodyMedium: TextStyle get() = type.bodyMedium
    val bodySmall: TextStyle get() = type.bodySmall
    /**
     * Plain body roles fall back to bodyMedium; only itemSubtitle and caption take bodySmall.
     */
    val body: TextStyle get() = type.bodyMedium
    val bodyStyle: TextStyle get() = type.bodyMedium
    val subtitle: TextStyle get() = type.bodyMedium
    val value: TextStyle get() = type.bodyMedium
    val valueText: TextStyle get() = type.bodyMedium
    val itemSubtitle: TextStyle get() = type.bodySmall
    val caption: TextStyle get() = type.bodySmall

    // Labels
    val labelLarge: TextStyle get() = type.labelLarge
    val labelMedium: TextStyle get() = type.labelMedium
    val labelSmall: TextStyle get() = type.labelSmall
    /**
     * Generic label roles read labelMedium, while rowLabel, headerLabel, button, emphasis and
     * mediumBoldText take labelLarge and topLabel takes labelSmall.
     */
    val label: TextStyle get() = type.labelMedium
    val labelStyle: TextStyle get() = type.labelMedium
    val labelText: TextStyle get() = type.labelMedium
    val sectionLabel: TextStyle get() = type.labelMedium
    val bannerText: TextStyle get() = type.labelMedium
    val topLabel: TextStyle get() = type.labelSmall
    val rowLabel: TextStyle get() = type.labelLarge
    val headerLabel: TextStyle get() = type.labelLarge
    val button: TextStyle get() = type.labelLarge
    val emphasis: TextStyle get() = type.labelLarge
    val mediumBoldText: TextStyle get() = type.labelLarge

    /** Styles by font size, 24sp and 20sp. */
    fun f24(): TextStyle = type.headlineMedium
    fun f20(): TextStyle = type.titleMedium
}
