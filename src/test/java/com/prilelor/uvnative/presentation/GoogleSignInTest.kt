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

// "Continue with Google" on the login sheet signs in with the device's Google account; a new account is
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

    // After a sign-out, "Log in or sign up" on the hub starts the sheet afresh: the same account signs in again and
    // another one is asked for its invite code; each ends on the signed-in hub.
    @Test
    fun signsInAgainAfterSignOut() {
        val first = Account("google.user@mail.example", "com.google")
        shadowOf(AccountManager.get(compose.activity)).addAccount(first)
        compose.openRouteAfterSplash("profile")
        signInFromHub(isNew = true, masked = "g***@***.example")
        signOutToHub()
        signInFromHub(isNew = false, masked = "g***@***.example")
        signOutToHub()
        shadowOf(AccountManager.get(compose.activity)).removeAllAccounts()
        shadowOf(AccountManager.get(compose.activity)).addAccount(Account("other@mail.example", "com.google"))
        signInFromHub(isNew = true, masked = "o***@***.example")
    }

    private fun text(id: Int) = compose.activity.getString(id)

    // "Log in or sign up", then Google; a new account skips its invite code. The hub then shows the masked e-mail.
    private fun signInFromHub(isNew: Boolean, masked: String) {
        listOf(R.string.log_in_or_sign_up, R.string.subscription_plans_cta_continue_with_google).forEach {
            compose.waitForText(text(it))
            compose.onNodeWithText(text(it)).performClick()
        }
        if (isNew) {
            compose.waitForText(text(R.string.invitation_code_description))
            compose.onNodeWithText(text(R.string.skip)).performClick()
        }
        compose.waitForText(masked)
    }

    private fun signOutToHub() {
        compose.openRoute("account")
        compose.signOut()
        compose.openRoute("profile")
    }
}
