package com.prilelor.uvnative.presentation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.waitForText
import java.time.Clock
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The access token rides on each call; once it has expired, the server's 401 has the
// authenticator renew it with the refresh token, and the account screen's profile call goes through to show the
// signed-in e-mail.
@RunWith(RobolectricTestRunner::class)
class SessionTokenTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun expiredAccessTokenIsRenewedForTheAccountScreen() {
        val email = "session@mail.example"
        compose.signInByEmail(backend.server, email)
        val prefs = compose.activity.storageService.prefs
        val firstToken = prefs.getString("accessToken", "")
        backend.server.setClock(Clock.offset(Clock.systemUTC(), Duration.ofHours(2)))

        compose.openRoute("account")
        compose.waitUntil(15_000) { prefs.getString("accessToken", "") != firstToken }
        compose.waitForText(email)
    }

    // Forced logout: a session ended elsewhere can't be renewed, so the next call's 401 logs the user out.
    @Test
    fun sessionThatCannotBeRenewedLogsOut() {
        compose.signInByEmail(backend.server, "ended@mail.example")
        val storage = compose.activity.storageService
        val refreshToken = storage.prefs.getString("refreshToken", "")
        assertEquals(200, backend.server.post("auth/sessions/logout", """{"refreshToken":"$refreshToken"}"""))
        backend.server.setClock(Clock.offset(Clock.systemUTC(), Duration.ofHours(2)))

        compose.openRoute("account")
        // The reset runs on the request's thread: the guest flag comes after the cleared token.
        compose.waitUntilIdle { storage.prefs.getString("accessToken", "").isNullOrEmpty() && storage.getMmkvBoolean("isGuess", false) }
    }
}
