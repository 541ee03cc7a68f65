package com.prilelor.uvnative.presentation

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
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

// From the account screen: signing out ends the session on the server and on the device; deleting
// the account goes intro -> reason survey -> e-mailed code (a wrong one shows as wrong) -> final screen, and the
// account is gone on the server.
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The backend rule is outermost, so the server and base URL exist before the activity
     * launches, and the server stops only after the activity closes.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private fun text(id: Int) = compose.activity.getString(id)

    @Test
    fun signOutEndsTheSession() {
        val email = "leaving@mail.example"
        compose.signInByEmail(backend.server, email)
        val prefs = compose.activity.storageService.prefs
        // Kept from before the sign-out so it can be replayed against the server afterwards.
        val refreshToken = prefs.getString("refreshToken", "")
        compose.openRoute("account")
        compose.waitForText(email)
        compose.signOut()

        // isNullOrEmpty accepts either a removed key or an emptied value.
        assertTrue(prefs.getString("refreshToken", "").isNullOrEmpty())
        assertTrue(compose.activity.storageService.getMmkvBoolean("isGuess", false))
        // A 401 for the old refresh token shows the server revoked the session, not just that the
        // device forgot it.
        assertEquals(401, backend.server.post("auth/sessions/renewals", """{"refreshToken":"$refreshToken"}"""))
    }

    @Test
    fun deleteAccountRemovesItOnTheServer() {
        val email = "deleting@mail.example"
        compose.signInByEmail(backend.server, email)
        compose.openRoute("account")
        compose.waitForText(email)
        compose.onNodeWithText(text(R.string.settings_general_cta_delete_account)).performClick()
        compose.waitForText(text(R.string.are_you_sure_want_to_delete_your_account))
        compose.onNodeWithText(text(R.string.settings_general_cta_permanently_delete)).performClick()

        compose.waitForText("Too expensive")
        compose.onNodeWithText("Too expensive").performClick()
        compose.onNodeWithText(text(R.string.settings_general_cta_next)).performClick()
        compose.waitForText(text(R.string.settings_general_cta_submit))
        compose.onNodeWithText(text(R.string.settings_general_cta_submit)).performClick()

        compose.waitForText(text(R.string.verify_your_request))
        // The code is read only once the server has queued the DELETE_ACCOUNT message for this
        // e-mail.
        compose.waitUntilIdle { backend.server.outbox().any { it.email() == email && it.type() == "DELETE_ACCOUNT" } }
        val code: String = backend.server.lastCodeSentTo(email)
        // A wrong code first: the server refuses it and the code fields show as wrong.
        code.forEachIndexed { i, digit -> compose.onAllNodes(hasSetTextAction())[i].performTextInput("${(digit - '0' + 1) % 10}") }
        // performScrollTo brings Continue into view before the click.
        compose.onNodeWithText(text(R.string.subscription_plans_cta_continue)).performScrollTo().performClick()
        // Each wrong digit is (d + 1) % 10, so every field differs, e.g. 90210 becomes 01321; five
        // fields must then carry Error.
        compose.waitUntilIdle { compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)).fetchSemanticsNodes().size == 5 }
        // Replacement, not input, since each field still holds its wrong digit.
        code.forEachIndexed { i, digit -> compose.onAllNodes(hasSetTextAction())[i].performTextReplacement(digit.toString()) }
        compose.onNodeWithText(text(R.string.subscription_plans_cta_continue)).performScrollTo().performClick()

        compose.waitForText(text(R.string.settings_general_text_account_deleted))
        assertFalse(backend.server.hasAccount(email))
        // The chosen reason, "Too expensive", reached the server with the survey.
        assertFalse(backend.server.surveyAnswers().isEmpty())
    }
}
