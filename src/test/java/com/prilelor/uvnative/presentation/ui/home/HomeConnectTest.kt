package com.prilelor.uvnative.presentation.ui.home

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.prilelor.uvnative.BackendRule
import com.soltarel.R
import com.prilelor.uvnative.awaitMainLooper
import com.prilelor.uvnative.presentation.ui.home.home.HomeEvent
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.services.vpn.service.V2RayServiceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import com.prilelor.uvnative.presentation.passSplash
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// From the app's start: the VPN button fetches the sealed config (/vpns/connect), decrypts and imports it, and
// the activity, once the user allows the VPN, starts the VPN service. The started service makes Home show the running
// session; the stop button ends it (/vpns/disconnect). A new user, with no session, is served as the device's guest.
@RunWith(RobolectricTestRunner::class)
class HomeConnectTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private fun events(prefix: String) = backend.server.vpnEvents().filter { it.startsWith(prefix) }

    // The core is one per process: a test leaves it stopped for the next.
    @After
    fun stopCore() = V2RayServiceManager.xrayController.stopLoop()

    @Test
    fun newUsersFirstConnectShowsTheSessionAndStopEndsIt() {
        compose.passSplash()
        val home = compose.connectAsGuest()
        val storage = compose.activity.storageService
        assertEquals("", storage.prefs.getString("accessToken", ""))
        // The profile asked for at start (/users/me) is the device guest's, so the cached configuration stays.
        awaitMainLooper(10_000) { storage.getMmkvString("profileId", "").orEmpty().isNotEmpty() }
        assertNotEquals("", storage.getMmkvString("CACHED_APP_CONFIG", ""))
        assertEquals(1, events("connect").size)

        // Android starts the service the app asked for.
        backend.startVpnService()
        awaitMainLooper(20_000) { home.homeState.value.let { it.isConnected && !it.isVerifying } }

        home.onEvent(HomeEvent.OnStopVpn)
        awaitMainLooper(10_000) { !home.homeState.value.isConnected && events("disconnect").isNotEmpty() }
    }

    // A connect the server refuses (here: a protocol it doesn't know) shows the app's error toast, not a crash.
    @Test
    fun refusedConnectShowsTheErrorToast() {
        compose.passSplash()
        compose.activity.storageService.putPrefString("protocol_value", "NOT_A_PROTOCOL")
        compose.runOnIdle { compose.activity.homeViewModel.onEvent(HomeEvent.OnGetConfig) }
        val home = compose.activity.homeViewModel
        awaitMainLooper(15_000) { home.homeState.value.toast != null }
        assertEquals(compose.activity.getString(R.string.home_connection_error), home.homeState.value.toast?.message)
        assertEquals(0, events("connect").size)
    }
}
