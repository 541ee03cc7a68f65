package com.prilelor.uvnative.presentation.ui.main

import android.content.Intent
import android.graphics.Color
import android.net.VpnService
import android.os.Bundle
import android.util.Log
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.oblenor.library.network.MaintenanceInterceptor
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.ads.ConsentInfoUpdateHandler
import com.prilelor.uvnative.ads.ConsentManager
import com.prilelor.uvnative.presentation.MaintenanceActivity
import com.prilelor.uvnative.presentation.ui.home.HomeViewModel
import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterViewModel
import com.prilelor.uvnative.services.vpn.service.V2RayServiceManager
import com.prilelor.uvnative.services.vpn.util.MessageUtil
import com.prilelor.uvnative.services.vpn.util.Utils
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.SyraniaFontFamily
import com.syrania.library.designsystem.theme.VazirmatnFontFamily
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.syrania.library.network.storage.NewStorageService
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The single Compose activity: the splash until the app configuration is fetched, then the login
 * sheet and the nav host (MainContentLambda2 → MainContentLambda). It also runs the UMP consent
 * flow, asks for the VPN permission when HomeViewModel has a config ready, and opens the
 * maintenance screen when the backend reports maintenance.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }

    val mainViewModel: MainViewModel by viewModels()
    val homeViewModel: HomeViewModel by viewModels()

    @JvmField
    val loginRegisterViewModel: Lazy<LoginRegisterViewModel> = viewModels()

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var storageService: NewStorageService

    /** Set while the maintenance screen opened from this activity is up (MainActivityAction 2/3). */
    @JvmField
    var isMaintenanceShown: Boolean = false

    /** The VPN permission screen; RESULT_OK starts the service (onResultOk). */
    private val vpnPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) onResultOk()
    }

    fun getPreferenceStore(): MMKV = storageService.getMmkv()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.configureActivity(this)
        enableEdgeToEdge()

        requestConsent()
        observeVpnRequests()
        observeMaintenance()

        setContent {
            val navController = rememberNavController()
            // Width class Medium gives 1.3, Expanded gives 1.8, and Compact or any other value
            // gives 1.0.
            val maxFontScale = when (calculateWindowSizeClass(this).widthSizeClass) {
                WindowWidthSizeClass.Medium -> 1.3f
                WindowWidthSizeClass.Expanded -> 1.8f
                else -> 1.0f
            }
            // Only "ar" switches to Vazirmatn. Every other code, including the "en" default, uses
            // the Syrania family.
            val selectedLanguage = remember { storageService.getMmkvString("selected_language", "en") ?: "en" }
            val fontFamily = if (selectedLanguage == "ar") VazirmatnFontFamily else SyraniaFontFamily

            DisposableEffect(navController) { IntentListenerEffect(this@MainActivity, navController)(this) }
            CompositionLocalProvider(LocalAnalyticsHelper provides analyticsHelper) {
                (MainContentLambda2(maxFontScale, fontFamily, this, navController) as (androidx.compose.runtime.Composer, Int) -> Unit)
                    .invoke(currentComposer, 0)
            }
        }
    }

    private fun requestConsent() {
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        ConsentManager.consentInformation = consentInformation
        consentInformation.requestConsentInfoUpdate(
            this,
            ConsentRequestParameters.Builder().build(),
            ConsentInfoUpdateHandler(0, consentInformation, ConsentResultCallback(this, 1), ConsentResultCallback(this, 2), this),
        ) { formError -> Log.w("MainActivity", "Consent info update failed: ${formError.message}") }
    }

    /**
     * HomeViewModel posts true once a config is imported: ask for the VPN permission, then start.
     * False stops the service (service message 4).
     */
    private fun observeVpnRequests() {
        homeViewModel.resetLiveData.observe(this) { ready ->
            if (ready != true) {
                MessageUtil.sendServiceMessage(this, 4, "")
                return@observe
            }
            val permissionIntent = VpnService.prepare(this)
            if (permissionIntent == null) startVpnIfSelected() else vpnPermissionLauncher.launch(permissionIntent)
        }
    }

    /** Asks the service for its state (message 1); its answer (11 or 12) updates the home screen. */
    override fun onResume() {
        super.onResume()
        MessageUtil.sendServiceMessage(this, 1, "")
    }

    private fun observeMaintenance() {
        lifecycleScope.launch {
            MaintenanceInterceptor.maintenance.collect { maintenance ->
                if (maintenance && !(MainActivityAction(this@MainActivity, 2).invoke() as Boolean)) {
                    MainActivityAction(this@MainActivity, 3).invoke()
                    startActivity(Intent(this@MainActivity, MaintenanceActivity::class.java))
                } else if (!maintenance && isMaintenanceShown) {
                    // The maintenance is over: a next one opens the screen again, and the
                    // configuration it kept from loading is loaded now.
                    isMaintenanceShown = false
                    mainViewModel.onEvent(MainEvent.OnRetrySplash)
                }
            }
        }
    }

    fun onResultOk() = startVpnIfSelected()

    /** Starts the VPN service; V2RayServiceManager skips the start when no server is selected. */
    fun startVpnIfSelected() = V2RayServiceManager.startVpnService(this)

    /** Keyed on the theme: the system bars follow the dark or light palette. */
    fun onThemeResolved(darkTheme: Boolean): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT) { darkTheme },
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT) { darkTheme },
        )
    }

    /** Light bars (dark icons) when [isLight]. */
    @Composable
    fun changeSystemBarsTheme(isLight: Boolean) {
        SideEffect {
            WindowCompat.getInsetsController(window, window.decorView).apply {
                isAppearanceLightStatusBars = isLight
                isAppearanceLightNavigationBars = isLight
            }
        }
    }

    /** Paints the window behind the content in the theme's background colour. */
    @Composable
    fun drawBackground() {
        val background = AppTheme.colors.background.toArgb()
        SideEffect { window.decorView.setBackgroundColor(background) }
    }

    /** The scaffold with the nav host (MainContentLambda variant 1). */
    @Composable
    fun setupNavHost(navController: NavHostController) {
        (MainContentLambda(navController, this) as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(currentComposer, 0)
    }

    /** Scaffold of MainContentLambda variant 1, on the theme background. */
    @Composable
    fun MainScaffold(content: ComposableLambda) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = AppTheme.colors.background,
            content = { padding -> content.invoke(padding, currentComposer, 0) },
        )
    }
}
