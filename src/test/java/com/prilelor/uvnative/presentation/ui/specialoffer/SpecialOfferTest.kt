/*
 * Presets the third launch and grants POST_NOTIFICATIONS through an ExternalResource placed
 * between the backend and compose rules, so both hold when MainActivity starts. Time then moves
 * under the paused main looper: idleFor advances the clock, letting the countdown tick and the
 * plan screen load without real waiting.
 */
package com.prilelor.uvnative.presentation.ui.specialoffer

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.passSplash
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// From the app's start: on a paywall launch (the third) with notifications allowed, the start-up interceptor
// opens special_offer, which shows the app config's offer (a day left) counting down; "claim" opens the plan list.
@RunWith(RobolectricTestRunner::class)
class SpecialOfferTest {
    private val backend = BackendRule()
    private val thirdLaunch = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // commit() writes synchronously, so the count is stored before the activity is
            // created.
            app.getSharedPreferences("global", Context.MODE_PRIVATE).edit().putInt("openAppCount", 3).commit()
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(thirdLaunch).around(compose)

    @Test
    fun offerCountsDownAndClaimOpensPlans() {
        val ctx = compose.activity
        compose.passSplash()
        compose.waitForText("Limited-time offer")
        compose.waitForText(ctx.getString(R.string.common_general_text_expires_in))
        // Three seconds of looper time must move the countdown off its starting value before its
        // text is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        compose.waitForText("23 : 59 : 5")

        compose.onNodeWithText(ctx.getString(R.string.claim_limited_offer)).performClick()
        // Gives the plan list's loading six seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // The dollar sign is escaped so Kotlin doesn't read it as a string template.
        listOf("Monthly", "\$4.99").forEach { compose.waitForText(it) }
    }
}
