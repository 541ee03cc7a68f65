/*
 * Holds the app's colour palette, with every colour in its own Compose snapshot state, and makes
 * the palette available through LocalSyraniaColors. The constructor takes one value per palette
 * role plus a dark flag, and each value is wrapped in mutableStateOf. The public capitalised
 * getters read .value, so a composable that reads, say, Primary subscribes to that one holder.
 * lightColors() and darkColors() build the two stock instances, and one must be provided before
 * any composable reads the local.
 */
package com.syrania.library.designsystem.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Constructor parameters are plain values, not properties; each is stored only through the
 * matching state holder below.
 */
class SyraniaColors(
    primary: Color,
    onPrimary: Color,
    secondary: Color,
    onSecondary: Color,
    tertiary: Color,
    onTertiary: Color,
    background: Color,
    onBackground: Color,
    surface: Color,
    onSurface: Color,
    surfaceVariant: Color,
    outline: Color,
    outlineVariant: Color,
    inverseSurface: Color,
    inverseOnSurface: Color,
    scrim: Color,
    surfaceTint: Color,
    errorContainer: Color,
    onError: Color,
    onErrorContainer: Color,
    textMuted: Color,
    onSurfaceVariant: Color,
    accent: Color,
    successColor: Color,
    textSecondary: Color,
    shadow: Color,
    highlight: Color,
    warning: Color,
    hint: Color,
    link: Color,
    disabled: Color,
    divider: Color,
    overlay: Color,
    badge: Color,
    border: Color,
    ripple: Color,
    focus: Color,
    isDark: Boolean,
) {
    /**
     * The holders are private and the class has no setters, so every colour keeps its constructor
     * value for the life of the instance.
     */
    private val primary = mutableStateOf(primary)
    private val onPrimary = mutableStateOf(onPrimary)
    private val secondary = mutableStateOf(secondary)
    private val onSecondary = mutableStateOf(onSecondary)
    private val tertiary = mutableStateOf(tertiary)
    private val onTertiary = mutableStateOf(onTertiary)
    private val background = mutableStateOf(background)
    private val onBackground = mutableStateOf(onBackground)
    private val surface = mutableStateOf(surface)
    private val onSurface = mutableStateOf(onSurface)
    private val surfaceVariant = mutableStateOf(surfaceVariant)
    private val outline = mutableStateOf(outline)
    private val outlineVariant = mutableStateOf(outlineVariant)
    private val inverseSurface = mutableStateOf(inverseSurface)
    private val inverseOnSurface = mutableStateOf(inverseOnSurface)
    private val scrim = mutableStateOf(scrim)
    private val surfaceTint = mutableStateOf(surfaceTint)
    private val errorContainer = mutableStateOf(errorContainer)
    private val onError = mutableStateOf(onError)
    private val onErrorContainer = mutableStateOf(onErrorContainer)
    private val textMuted = mutableStateOf(textMuted)
    private val divider = mutableStateOf(divider)
    private val onSurfaceVariant = mutableStateOf(onSurfaceVariant)
    private val accent = mutableStateOf(accent)
    private val successColor = mutableStateOf(successColor)
    private val textSecondary = mutableStateOf(textSecondary)
    private val shadow = mutableStateOf(shadow)
    private val highlight = mutableStateOf(highlight)
    private val warning = mutableStateOf(warning)
    private val hint = mutableStateOf(hint)
    private val link = mutableStateOf(link)
    private val disabled = mutableStateOf(disabled)
    private val overlay = mutableStateOf(overlay)
    private val badge = mutableStateOf(badge)
    private val border = mutableStateOf(border)
    private val ripple = mutableStateOf(ripple)
    private val focus = mutableStateOf(focus)
    private val isDark = mutableStateOf(isDark)

    /**
     * Only twelve of the roles have public getters. Each getter reads its holder's current value
     * on every access rather than caching it.
     */
    val Primary: Color get() = primary.value
    val OnPrimary: Color get() = onPrimary.value
    val Secondary: Color get() = secondary.value
    val OnSecondary: Color get() = onSecondary.value
    val TextMuted: Color get() = textMuted.value
    val Warning: Color get() = warning.value
    val Hint: Color get() = hint.value
    val Accent: Color get() = accent.value
    val OnSurfaceVariant: Color get() = onSurfaceVariant.value
    val TextSecondary: Color get() = textSecondary.value
    val Ripple: Color get() = ripple.value
    val OutlineVariant: Color get() = outlineVariant.value
}

/**
 * There is no default, so reading this where no CompositionLocalProvider has supplied a palette
 * throws IllegalStateException with the message given here.
 */
val LocalSyraniaColors = staticCompositionLocalOf<SyraniaColors> { error("No SyraniaColors provided") }
