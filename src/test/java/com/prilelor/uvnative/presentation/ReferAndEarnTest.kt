package com.prilelor.uvnative.presentation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 40: after an e-mail sign-in, refer and earn shows the account's own invite code.
@RunWith(RobolectricTestRunner::class)
class ReferAndEarnTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun showsTheAccountsInviteCode() {
        val email = "referrer@mail.example"
        compose.signInByEmail(backend.server, email)
        compose.openRoute("refer_and_earn")
        compose.waitForText(backend.server.inviteCodeOf(email))
    }
}
