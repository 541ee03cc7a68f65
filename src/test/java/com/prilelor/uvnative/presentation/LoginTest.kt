package com.prilelor.uvnative.presentation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 22: e-mail one-time-code sign-in through the global login sheet.
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun emailCodeSignsIn() {
        val email = "user@mail.example"
        compose.signInByEmail(backend.server, email)
        val storage = compose.activity.storageService
        assertTrue(backend.server.hasAccount(email))
        assertEquals(email, storage.prefs.getString("email", ""))
        assertTrue(storage.prefs.getString("accessToken", "").orEmpty().isNotEmpty())
        assertFalse(storage.getMmkvBoolean("isGuess", true))
        compose.waitUntil(5_000) { !compose.activity.loginRegisterViewModel.value.loginManager.showLoginSheet.value }
    }
}
