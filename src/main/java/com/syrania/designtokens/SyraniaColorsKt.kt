/*
 * Builds the two ready-made color sets, light and dark, as fresh SyraniaColors instances from
 * fixed ARGB literals. Without the JvmName annotation, Java would see these functions on a facade
 * named SyraniaColorsKtKt; with it, the facade is SyraniaColorsKt. Each literal goes through
 * Color(...).value.toLong(), and SyraniaColors reverses that with toULong, so each stored Color
 * equals its literal. The two sets differ only in some tokens and in isDarkValue. Primary,
 * background, error, outline, border and the tooltip pair are the same in both.
 */
@file:JvmName("SyraniaColorsKt")

package com.syrania.designtokens

import androidx.compose.ui.graphics.Color

/**
 * Returns the set with isDarkValue false. Compared with darkColors, some values trade places:
 * 0xFF812323 is tertiary here but onTertiary there. iconSecondary and link both use 0xFF1E1D1D
 * here, but 0xFFE9E9E9 there.
 */
fun lightColors(): SyraniaColors {
        // Each call builds a new SyraniaColors with its own state holders, so changes to one
        // instance never reach another. Color(Long) reads each literal as 0xAARRGGBB and toLong
        // keeps the packed bits, e.g. 0xFF2E8CEA becomes the negative Long 0xFF2E8CEA00000000.
        // Only tooltipBackground is translucent: alpha 0x91 is 145 of 255, about 57 percent
        // opaque.
        return SyraniaColors(
            primaryValue = Color(0xFF2E8CEA).value.toLong(),
            onPrimaryValue = Color(0xFFFFFFFF).value.toLong(),
            secondaryValue = Color(0xFF091C2F).value.toLong(),
            onSecondaryValue = Color(0xFF81BAF2).value.toLong(),
            backgroundValue = Color(0xFFEA3C02).value.toLong(),
            onBackgroundValue = Color(0xFFFFFFFF).value.toLong(),
            surfaceValue = Color(0xFF2F0C00).value.toLong(),
            onSurfaceValue = Color(0xFFFBD8CC).value.toLong(),
            errorValue = Color(0xFFFF7474).value.toLong(),
            onErrorValue = Color(0xFFFFFFFF).value.toLong(),
            tertiaryValue = Color(0xFF812323).value.toLong(),
            onTertiaryValue = Color(0xFFFFC7C7).value.toLong(),
            outlineValue = Color(0xFFD54155).value.toLong(),
            outlineVariantValue = Color(0xFFFFFFFF).value.toLong(),
            surfaceContainerValue = Color(0xFF2B0D11).value.toLong(),
            surfaceVariantValue = Color(0xFFDD6777).value.toLong(),
            inverseSurfaceValue = Color(0xFF5BDE9F).value.toLong(),
            inverseOnSurfaceValue = Color(0xFF153827).value.toLong(),
            scrimValue = Color(0xFF0C2318).value.toLong(),
            shadowValue = Color(0xFFCEF5E2).value.toLong(),
            hoverValue = Color(0xFF090909).value.toLong(),
            pressedValue = Color(0xFFFFFFFF).value.toLong(),
            disabledValue = Color(0xFF252424).value.toLong(),
            focusValue = Color(0xFF929191).value.toLong(),
            dividerValue = Color(0xFF252424).value.toLong(),
            borderValue = Color(0xFF505663).value.toLong(),
            successValue = Color(0xFFA8A7A7).value.toLong(),
            warningValue = Color(0xFF090909).value.toLong(),
            infoValue = Color(0xFF161616).value.toLong(),
            linkValue = Color(0xFF1E1D1D).value.toLong(),
            onSuccessValue = Color(0xFF252424).value.toLong(),
            onWarningValue = Color(0xFF515050).value.toLong(),
            onInfoValue = Color(0xFFFFFFFF).value.toLong(),
            overlayValue = Color(0xFF0F0E0E).value.toLong(),
            iconPrimaryValue = Color(0xFF2E8CEA).value.toLong(),
            iconSecondaryValue = Color(0xFF1E1D1D).value.toLong(),
            placeholderValue = Color(0xFFE9E9E9).value.toLong(),
            highlightValue = Color(0xFFE9E9E9).value.toLong(),
            selectionValue = Color(0xFF0E1820).value.toLong(),
            chipBackgroundValue = Color(0xFF505663).value.toLong(),
            chipTextValue = Color(0xFF273B61).value.toLong(),
            tooltipBackgroundValue = Color(0x915C5C5C).value.toLong(),
            tooltipTextValue = Color(0xFFF5B301).value.toLong(),
            brandSecondaryValue = Color(0xFFFFFFFF).value.toLong(),
            brandAccentValue = Color(0xFF252424).value.toLong(),
            isDarkValue = false
        )
    }
