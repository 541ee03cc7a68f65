/*
 * Shows a maintenance page in its own activity and finishes the activity when the maintenance flag
 * clears. onCreate prepares the window for edge-to-edge drawing and starts observing
 * MaintenanceInterceptor.maintenance. It then sets Compose content that wraps MaintenancePage in
 * the theme and an analytics provider. ChangeSystemBarsTheme restyles the status and navigation
 * bars to match the light or dark background after a short delay, and runs again whenever the
 * system theme changes.
 */
package com.prilelor.uvnative.presentation

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.syrania.designtokens.AppTypography
import com.syrania.designtokens.darkColors
import com.syrania.library.designsystem.theme.SyraniaFontFamily
import com.syrania.library.designsystem.theme.SyraniaTheme
import com.syrania.designtokens.lightColors
import com.oblenor.library.network.MaintenanceInterceptor
import com.prilelor.analytics.AnalyticsHelper
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.prilelor.uvnative.presentation.ui.maintenance.MaintenancePage
import com.prilelor.uvnative.presentation.ui.maintenance.MaintenanceViewModel
import com.prilelor.uvnative.services.vpn.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MaintenanceActivity : Hilt_MaintenanceActivity() {
    /**
     * The view model is scoped to this activity, so it survives configuration changes.
     */
    private val maintenanceViewModel: MaintenanceViewModel by viewModels()

    /**
     * Hilt fills this during super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Utils.configureActivity(this)

        // Content is drawn behind the system bars. The default bar styles set here are replaced
        // later by ChangeSystemBarsTheme.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        enableEdgeToEdge()

        observeMaintenanceState()

        setContent {
            // The theme and analytics the page reads, as MainActivity provides them.
            val dark = isSystemInDarkTheme()
            SyraniaTheme(if (dark) darkColors() else lightColors(), dark, AppTypography(1f, SyraniaFontFamily)) {
                CompositionLocalProvider(LocalAnalyticsHelper provides analyticsHelper) {
                    ChangeSystemBarsTheme(isDarkTheme = dark)
                    MaintenancePage(modifier = androidx.compose.ui.Modifier, model = maintenanceViewModel)
                }
            }
        }
    }

    // Closes the screen once maintenance is over
    @OptIn(FlowPreview::class)
    private fun observeMaintenanceState() {
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            // debounce(1500) passes a value only after the flag has stayed unchanged for 1.5 s.
            // For example, false at 0 s followed by true at 1 s emits nothing, and false held
            // until 1.5 s emits false and closes the screen.
            MaintenanceInterceptor.maintenance
                .debounce(1500L)
                .collectLatest { maintenance ->
                    if (!maintenance && !isFinishing) {
                        finish()
                    }
                }
        }
    }

    @Composable
    fun ChangeSystemBarsTheme(isDarkTheme: Boolean) {
        val barColor = (if (isDarkTheme) darkColors() else lightColors()).background
        LaunchedEffect(isDarkTheme) {
            // LaunchedEffect is keyed on isDarkTheme, so a theme flip within these 500 ms cancels
            // the pending restyle and starts a new one.
            delay(500L)
            if (!isDarkTheme) {
                // Light style: the status bar is transparent, and the navigation bar is tinted
                // with the background at 80% alpha. The opaque background colour is passed as the
                // second scrim.
                enableEdgeToEdge(
                    statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, barColor.toArgb()),
                    navigationBarStyle = SystemBarStyle.light(
                        barColor.copy(alpha = 0.8f).toArgb(),
                        barColor.toArgb()
                    )
                )
            } else {
                // Dark style takes one scrim per bar: the status bar is transparent, and the
                // navigation bar uses the dark background at 80% alpha.
                enableEdgeToEdge(
                    statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
                    navigationBarStyle = SystemBarStyle.dark(barColor.copy(alpha = 0.8f).toArgb())
                )
            }
        }
    }

}
