package com.prilelor.uvnative.presentation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.gson.JsonParser
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 35: a signed-in user who bought the monthly plan (order, Play purchase and acknowledgement on the
// stand-in server) sees it under "manage subscriptions" (GET /users/me/sorted-subscriptions) and opens its
// detail (GET /users/me/subscriptions/{id}).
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
    }
}
