package com.prilelor.uvnative.presentation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import com.google.gson.JsonParser
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job 35: a signed-in user who bought the monthly plan (order, Play purchase and acknowledgement on the
// stand-in server) sees it under "manage subscriptions" (GET /users/me/sorted-subscriptions) and opens its
// detail (GET /users/me/subscriptions/{id}), where cancelling opens the Play subscription page, or the Stripe portal
// when the detail gives one.
@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun manageSubscriptionsListsTheServersSubscriptionAndOpensItsDetail() {
        compose.signInByEmail(backend.server, "subs@example.com")
        val token = compose.activity.storageService.prefs.getString("accessToken", null)
        fun post(path: String, json: String): String = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + path).header("Authorization", "Bearer $token")
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }
        val orderId = JsonParser.parseString(post("play/iap/orders", """{"planDetailId":"pd-monthly"}""")).asJsonObject["orderId"].asString
        backend.server.recordPlayPurchase("purchase-token-1", "premium_subscription")
        post("play/iap/orders/$orderId/acknowledge", """{"purchaseToken":"purchase-token-1"}""")

        compose.openRoute("manage_subscriptions")
        compose.waitForText(compose.activity.getString(R.string.active_subscription))
        compose.waitForText("Monthly")
        compose.onNodeWithText("Monthly").performClick()
        compose.waitForText(compose.activity.getString(R.string.subscription_details))
        compose.waitForText(compose.activity.getString(R.string.general_details))
        fun manage(): String? {
            val cancel = compose.activity.getString(R.string.subscription_general_cta_cancel_subscription_refund_cancel_subscription_refund_title_case)
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(cancel))
            compose.onNodeWithText(cancel).performClick()
            compose.waitForText(compose.activity.getString(R.string.subscription_general_cta_cancel_refund))
            compose.onNodeWithText(compose.activity.getString(R.string.subscription_general_cta_cancel_refund)).performClick()
            return shadowOf(compose.activity).nextStartedActivity?.dataString
        }
        assertEquals("https://play.google.com/store/account/subscriptions?sku=premium_subscription&package=${compose.activity.packageName}", manage())

        backend.server.setStripePortalLink("https://billing.stripe.example/portal/subs")
        compose.openRoute("manage_subscriptions")
        compose.waitForText("Monthly")
        compose.onNodeWithText("Monthly").performClick()
        compose.waitForText(compose.activity.getString(R.string.general_details))
        assertEquals("https://billing.stripe.example/portal/subs", manage())
    }
}
