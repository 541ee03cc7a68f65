package com.syrania.library.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Builds a new SyraniaColors with fresh state holders on every call, so instances are never shared
 * between callers. Literals are 0xAARRGGBB, and the leading FF makes every colour fully opaque.
 */
fun lightColors(): SyraniaColors {
    // The arguments are named, so their order here need not match the constructor. A role left out
    // would fail to compile, because none of the constructor's 38 parameters has a default. As an
    // example of the format, 0xFF2E8CEA reads as alpha FF, red 2E, green 8C and blue EA.
    return SyraniaColors(
        primary = Color(0xFF2E8CEA),
        onPrimary = Color(0xFFFFFFFF),
        secondary = Color(0xFF091C2F),
        onSecondary = Color(0xFF58A3EE),
        tertiary = Color(0xFFEA3C02),
        onTertiary = Color(0xFFFFFFFF),
        background = Color(0xFF2F0C00),
        onBackground = Color(0xFF2E8CEA),
        surface = Color(0xFF252424),
        onSurface = Color(0xFFFFFFFF),
        surfaceVariant = Color(0xFFFFF1F1),
        outline = Color(0xFF812323),
        outlineVariant = Color(0xFFD54155),
        inverseSurface = Color(0xFFFFFFFF),
        inverseOnSurface = Color(0xFF2B0D11),
        scrim = Color(0xFFDD6777),
        surfaceTint = Color(0xFF9DEBC5),
        errorContainer = Color(0xFF153827),
        onError = Color(0xFF0C2318),
        onErrorContainer = Color(0xFFCEF5E2),
        textMuted = Color(0xFF090909),
        onSurfaceVariant = Color(0xFFFFFFFF),
        accent = Color(0xFF252424),
        textSecondary = Color(0xFF505663),
        successColor = Color(0xFF929191),
        hint = Color(0xFF1E1D1D),
        warning = Color(0xFF161616),
        shadow = Color(0xFFA8A7A7),
        highlight = Color(0xFF090909),
        link = Color(0xFF515050),
        divider = Color(0xFF252424),
        overlay = Color(0xFF0F0E0E),
        badge = Color(0xFF0F0E0E),
        border = Color(0xFFABD1F7),
        ripple = Color(0xFF1E1D1D),
        disabled = Color(0xFF515050),
        focus = Color(0xFFE9E9E9),
        isDark = false
    )
}
/**
 * Built the same way as lightColors, but with isDark set to true. Of the twelve colours exposed
 * through getters, Primary, OnPrimary, TextSecondary and OutlineVariant keep their light values,
 * while the other eight change.
 */
fun darkColors(): SyraniaColors {
    // Seventeen of the 37 colour arguments, among them primary, surface, outline, border and
    // divider, are identical to lightColors. The rest differ; for example, textMuted goes from
    // 0xFF090909 to 0xFFFFFFFF and onSurfaceVariant from 0xFFFFFFFF to 0xFF252424. A change to a
    // shared role must therefore be made in both builders.
    return SyraniaColors(
        primary = Color(0xFF2E8CEA),
        onPrimary = Color(0xFFFFFFFF),
        secondary = Color(0xFFD5E8FB),
        onSecondary = Color(0xFF2E8CEA),
        tertiary = Color(0xFFEA3C02),
        onTertiary = Color(0xFFFFFFFF),
        background = Color(0xFFFDECE6),
        onBackground = Color(0xFF2E8CEA),
        surface = Color(0xFF252424),
        onSurface = Color(0xFFFFFFFF),
        surfaceVariant = Color(0xFFFFF1F1),
        outline = Color(0xFF812323),
        outlineVariant = Color(0xFFD54155),
        inverseSurface = Color(0xFFFFFFFF),
        inverseOnSurface = Color(0xFFFBECEE),
        scrim = Color(0xFFD54155),
        surfaceTint = Color(0xFF49B481),
        errorContainer = Color(0xFFFFFFFF),
        onError = Color(0xFFCEF5E2),
        onErrorContainer = Color(0xFF1D4C36),
        textMuted = Color(0xFFFFFFFF),
        onSurfaceVariant = Color(0xFF252424),
        accent = Color(0xFFF4F4F4),
        textSecondary = Color(0xFF505663),
        successColor = Color(0xFF929191),
        hint = Color(0xFFE9E9E9),
        warning = Color(0xFFF4F4F4),
        shadow = Color(0xFFA8A7A7),
        highlight = Color(0xFFFFFFFF),
        link = Color(0xFFBEBDBD),
        divider = Color(0xFF252424),
        overlay = Color(0xFF0F0E0E),
        badge = Color(0xFFFFFFFF),
        border = Color(0xFFABD1F7),
        ripple = Color(0xFFE9E9E9),
        disabled = Color(0xFFA8A7A7),
        focus = Color(0xFF161616),
        isDark = true
    )
}
