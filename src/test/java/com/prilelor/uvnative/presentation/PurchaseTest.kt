package com.prilelor.uvnative.presentation

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.work.WorkManager
import com.android.billingclient.api.StandInBilling
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import android.os.Looper
import androidx.work.WorkInfo
import com.prilelor.uvnative.data.repository.inAppBilling.AckPurchaseWorker
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

// A signed-in user buys the default (yearly) plan from plan_list. The test arms the payment in the
// stand-in Play store and records it as Play holds it on the stand-in server; AckPurchaseWorker acknowledges the
// purchase on the server (its order) and then with Play, and the user is premium because the server now says so;
// while the server fails the acknowledgement, WorkManager (set up by the manifest's initializer at the app's start)
// retries the worker after its backoff.
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Before
    fun goOnline() {
        // A device online: its network validated (Robolectric's default network is not), as WorkManager's CONNECTED needs.
        val connectivity = compose.activity.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun buyYearly(token: String) {
        StandInBilling.buy("premium_subscription", token)
        backend.server.recordPlayPurchase(token, "premium_subscription")
        compose.openRoute("plan_list")
        compose.waitForText("Yearly")
        compose.onNodeWithText(compose.activity.getString(R.string.subscription_plans_cta_upgrade_now_upgrade_now_title_case)).performScrollTo().performClick()
    }

    @Test
    fun boughtPlanIsAcknowledgedOnTheServerThenWithPlayAndMakesTheUserPremium() {
        val email = "buyer@example.com"
        compose.signInByEmail(backend.server, email)
        assertEquals(false, compose.activity.storageService.getMmkvBoolean("profileIsPremium", true))
        buyYearly("purchase-token-31")
        compose.waitUntilIdle { StandInBilling.isAcknowledged("purchase-token-31") }
        assertEquals(true, backend.server.isPremium(email))
        compose.waitUntilIdle { compose.activity.storageService.getMmkvBoolean("profileIsPremium", false) }
        // The premium user's hub shows the premium header.
        compose.openRoute("profile")
        compose.waitForText(compose.activity.getString(R.string.settings_general_text_welcome_back))
    }

    // Leaving Play's purchase sheet without paying (USER_CANCELED) gives the pay button back.
    @Test
    fun leavingThePurchaseSheetWithoutPayingGivesThePayButtonBack() {
        compose.signInByEmail(backend.server, "leaver@example.com")
        StandInBilling.sell("premium_subscription")
        val pay = compose.activity.getString(R.string.subscription_plans_cta_upgrade_now_upgrade_now_title_case)
        compose.openRoute("plan_list")
        compose.waitForText("Yearly")
        compose.onNodeWithText(pay).performScrollTo().performClick()
        compose.waitUntilIdle { compose.onAllNodes(hasText(pay) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        assertFalse(backend.server.isPremium("leaver@example.com"))
    }

    // A test-only clock for the backoff: with androidx.work instrumented, WorkManager's wall clock is Robolectric's,
    // so idling the main looper runs out a retry's backoff.
    @Test
    @Config(instrumentedPackages = ["androidx.work"])
    fun failedServerAcknowledgementIsRetriedByTheWorkerUntilTheServerAnswers() {
        val email = "retry@example.com"
        compose.signInByEmail(backend.server, email)
        backend.server.failAcknowledgements(1)
        buyYearly("purchase-token-retry")
        val workManager = WorkManager.getInstance(compose.activity)
        compose.waitUntilIdle {
            workManager.getWorkInfosByTag(AckPurchaseWorker.TAG_WORK).get().singleOrNull()?.let { it.runAttemptCount == 1 && it.state == WorkInfo.State.ENQUEUED } == true
        }
        assertFalse(backend.server.isPremium(email))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)) // the scheduler's 30 s backoff
        compose.waitUntilIdle { StandInBilling.isAcknowledged("purchase-token-retry") }
        assertTrue(backend.server.isPremium(email))
    }
}
