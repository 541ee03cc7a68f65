package com.syrania.library.designsystem.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.syrania.designtokens.SyraniaColors

/**
 * Colour roles the screens read through [AppTheme.colors]: each role names what it colours and
 * reads its design token from the [SyraniaColors] of the current theme, so every role follows the
 * light or dark palette (and any later change to a token) without being rebuilt.
 *
 * The light palette's surface tokens are dark under light content, the dark palette's the reverse,
 * while Material's default background (under screens that set none) is light in both. So surfaces
 * and containers read the lighter token of their pair and text the darker one (secondary and muted
 * text at lower alpha): every text role reads on the background, the surfaces and Material's
 * default in either palette.
 */
@Stable
class AppColors(private val tokens: SyraniaColors) {

    private fun lighter(a: Color, b: Color): Color = if (a.luminance() >= b.luminance()) a else b
    private val surfaceTone: Color get() = lighter(tokens.surface, tokens.onSurface)
    private val containerTone: Color get() = lighter(tokens.surfaceContainer, tokens.onSurface)
    private val content: Color get() = if (surfaceTone == tokens.surface) tokens.onSurface else tokens.surface

    // Backgrounds and surfaces
    val background: Color get() = tokens.background
    val screenBackground: Color get() = tokens.background
    val surface: Color get() = surfaceTone
    val surfaceColor: Color get() = surfaceTone
    val surfaceContainer: Color get() = containerTone
    val surfaceVariant: Color get() = tokens.surfaceVariant
    val card: Color get() = containerTone
    val cardBackground: Color get() = containerTone
    val itemBackground: Color get() = containerTone
    val sheetBackground: Color get() = containerTone
    val fieldBackground: Color get() = containerTone
    val inputBackground: Color get() = containerTone
    val radioBackground: Color get() = containerTone
    val toggleBackground: Color get() = containerTone
    // The back arrow (backButtonIcon, the pressed tone: white in the light palette, near-black in
    // the dark) is drawn on this brand blue, on screen backgrounds and on Pair TV's link tone, and
    // reads on each; a text-coloured arrow reads on the blue too.
    val backButtonBackground: Color get() = tokens.primary
    val chipBackground: Color get() = tokens.chipBackground
    val overlay: Color get() = tokens.overlay
    val scrim: Color get() = tokens.scrim

    // Text
    val onBackground: Color get() = tokens.onBackground
    val onSurface: Color get() = content
    val textPrimary: Color get() = content
    val primaryText: Color get() = content
    val primaryTextColor: Color get() = content
    val text: Color get() = content
    val textColor: Color get() = content
    val bodyText: Color get() = content
    val value: Color get() = content
    val textSecondary: Color get() = content.copy(alpha = 0.7f)
    val secondaryText: Color get() = content.copy(alpha = 0.7f)
    val secondaryTextColor: Color get() = content.copy(alpha = 0.7f)
    val onSurfaceVariant: Color get() = content.copy(alpha = 0.7f)
    val subtitle: Color get() = content.copy(alpha = 0.7f)
    val label: Color get() = content.copy(alpha = 0.7f)
    val textMuted: Color get() = content.copy(alpha = 0.5f)
    val textTertiary: Color get() = content.copy(alpha = 0.5f)
    val placeholder: Color get() = tokens.placeholder
    val textHighlight: Color get() = tokens.primary
    val selectedLabel: Color get() = tokens.primary

    // Brand: primary (blue) and accent (the brand accent, with brandSecondary on it)
    val primary: Color get() = tokens.primary
    val onPrimary: Color get() = tokens.onPrimary
    val primaryVariant: Color get() = tokens.iconPrimary
    val primaryContainer: Color get() = lighter(tokens.selection, tokens.onSurface)
    val onPrimaryContainer: Color get() = content
    val secondary: Color get() = tokens.secondary
    val accent: Color get() = tokens.brandAccent
    val accentColor: Color get() = tokens.brandAccent
    val accentBackground: Color get() = tokens.brandAccent
    val textAccent: Color get() = tokens.brandAccent
    val onAccent: Color get() = tokens.brandSecondary
    val onAccentColor: Color get() = tokens.brandSecondary

    // Buttons
    val buttonBackground: Color get() = tokens.primary
    val buttonContainer: Color get() = tokens.primary
    val primaryButton: Color get() = tokens.primary
    val buttonPrimary: Color get() = tokens.primary
    val buttonText: Color get() = tokens.onPrimary
    val buttonContent: Color get() = tokens.onPrimary
    val onPrimaryButton: Color get() = tokens.onPrimary
    val onButtonPrimary: Color get() = tokens.onPrimary
    // Under text-coloured labels, so the lighter of the secondary pair.
    val secondaryButton: Color get() = lighter(tokens.secondary, tokens.onSecondary)
    val buttonSecondary: Color get() = lighter(tokens.secondary, tokens.onSecondary)
    val googleButtonBackground: Color get() = tokens.brandSecondary
    val googleButtonContent: Color get() = tokens.brandAccent
    val disabledContainer: Color get() = lighter(tokens.disabled, tokens.placeholder)
    val disabledContent: Color get() = content.copy(alpha = 0.38f)

    // Icons and logo
    val icon: Color get() = content
    val iconTint: Color get() = content
    val iconPrimary: Color get() = tokens.iconPrimary
    val backButtonIcon: Color get() = tokens.pressed
    val logoColor: Color get() = content

    // Lines, borders and controls
    val outline: Color get() = tokens.outline
    val border: Color get() = tokens.border
    val borderColor: Color get() = tokens.border
    val cardBorder: Color get() = tokens.border
    val radioBorder: Color get() = tokens.border
    val unselectedBorder: Color get() = tokens.border
    val divider: Color get() = tokens.divider
    val separator: Color get() = tokens.divider
    val dragHandle: Color get() = tokens.focus
    val switchThumbUnchecked: Color get() = tokens.focus
    val switchTrackUnchecked: Color get() = tokens.disabled

    // Charts (as QualityChart: the selected bar on pressed, the others on focus)
    val highlight: Color get() = tokens.highlight
    val highlightColor: Color get() = tokens.pressed
    val trackColor: Color get() = tokens.focus
    val lineColor: Color get() = tokens.divider

    // States: error red, success green (inverseSurface; the success token is grey), premium gold
    val error: Color get() = tokens.error
    val warning: Color get() = tokens.warning
    val positive: Color get() = tokens.inverseSurface
    val green: Color get() = tokens.inverseSurface
    val subscriptionActive: Color get() = tokens.inverseSurface
    val subscriptionExpired: Color get() = tokens.error
    val activeStatus: Color get() = tokens.inverseSurface
    val inactiveStatus: Color get() = tokens.error
    val activeBadgeBackground: Color get() = tokens.inverseSurface
    val activeBadgeText: Color get() = tokens.brandAccent
    val inactiveBadgeBackground: Color get() = lighter(tokens.disabled, tokens.placeholder)
    val inactiveBadgeText: Color get() = content
    val badgeBackground: Color get() = tokens.tooltipText
    val badgeContent: Color get() = tokens.brandAccent
    val bannerBackground: Color get() = tokens.info
    val bannerContent: Color get() = tokens.onInfo

    /**
     * For Java readers, which see a Color as its packed Long (as [SyraniaColors] gives them).
     */
    fun getBackground(): Long = background.value.toLong()
    fun getBodyText(): Long = bodyText.value.toLong()
    fun getBannerBackground(): Long = bannerBackground.value.toLong()
    fun getBannerContent(): Long = bannerContent.value.toLong()
}
