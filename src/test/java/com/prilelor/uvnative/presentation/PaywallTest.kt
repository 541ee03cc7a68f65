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
import org.robolectric.annotation.Config

// The paywall route shows the server's paywall (GET /paywalls: the default feature list, or the rated /
// dynamic page its type asks for) to a free user, with its free / sign-in footer; "Go Premium" (feature list and
// rated) and the dynamic page's plan button lead to the plan list, "Sign in" to the login sheet, "Continue for
// free" to a guest session.
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun featureListPaywallShowsTheServersFeaturesAndGoPremiumOpensPlans() {
        compose.openRouteAfterSplash("paywall")
        listOf("Servers in every listed country", "No advertisements", "Basic protocols").forEach { compose.waitForText(it) }
        compose.waitForText(compose.activity.getString(R.string.continue_for_free))
        compose.waitForText(compose.activity.getString(R.string.common_general_text_already_subscribed))
        compose.onNodeWithText(compose.activity.getString(R.string.settings_general_cta_go_premium)).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        compose.waitForText("Yearly")
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height: the dynamic page's buttons sit below its 327 dp image
    fun ratedAndDynamicPaywallsShowTheirPagesAndThePlanButtonOpensPlans() {
        compose.openRouteAfterSplash("paywall?type=rated")
        listOf("4.7", "4.6", compose.activity.getString(R.string.worldwide)).forEach { compose.waitForText(it) }
        compose.onNodeWithText(compose.activity.getString(R.string.settings_general_cta_go_premium)).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        compose.waitForText("Yearly")
        compose.openRoute("paywall?type=dynamic")
        listOf("Go premium", "All servers, no ads", "Cancel any time").forEach { compose.waitForText(it) }
        compose.onNodeWithText("See plans").performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        compose.waitForText("Yearly")
    }

    @Test
    fun signInOpensTheLoginSheetAndContinueForFreeOpensAGuestSession() {
        compose.openRouteAfterSplash("paywall?type=feature_list")
        val loginManager = compose.activity.loginRegisterViewModel.value.loginManager
        compose.waitForText(compose.activity.getString(R.string.auth_sign_in_text_sign_in))
        compose.onNodeWithText(compose.activity.getString(R.string.auth_sign_in_text_sign_in)).performClick()
        compose.waitForText(compose.activity.getString(R.string.subscription_plans_cta_continue_with_email))
        compose.runOnIdle { loginManager.closeLoginSheet() }
        compose.onNodeWithText(compose.activity.getString(R.string.continue_for_free)).performClick()
        compose.waitUntilIdle { compose.activity.storageService.getMmkvBoolean("isGuess", false) }
        compose.waitForText(compose.activity.getString(R.string.connection_not_connected))
    }
}
