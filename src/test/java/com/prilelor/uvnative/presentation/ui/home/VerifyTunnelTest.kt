package com.prilelor.uvnative.presentation.ui.home

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.domain.use_case.auth.AuthGuestUseCase
import com.prilelor.uvnative.presentation.ui.home.home.HomeEvent
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.presentation.ui.paywall.PaywallViewModel
import com.prilelor.uvnative.services.vpn.service.V2RayVpnService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job 10 from the app's start: once the VPN service reports it started, Home pings through the core (the
// configuration's ping URL, here the stand-in backend's) and posts the measured ping to /vpns/status while the
// session is still connected.
@RunWith(RobolectricTestRunner::class)
class VerifyTunnelTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private fun await(timeoutMs: Long, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out; events ${backend.server.vpnEvents()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private var service: V2RayVpnService? = null

    // The core is one per process: stop it as Android does when the VPN is revoked, for the tests after this one.
    @After
    fun stopTunnel() {
        service?.onRevoke()
    }

    @Test
    fun startedTunnelIsPingedAndItsStatusPosted() {
        val paywall = ViewModelProvider(compose.activity)[PaywallViewModel::class.java]
        val guest = PaywallViewModel::class.java.getDeclaredField("authGuestUseCase").apply { isAccessible = true }
        runBlocking { (guest.get(paywall) as AuthGuestUseCase).loginAsGuest() }
        val home = compose.activity.homeViewModel
        home.onEvent(HomeEvent.OnGetConfig)
        await(15_000) { shadowOf(compose.activity).peekNextStartedActivityForResult() != null }
        shadowOf(compose.activity).receiveResult(shadowOf(compose.activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        await(5_000) { shadowOf(compose.activity.application).peekNextStartedService() != null }

        // Android starts the service the app asked for.
        service = Robolectric.buildService(V2RayVpnService::class.java).create().startCommand(0, 1).get()
        await(20_000) { backend.server.vpnEvents().any { it.startsWith("status") } }
        val (connect, status) = backend.server.vpnEvents()
        val ping = status.split(" ")[2].toInt()
        assertEquals("status ${connect.split(" ")[1]} $ping", status)
        assertTrue(ping > 0)
        assertEquals(ping, home.homeState.value.ping)
    }
}
