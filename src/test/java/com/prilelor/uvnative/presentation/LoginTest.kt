/*
 * Signs in through MainActivity's login sheet with an e-mail one-time code from the BackendRule's
 * server, once with the right code and once with a wrong one. The right code must create the
 * account, store the e-mail and an access token, mark the session as no guest and close the sheet.
 * The wrong code must leave both the token and the account absent.
 */
package com.prilelor.uvnative.presentation

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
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

// E-mail one-time-code sign-in through the global login sheet.
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The backend rule wraps the compose rule, so the server is up before the activity launches.
     */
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
        // The default is true, so this passes only if the flag was stored as false.
        assertFalse(storage.getMmkvBoolean("isGuess", true))
        compose.waitUntil(5_000) { !compose.activity.loginRegisterViewModel.value.loginManager.showLoginSheet.value }
    }

    @Test
    fun wrongCodeIsRefusedWithTheServersMessage() {
        val email = "typo@mail.example"
        val code = compose.requestCode(backend.server, email)
        // Each digit is shifted by one modulo 10, so every digit differs from the issued one; for
        // example, 12349 becomes 23450.
        compose.enterCode(code.map { (it - '0' + 1) % 10 }.joinToString(""))
        val verify = compose.activity.loginRegisterViewModel.value.verifyEmailState
        compose.waitUntilIdle { verify.value.error.isNotEmpty() }
        assertEquals("The code is not correct", verify.value.error)
        // The five code fields show as wrong.
        compose.waitUntil(5_000) { compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)).fetchSemanticsNodes().size == 5 }
        assertTrue(compose.activity.storageService.prefs.getString("accessToken", "").isNullOrEmpty())
        assertFalse(backend.server.hasAccount(email))
    }
}
