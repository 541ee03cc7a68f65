package com.syrania.library.designsystem.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.syrania.designtokens.AppTypography
import com.syrania.designtokens.SyraniaColors

/** Composition locals that carry the theme values provided by [SyraniaTheme]. */
val LocalSyraniaColors = staticCompositionLocalOf<SyraniaColors> { error("No SyraniaColors provided") }

val LocalAppTypography = staticCompositionLocalOf<AppTypography> { error("No AppTypography provided") }

/** The colour and text-style roles over the provided tokens ([AppColors], [AppTextStyles]). */
val LocalAppColors = staticCompositionLocalOf<AppColors> { error("No AppColors provided") }

val LocalAppTextStyles = staticCompositionLocalOf<AppTextStyles> { error("No AppTextStyles provided") }

/**
 * Unlike colors and typography, this local has a default, so code with no enclosing SyraniaTheme
 * reads light theme (false) instead of failing.
 */
val LocalDarkTheme = staticCompositionLocalOf { false }

/**
 * Provides the Syrania design system to the composition tree: semantic color tokens
 * ([SyraniaColors]), the dark-theme flag and typography ([AppTypography]).
 *
 * @param colors The semantic [SyraniaColors] tokens to provide.
 * @param darkTheme Whether dark theme is active; see [resolveDarkTheme].
 * @param typography The [AppTypography] to provide.
 * @param content The composable content to wrap.
 */
@Composable
fun SyraniaTheme(
    colors: SyraniaColors,
    darkTheme: Boolean,
    typography: AppTypography,
    content: @Composable () -> Unit,
) {
    // All three values are provided together, so descendants see one consistent theme. The locals
    // are static, so changing any value recomposes the whole content.
    CompositionLocalProvider(
        LocalSyraniaColors provides colors,
        LocalDarkTheme provides darkTheme,
        LocalAppTypography provides typography,
        LocalAppColors provides remember(colors) { AppColors(colors) },
        LocalAppTextStyles provides remember(typography) { AppTextStyles(typography) },
        content = content,
    )
}

/**
 * Resolves the effective dark/light flag from the three-state [darkTheme] preference, matching
 * the `darkTheme: Boolean?` contract (`null` = follow the system).
 */
@Composable
fun resolveDarkTheme(darkTheme: Boolean?): Boolean = darkTheme ?: isSystemInDarkTheme()
