package com.prilelor.uvnative.presentation

import android.accounts.Account
import android.accounts.AccountManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job 21: "Continue with Google" on the login sheet signs in with the device's Google account; a new account is
// then asked for an invite code.
@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun deviceGoogleAccountSignsIn() {
        val email = "google.user@mail.example"
        compose.passSplash()
        shadowOf(AccountManager.get(compose.activity)).addAccount(Account(email, "com.google"))
        compose.runOnIdle { compose.activity.loginRegisterViewModel.value.loginManager.showLoginSheet.value = true }
        val withGoogle = compose.activity.getString(R.string.subscription_plans_cta_continue_with_google)
        compose.waitForText(withGoogle)
        compose.onNodeWithText(withGoogle).performClick()

        compose.waitForText(compose.activity.getString(R.string.invitation_code_description))
        val storage = compose.activity.storageService
        assertTrue(backend.server.hasAccount(email))
        assertEquals(email, storage.prefs.getString("email", ""))
        assertFalse(storage.getMmkvBoolean("isGuess", true))
    }
}
