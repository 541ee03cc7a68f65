package com.syrania.library.designsystem.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import com.syrania.designtokens.SyraniaColors

/**
 * Colour roles the screens read through [AppTheme.colors]: each role names what it colours and
 * reads its design token from the [SyraniaColors] of the current theme, so every role follows the
 * light or dark palette (and any later change to a token) without being rebuilt.
 *
 * Text roles sit on onSurface, which stays readable on both the background and the surfaces of
 * either palette; secondary and muted text are the same colour at lower alpha.
 */
@Stable
class AppColors(private val tokens: SyraniaColors) {

    // Backgrounds and surfaces
    val background: Color get() = tokens.background
    val screenBackground: Color get() = tokens.background
    val surface: Color get() = tokens.surface
    val surfaceColor: Color get() = tokens.surface
    val surfaceContainer: Color get() = tokens.surfaceContainer
    val surfaceVariant: Color get() = tokens.surfaceVariant
    val card: Color get() = tokens.surfaceContainer
    val cardBackground: Color get() = tokens.surfaceContainer
    val itemBackground: Color get() = tokens.surfaceContainer
    val sheetBackground: Color get() = tokens.surfaceContainer
    val fieldBackground: Color get() = tokens.surfaceContainer
    val inputBackground: Color get() = tokens.surfaceContainer
    val radioBackground: Color get() = tokens.surfaceContainer
    val toggleBackground: Color get() = tokens.surfaceContainer
    val backButtonBackground: Color get() = tokens.surfaceContainer
    val chipBackground: Color get() = tokens.chipBackground
    val overlay: Color get() = tokens.overlay
    val scrim: Color get() = tokens.scrim

    // Text
    val onBackground: Color get() = tokens.onBackground
    val onSurface: Color get() = tokens.onSurface
    val textPrimary: Color get() = tokens.onSurface
    val primaryText: Color get() = tokens.onSurface
    val primaryTextColor: Color get() = tokens.onSurface
    val text: Color get() = tokens.onSurface
    val textColor: Color get() = tokens.onSurface
    val bodyText: Color get() = tokens.onSurface
    val value: Color get() = tokens.onSurface
    val textSecondary: Color get() = tokens.onSurface.copy(alpha = 0.7f)
    val secondaryText: Color get() = tokens.onSurface.copy(alpha = 0.7f)
    val secondaryTextColor: Color get() = tokens.onSurface.copy(alpha = 0.7f)
    val onSurfaceVariant: Color get() = tokens.onSurface.copy(alpha = 0.7f)
    val subtitle: Color get() = tokens.onSurface.copy(alpha = 0.7f)
    val label: Color get() = tokens.onSurface.copy(alpha = 0.7f)
    val textMuted: Color get() = tokens.onSurface.copy(alpha = 0.5f)
    val textTertiary: Color get() = tokens.onSurface.copy(alpha = 0.5f)
    val placeholder: Color get() = tokens.placeholder
    val textHighlight: Color get() = tokens.primary
    val selectedLabel: Color get() = tokens.primary

    // Brand: primary (blue) and accent (the brand accent, with brandSecondary on it)
    val primary: Color get() = tokens.primary
    val onPrimary: Color get() = tokens.onPrimary
    val primaryVariant: Color get() = tokens.iconPrimary
    val primaryContainer: Color get() = tokens.selection
    val onPrimaryContainer: Color get() = tokens.onSurface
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
    val secondaryButton: Color get() = tokens.secondary
    val buttonSecondary: Color get() = tokens.secondary
    val googleButtonBackground: Color get() = tokens.brandSecondary
    val googleButtonContent: Color get() = tokens.brandAccent
    val disabledContainer: Color get() = tokens.disabled
    val disabledContent: Color get() = tokens.onSurface.copy(alpha = 0.38f)

    // Icons and logo
    val icon: Color get() = tokens.onSurface
    val iconTint: Color get() = tokens.onSurface
    val iconPrimary: Color get() = tokens.iconPrimary
    val backButtonIcon: Color get() = tokens.onSurface
    val logoColor: Color get() = tokens.onSurface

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
    val inactiveBadgeBackground: Color get() = tokens.disabled
    val inactiveBadgeText: Color get() = tokens.onSurface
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
