package com.prilelor.uvnative.presentation

import androidx.compose.ui.test.hasSetTextAction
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

// Job 29: a signed-in user types the code a TV shows on the pair-TV screen and approves the TV.
@RunWith(RobolectricTestRunner::class)
class PairTvTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun typedTvCodeIsApproved() {
        compose.signInByEmail(backend.server, "tv-owner@mail.example")
        val userCode = backend.server.requestDeviceCode("TV")
        compose.openRoute("pair_tv")
        compose.waitUntil(15_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(userCode)
        compose.onNode(hasSetTextAction()).performImeAction()

        val approve = compose.activity.getString(R.string.pair_tv_confirm_approve)
        compose.waitForText(approve)
        compose.onNodeWithText(approve).performClick()
        compose.waitUntil(15_000) { backend.server.deviceCodeStatus(userCode) == "APPROVED" }
        assertEquals("APPROVED", backend.server.deviceCodeStatus(userCode))
    }
}
