package com.prilelor.uvnative.presentation

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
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

// Job 29: a signed-in user types the code a TV shows on the pair-TV screen and approves or denies the TV; an
// unknown code shows the error.
@RunWith(RobolectricTestRunner::class)
class PairTvTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private fun typeCode(code: String) {
        compose.openRoute("pair_tv")
        compose.waitUntil(15_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(code)
        compose.onNode(hasSetTextAction()).performImeAction()
    }

    private fun decide(buttonText: Int): String {
        compose.signInByEmail(backend.server, "tv-owner@mail.example")
        val userCode = backend.server.requestDeviceCode("TV")
        typeCode(userCode)
        val button = compose.activity.getString(buttonText)
        compose.waitForText(button)
        compose.onNodeWithText(button).performClick()
        compose.waitUntil(15_000) { backend.server.deviceCodeStatus(userCode) != "WAITING" }
        return backend.server.deviceCodeStatus(userCode)
    }

    @Test
    fun typedTvCodeIsApproved() {
        assertEquals("APPROVED", decide(R.string.pair_tv_confirm_approve))
    }

    @Test
    fun typedTvCodeIsDenied() {
        assertEquals("REJECTED", decide(R.string.pair_tv_confirm_deny))
    }

    // A typed code the server doesn't know shows the error toast with the server's message.
    @Test
    fun unknownCodeShowsTheError() {
        compose.signInByEmail(backend.server, "tv-owner@mail.example")
        typeCode("ZZZZ9999")
        compose.waitUntilIdle {
            compose.onAllNodes(hasText(compose.activity.getString(R.string.pair_tv_error_toast_title)))
                .fetchSemanticsNodes().isNotEmpty()
        }
    }
}
