/*
 * Signs in through the UI, then sets up the purchase by calling the backend directly with the
 * session's access token. The server clock is fixed, so the dates the detail shows can be computed
 * here. The UI part deep-links to manage_subscriptions, opens the plan's detail and drives the
 * cancel sheet through the local manage() helper, which returns the address the confirmation
 * opened. The detail is then reopened after the server is given a portal link, and that link must
 * replace the Play page.
 */
package com.prilelor.uvnative.presentation

import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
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
import org.robolectric.annotation.Config

// A signed-in user who bought the monthly plan (order, Play purchase and acknowledgement on the
// stand-in server) sees it under "manage subscriptions" (GET /users/me/sorted-subscriptions) and opens its
// detail (GET /users/me/subscriptions/{id}: first payment date, expiry date, price), where cancelling opens the Play
// subscription page, or the Stripe portal when the detail gives one. A user without subscriptions sees the empty
// page, whose "See plans" opens the plans.
@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun manageSubscriptionsListsTheServersSubscriptionAndOpensItsDetail() {
        compose.signInByEmail(backend.server, "subs@example.com")
        // The token sign-in saved; each direct call below sends it as a bearer token.
        val token = compose.activity.storageService.prefs.getString("accessToken", null)
        // Posts JSON with that token and returns the body. use closes the response, and body!!
        // fails on a response without a body.
        fun post(path: String, json: String): String = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + path).header("Authorization", "Bearer $token")
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }
        // Whole seconds, because the screen shows times to the second; truncating lets the
        // formatted text match exactly.
        val start = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        // With a fixed clock, the server reads start as now for everything that follows.
        backend.server.setClock(Clock.fixed(start, ZoneOffset.UTC))
        // The order's id comes back in the JSON answer and is needed for the acknowledge path.
        val orderId = JsonParser.parseString(post("play/iap/orders", """{"planDetailId":"pd-monthly"}""")).asJsonObject["orderId"].asString
        backend.server.recordPlayPurchase("purchase-token-1", "premium_subscription")
        post("play/iap/orders/$orderId/acknowledge", """{"purchaseToken":"purchase-token-1"}""")

        compose.openRoute("manage_subscriptions")
        compose.waitForText(compose.activity.getString(R.string.active_subscription))
        compose.waitForText("Monthly")
        compose.onNodeWithText("Monthly").performClick()
        compose.waitForText(compose.activity.getString(R.string.subscription_details))
        compose.waitForText(compose.activity.getString(R.string.general_details))
        val plain = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // The first payment time is expected as UTC text.
        compose.waitForText(plain.withZone(ZoneOffset.UTC).format(start))
        // The expiry is one calendar month later, shown in the device's zone. plusMonths clamps to
        // the month's last day, so a start on day 31 expires on day 30 of a 30-day month.
        compose.waitForText(plain.withZone(ZoneId.systemDefault()).format(start.atZone(ZoneOffset.UTC).plusMonths(1)))
        compose.waitForText("R4,99")
        // The unformatted amount must appear in no node, merged or unmerged, so only the formatted
        // price reaches the screen.
        compose.onAllNodesWithText("4990000", substring = true, useUnmergedTree = true).assertCountEquals(0)
        // Scrolls the scrollable container to the cancel button, opens the sheet and confirms. It
        // returns the data of the next started intent, or null if nothing started.
        fun manage(): String? {
            val cancel = compose.activity.getString(R.string.subscription_general_cta_cancel_subscription_refund_cancel_subscription_refund_title_case)
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(cancel))
            compose.onNodeWithText(cancel).performClick()
            compose.waitForText(compose.activity.getString(R.string.subscription_general_cta_cancel_refund))
            compose.onNodeWithText(compose.activity.getString(R.string.subscription_general_cta_cancel_refund)).performClick()
            return shadowOf(compose.activity).nextStartedActivity?.dataString
        }
        // Without a portal link, cancelling opens the Play subscription page for this SKU and the
        // app's package.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=premium_subscription&package=${compose.activity.packageName}", manage())
        // The sheet's other button, labelled Back, keeps the subscription and closes the sheet.
        val cancel = compose.activity.getString(R.string.subscription_general_cta_cancel_subscription_refund_cancel_subscription_refund_title_case)
        compose.onNodeWithText(cancel).performClick()
        compose.waitForText(compose.activity.getString(R.string.subscription_general_cta_cancel_refund))
        compose.onNodeWithText(compose.activity.getString(R.string.subscription_general_cta_back)).performClick()
        compose.waitUntil(10_000) {
            compose.onAllNodesWithText(compose.activity.getString(R.string.subscription_general_cta_cancel_refund)).fetchSemanticsNodes().isEmpty()
        }

        // Reopening the route fetches the detail again, now carrying the portal link.
        backend.server.setStripePortalLink("https://billing.stripe.example/portal/subs")
        compose.openRoute("manage_subscriptions")
        compose.waitForText("Monthly")
        compose.onNodeWithText("Monthly").performClick()
        compose.waitForText(compose.activity.getString(R.string.general_details))
        assertEquals("https://billing.stripe.example/portal/subs", manage())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height: the empty page's buttons sit below its 165 dp image
    fun aUserWithoutSubscriptionsSeesTheEmptyPageAndSeePlansOpensPlans() {
        compose.signInByEmail(backend.server, "nosubs@example.com")
        compose.openRoute("manage_subscriptions")
        compose.waitForText(compose.activity.getString(R.string.subscription_general_text_no_subscription_yet))
        compose.waitForText(compose.activity.getString(R.string.you_have_no_subscription_history_yet_first_time_here_check_out_our_premium_plans_and_enjoy_a_limitless_connection_8_smart_protocols_and_more_features_offering_ultimate_privacy))
        compose.onNodeWithText(compose.activity.getString(R.string.subscription_general_cta_see_plans)).performClick()
        // Runs main-looper work due in the next 6 s before the plans are looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        compose.waitForText("Yearly")
    }
}
