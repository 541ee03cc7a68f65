/*
 * Signs in by e-mail, opens the refer_and_earn route and checks that the account's invite code is
 * shown and is what the share button sends. The code is read from the server. Robolectric records
 * started activities instead of showing them, so the test reads the chooser back and unwraps the
 * inner intent.
 */
package com.prilelor.uvnative.presentation

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// After an e-mail sign-in, refer and earn shows the account's own invite code and shares it.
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
        compose.onNodeWithText(compose.activity.getString(R.string.share_referral_code)).performScrollTo().performClick()
        // Takes the next intent the activity started, which is the chooser from the share click.
        val chooser = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT, and its EXTRA_TEXT must equal
        // the code exactly, with no surrounding text.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(backend.server.inviteCodeOf(email), share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
