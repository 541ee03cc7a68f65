package com.prilelor.uvnative.presentation

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The plan list (route plan_list) shows the stand-in's GET /plans/; a guest's purchase does not pass.
@RunWith(RobolectricTestRunner::class)
class PlansTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun planListShowsTheServersPlansAndAGuestCannotBuy() {
        compose.openRouteAfterSplash("plan_list")
        // Play Billing (the stand-in store) sells nothing that no test armed, so the server's prices stand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        listOf("Monthly", "\$4.99", "Yearly", "\$39.99").forEach { compose.waitForText(it) }

        compose.onNodeWithText(compose.activity.getString(R.string.subscription_plans_cta_upgrade_now_upgrade_now_title_case))
            .performScrollTo().performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // Billing answers unpaid: the user stays free and the plan list stays open (a premium user leaves it).
        assertEquals(false, compose.activity.storageService.getMmkvBoolean("profileIsPremium", false))
        compose.waitForText("Yearly")
    }
}
