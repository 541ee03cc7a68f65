package com.prilelor.uvnative.presentation.ui.home

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Job 18 (on a phone-sized screen, where the upsell is in view): a free user's home shows the "with ads"
// server card and the upsell line with the upgrade call.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeUpsellTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun freeHomeShowsTheUpsell() {
        compose.waitForText(compose.activity.getString(R.string.not_now))
        compose.onNodeWithText(compose.activity.getString(R.string.not_now)).performClick()
        compose.waitForText(compose.activity.getString(R.string.with_ads))
        compose.waitForText(compose.activity.getString(R.string.faster_ads).trim())
        compose.waitForText(compose.activity.getString(R.string.subscription_plans_cta_upgrade_now_upgrade_now_title_case))
    }
}
