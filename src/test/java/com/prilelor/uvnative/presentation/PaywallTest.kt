package com.prilelor.uvnative.presentation

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job 33: the paywall route shows the server's paywall (GET /paywalls, the default feature list) to a free user,
// with its free / sign-in footer; "Go Premium" leads to the plan list.
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun featureListPaywallShowsTheServersFeaturesAndGoPremiumOpensPlans() {
        compose.waitForText(compose.activity.getString(R.string.not_now))
        compose.onNodeWithText(compose.activity.getString(R.string.not_now)).performClick()
        compose.mainClock.advanceTimeBy(2000)
        compose.openRoute("paywall")
        listOf("Servers in every listed country", "No advertisements", "Basic protocols").forEach { compose.waitForText(it) }
        compose.waitForText(compose.activity.getString(R.string.continue_for_free))
        compose.waitForText(compose.activity.getString(R.string.common_general_text_already_subscribed))
        compose.onNodeWithText(compose.activity.getString(R.string.settings_general_cta_go_premium)).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        compose.waitForText("Yearly")
    }
}
