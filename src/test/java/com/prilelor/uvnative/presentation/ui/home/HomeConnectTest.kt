package com.prilelor.uvnative.presentation.ui.home

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.ui.home.home.HomeEvent
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.services.vpn.service.V2RayVpnService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.lifecycle.ViewModelProvider
import com.prilelor.uvnative.domain.use_case.auth.AuthGuestUseCase
import com.prilelor.uvnative.presentation.ui.paywall.PaywallViewModel
import com.syrania.library.network.utils.Resource
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job 9 from the app's start: the VPN button's event fetches the sealed config (/vpns/connect), decrypts and imports
// it, and the activity, once the user allows the VPN, starts the VPN service.
@RunWith(RobolectricTestRunner::class)
class HomeConnectTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun events(prefix: String) = backend.server.vpnEvents().filter { it.startsWith(prefix) }

    /** Runs the main looper (the view model's coroutines resume there) until [done]. */
    private fun await(timeoutMs: Long, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun connectStartsTheVpnService() {
        // Continue as guest (the paywall's "continue free" runs this use case).
        val paywall = ViewModelProvider(compose.activity)[PaywallViewModel::class.java]
        val guest = PaywallViewModel::class.java.getDeclaredField("authGuestUseCase").apply { isAccessible = true }
        assertTrue(runBlocking { (guest.get(paywall) as AuthGuestUseCase).loginAsGuest() } is Resource.Success)

        compose.activity.homeViewModel.onEvent(HomeEvent.OnGetConfig)
        // Android asks the user to allow the VPN (unless allowed before); the user allows it.
        await(15_000) { shadowOf(compose.activity).peekNextStartedActivityForResult() != null || shadowOf(app).peekNextStartedService() != null }
        shadowOf(compose.activity).nextStartedActivityForResult?.let {
            shadowOf(compose.activity).receiveResult(it.intent, Activity.RESULT_OK, null)
        }
        await(5_000) { shadowOf(app).peekNextStartedService() != null }
        val intent = shadowOf(app).nextStartedService
        assertEquals(V2RayVpnService::class.java.name, intent.component?.className)
        assertEquals(1, events("connect").size)
    }
}