/**
 * Returns the set with isDarkValue true. The two functions share no constants, so a token that
 * should stay equal to its lightColors value, such as primary, must be edited in both places.
 */
fun darkColors(): SyraniaColors {
    // SyraniaColors gives no defaults, so leaving out any named argument here fails to compile
    // rather than falling back to some value.
    return SyraniaColors(
        primaryValue = Color(0xFF2E8CEA).value.toLong(),
        onPrimaryValue = Color(0xFFFFFFFF).value.toLong(),
        secondaryValue = Color(0xFFD5E8FB).value.toLong(),
        onSecondaryValue = Color(0xFF2570BB).value.toLong(),
        backgroundValue = Color(0xFFEA3C02).value.toLong(),
        onBackgroundValue = Color(0xFFFFFFFF).value.toLong(),
        surfaceValue = Color(0xFFFDECE6).value.toLong(),
        onSurfaceValue = Color(0xFF461201).value.toLong(),
        errorValue = Color(0xFFFF7474).value.toLong(),
        onErrorValue = Color(0xFFFFFFFF).value.toLong(),
        tertiaryValue = Color(0xFFFFF1F1).value.toLong(),
        onTertiaryValue = Color(0xFF812323).value.toLong(),
        outlineValue = Color(0xFFD54155).value.toLong(),
        outlineVariantValue = Color(0xFFFFFFFF).value.toLong(),
        surfaceContainerValue = Color(0xFFFBECEE).value.toLong(),
        surfaceVariantValue = Color(0xFFD54155).value.toLong(),
        inverseSurfaceValue = Color(0xFF49B481).value.toLong(),
        inverseOnSurfaceValue = Color(0xFFFFFFFF).value.toLong(),
        scrimValue = Color(0xFFCEF5E2).value.toLong(),
        shadowValue = Color(0xFF1D4C36).value.toLong(),
        hoverValue = Color(0xFFFFFFFF).value.toLong(),
        pressedValue = Color(0xFF252424).value.toLong(),
        disabledValue = Color(0xFFF4F4F4).value.toLong(),
        focusValue = Color(0xFF929191).value.toLong(),
        dividerValue = Color(0xFF252424).value.toLong(),
        borderValue = Color(0xFF505663).value.toLong(),
        successValue = Color(0xFFA8A7A7).value.toLong(),
        warningValue = Color(0xFFFFFFFF).value.toLong(),
        infoValue = Color(0xFFF4F4F4).value.toLong(),
        linkValue = Color(0xFFE9E9E9).value.toLong(),
        onSuccessValue = Color(0xFFBEBDBD).value.toLong(),
        onWarningValue = Color(0xFFA8A7A7).value.toLong(),
        onInfoValue = Color(0xFF0F0E0E).value.toLong(),
        overlayValue = Color(0xFFFFFFFF).value.toLong(),
        iconPrimaryValue = Color(0xFFABD1F7).value.toLong(),
        iconSecondaryValue = Color(0xFFE9E9E9).value.toLong(),
        placeholderValue = Color(0xFF161616).value.toLong(),
        highlightValue = Color(0xFF161616).value.toLong(),
        selectionValue = Color(0xFFEBF5FD).value.toLong(),
        chipBackgroundValue = Color(0xFFD2D8E4).value.toLong(),
        chipTextValue = Color(0xFFD4E0F6).value.toLong(),
        tooltipBackgroundValue = Color(0x915C5C5C).value.toLong(),
        tooltipTextValue = Color(0xFFF5B301).value.toLong(),
        brandSecondaryValue = Color(0xFFFFFFFF).value.toLong(),
        brandAccentValue = Color(0xFF252424).value.toLong(),
        isDarkValue = true
    )
}
