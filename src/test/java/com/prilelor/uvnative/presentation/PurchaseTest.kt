package com.prilelor.uvnative.presentation

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.work.Configuration
import androidx.work.WorkManager
import com.android.billingclient.api.StandInBilling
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

// Jobs 30 and 31: a signed-in user buys the default (yearly) plan from plan_list. The test arms the payment in the
// stand-in Play store and records it as Play holds it on the stand-in server; AckPurchaseWorker acknowledges the
// purchase on the server (its order) and then with Play, and the user is premium because the server now says so.
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun boughtPlanIsAcknowledgedOnTheServerThenWithPlayAndMakesTheUserPremium() {
        // A device online: its network validated (Robolectric's default network is not), as WorkManager's CONNECTED needs.
        val connectivity = compose.activity.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // On a device the manifest merger adds WorkManager's initializer (androidx.startup); the test manifest lacks it.
        if (!WorkManager.isInitialized()) WorkManager.initialize(compose.activity.applicationContext, Configuration.Builder().build())
        val email = "buyer@example.com"
        compose.signInByEmail(backend.server, email)
        assertEquals(false, compose.activity.storageService.getMmkvBoolean("profileIsPremium", true))
        StandInBilling.buy("premium_subscription", "purchase-token-31")
        backend.server.recordPlayPurchase("purchase-token-31", "premium_subscription")

        compose.openRoute("plan_list")
        compose.waitForText("Yearly")
        compose.onNodeWithText(compose.activity.getString(R.string.subscription_plans_cta_upgrade_now_upgrade_now_title_case)).performScrollTo().performClick()
        compose.waitUntilIdle { StandInBilling.isAcknowledged("purchase-token-31") }
        assertEquals(true, backend.server.isPremium(email))
        compose.waitUntilIdle { compose.activity.storageService.getMmkvBoolean("profileIsPremium", false) }
    }
}
