package com.prilelor.uvnative.presentation.ui.home

import android.app.Activity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.awaitMainLooper
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.services.vpn.service.V2RayVpnService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.prilelor.uvnative.presentation.MainRule
import com.prilelor.uvnative.presentation.passSplash
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.prilelor.uvnative.services.vpn.service.V2RayServiceManager
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// From the app's start: once the VPN service reports it started, Home pings through the core (the
// configuration's ping URL, here the stand-in backend's) and posts the measured ping to /vpns/status while the
// session is still connected.
@RunWith(RobolectricTestRunner::class)
class VerifyTunnelTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    // The core is one per process: a test leaves it stopped for the next.
    @After
    fun stopCore() = V2RayServiceManager.xrayController.stopLoop()

    @Test
    fun startedTunnelIsPingedAndItsStatusPosted() {
        compose.passSplash()
        val home = compose.connectAsGuest()
        // Android starts the service the app asked for.
        backend.startVpnService()
        awaitMainLooper(20_000) { backend.server.vpnEvents().any { it.startsWith("status") } }
        val (connect, status) = backend.server.vpnEvents()
        val ping = status.split(" ")[2].toInt()
        assertEquals("status ${connect.split(" ")[1]} $ping", status)
        assertTrue(ping > 0)
        assertEquals(ping, home.homeState.value.ping)
    }
}

/**
 * A user's connect from Home once the splash is past: taps connect (served as the device's guest while no one is
 * signed in) and, where Android asks, allows the VPN; returns once the app has asked Android to start the VPN service.
 */
internal fun MainRule.connectAsGuest(): HomeViewModel {
    waitForText(activity.getString(R.string.home_connecting_text_tap_to_connect))
    onNodeWithContentDescription(activity.getString(R.string.home_connecting_text_tap_to_connect)).performClick()
    // Other services the app's libraries start (Firebase's measurement) are passed over.
    fun vpnStarted() = generateSequence { shadowOf(activity.application).nextStartedService }
        .any { it.component?.className == V2RayVpnService::class.java.name }
    awaitMainLooper(15_000) { shadowOf(activity).peekNextStartedActivityForResult() != null || vpnStarted() }
    shadowOf(activity).nextStartedActivityForResult?.let {
        shadowOf(activity).receiveResult(it.intent, Activity.RESULT_OK, null)
        awaitMainLooper(5_000) { vpnStarted() }
    }
    return activity.homeViewModel
}
