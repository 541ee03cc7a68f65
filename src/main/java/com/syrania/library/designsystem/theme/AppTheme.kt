package com.syrania.library.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.syrania.designtokens.AppTypography
import com.syrania.designtokens.SyraniaColors

/**
 * Single entry point for reading the Syrania design system inside any Composable:
 *
 * ```
 * val tokens = AppTheme.syraniaColors       // SyraniaColors semantic tokens
 * val type   = AppTheme.appTypography     // AppTypography text styles
 * val roles  = AppTheme.colors            // AppColors roles (textPrimary, background, ...)
 * val styles = AppTheme.typography        // AppTextStyles roles (body, title, caption, ...)
 * ```
 */
object AppTheme {

    /** Current [SyraniaColors] provided by the nearest [SyraniaTheme]. */
    val syraniaColors: SyraniaColors
        /**
         * Throws outside any SyraniaTheme, because the local's default calls error instead of
         * supplying colors.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalSyraniaColors.current

    /** Current [AppTypography] provided by the nearest [SyraniaTheme]. */
    val appTypography: AppTypography
        /**
         * Same rule: reading this with no enclosing SyraniaTheme throws.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalAppTypography.current

    /** Current [AppColors] roles, over the colours of the nearest [SyraniaTheme]. */
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    /** The same [AppColors], under the name some screens read. */
    val appColors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    /** The same [AppColors], for screens that call the getter by name. */
    @JvmName("appColorsByGetter")
    @Composable
    @ReadOnlyComposable
    fun getAppColors(): AppColors = LocalAppColors.current

    /** Current [AppTextStyles] roles, over the typography of the nearest [SyraniaTheme]. */
    val typography: AppTextStyles
        @Composable
        @ReadOnlyComposable
        get() = LocalAppTextStyles.current
}
