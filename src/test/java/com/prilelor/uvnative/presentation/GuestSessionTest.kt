package com.prilelor.uvnative.presentation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.ui.home.home.HomeEvent
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.presentation.ui.paywall.PaywallContent
import com.prilelor.uvnative.presentation.ui.paywall.PaywallEvent
import com.prilelor.uvnative.presentation.ui.paywall.PaywallViewModel
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Clock
import java.time.Duration

// "continue for free" on the feature-list paywall opens a guest session from the server's sealed reply.
@RunWith(RobolectricTestRunner::class)
class GuestSessionTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun continueForFreeOpensAGuestSession() {
        compose.passSplash()
        val storage = compose.activity.storageService
        assertTrue(storage.prefs.getString("refreshToken", "").orEmpty().isEmpty())
        // The paywall's own view model, as its screen gets it from the activity's Hilt factory.
        val paywall = ViewModelProvider(compose.activity)[PaywallViewModel::class.java]
        compose.waitUntilIdle { paywall.uiState.value.page is PaywallContent.FeatureList }
        compose.runOnIdle { paywall.onEvent(PaywallEvent.FreeContinue) }

        compose.waitUntilIdle { (paywall.uiState.value.page as PaywallContent.FeatureList).successGuest }
        assertTrue(storage.prefs.getString("accessToken", "").orEmpty().isNotEmpty())
        assertTrue(storage.getMmkvBoolean("isGuess", false))

        // Once the guest's access token has expired, the next call (here: connect) renews it as a guest's.
        val firstToken = storage.prefs.getString("accessToken", "")
        backend.server.setClock(Clock.offset(Clock.systemUTC(), Duration.ofHours(2)))
        compose.runOnIdle { compose.activity.homeViewModel.onEvent(HomeEvent.OnGetConfig) }
        compose.waitUntilIdle { storage.prefs.getString("accessToken", "") != firstToken }
        assertTrue(storage.getMmkvBoolean("isGuess", false))
    }
}
