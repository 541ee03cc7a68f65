/*
 * Tests the invite-code step of e-mail sign-in through MainActivity's Compose UI, against the
 * BackendRule's server. The inviter's account is first created directly over the server's HTTP
 * API, so it has an invite code to look up. The UI then signs in a second address with the invite
 * step kept. It submits an unknown code, then replaces it with the inviter's code. The test ends
 * when the login manager's sheet flag turns false.
 */
package com.prilelor.uvnative.presentation

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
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

// A new e-mail account is asked for an invite code; an unknown code shows its error, another account's code
// is accepted and ends the sign-in.
@RunWith(RobolectricTestRunner::class)
class InviteCodeTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun newAccountEntersAnotherAccountsInviteCode() {
        val inviter = "inviter@mail.example"
        // Requesting a code and then verifying it over HTTP creates the inviter's account without
        // the UI, and both calls must answer 200.
        assertEquals(200, backend.server.post("otps?type=DEFAULT", """{"email":"$inviter"}"""))
        val code = backend.server.lastCodeSentTo(inviter)
        assertEquals(200, backend.server.post("otps/verifications", """{"email":"$inviter","otp":"$code"}"""))

        // skipInviteCode = false keeps the invite step, so the sheet asks for a code instead of
        // finishing the sign-in.
        compose.signInByEmail(backend.server, "invited@mail.example", skipInviteCode = false)
        compose.waitForText(compose.activity.getString(R.string.invitation_code_description))
        // An unknown code shows the server's message on the field, and the sheet stays.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("NOSUCHCODE")
        compose.onNodeWithText(compose.activity.getString(R.string.submit)).performClick()
        compose.waitForText("The invite code does not exist")
        // Uses replacement, not input, so the earlier unknown code is overwritten rather than
        // appended to.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(backend.server.inviteCodeOf(inviter))
        compose.onNodeWithText(compose.activity.getString(R.string.submit)).performClick()
        compose.waitUntil(15_000) { !compose.activity.loginRegisterViewModel.value.loginManager.showLoginSheet.value }
    }
}
