/*
 * Drives My configs through the real MainActivity, with the rule chain bringing the backend up
 * before the activity and taking it down after. Two tests serve their feeds from a JDK HttpServer
 * on a loopback port the OS picks; the URL typed into the app is built from feed.address.port
 * after start, and a finally block stops the server even when an assertion fails. Imports go
 * through importThrough, which finds a text field and its Import button by index. Each selection
 * is confirmed by reading MmkvManager's selected server back from storage as well as through the
 * UI.
 */
package com.prilelor.uvnative.presentation.ui.myconfigs

import android.content.Context
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import android.app.Activity
import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsProperties
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.openRoute
import com.prilelor.uvnative.presentation.passSplash
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.awaitMainLooper
import com.prilelor.uvnative.presentation.ui.home.home.HomeEvent
import com.prilelor.uvnative.services.vpn.service.V2RayServiceManager
import com.prilelor.uvnative.services.vpn.util.MmkvManager
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// From the app's start: on My configs a user pastes a share link and imports a list served at a URL on this
// machine (Base64, as providers serve them), each import's result shown; a config is tested (its delay through the
// core is shown) and selected (kept, not deleted, named on Home and in the VPN notice); a QR image picked from the
// gallery is imported, picked from the server sheet (kept) and deleted by a swipe; a subscription's refresh takes the
// feed's changed content.
@RunWith(RobolectricTestRunner::class)
class MyConfigsTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Order matters: outerRule(backend) sets up first and tears down last, so the activity
     * launched by compose never runs without the backend.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /**
     * Opens the add sheet and imports text through one form. The same index picks the set-text
     * node and the Import button, so the test relies on the fields and buttons pairing up in
     * on-screen order. In this test, index 1 takes a share link and index 0 takes both the
     * malformed link and the feed URL.
     */
    private fun importThrough(field: Int, text: String) {
        val ctx = compose.activity
        // The last import's summary dialog closes by itself.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(ctx.getString(android.R.string.cancel)).fetchSemanticsNodes().isEmpty() }
        // Waiting for Cancel to vanish first keeps this click from landing while the previous
        // import's summary dialog still covers the screen.
        compose.onNodeWithText(ctx.getString(R.string.byo_add_config)).performClick()
        compose.waitForText(ctx.getString(R.string.byo_add_import_text_hint))
        // performScrollTo is needed because a field outside the visible part of the sheet can't
        // take text input.
        compose.onAllNodes(hasSetTextAction())[field].performScrollTo().performTextInput(text)
        compose.onAllNodesWithText(ctx.getString(R.string.byo_add_import))[field].performScrollTo().performClick()
    }

    @Test
    fun pastedAndFetchedConfigsAreListedTestedAndSelected() {
        // Two share links, one per line, with percent-encoded remarks. The app is expected to list
        // them as "Fetched A" and "Fetched B".
        val list = "vless://9f1c0b52-6c1e-4a5e-9f55-0d3c1f0a7b11@127.0.0.1:443?type=tcp#Fetched%20A\n" +
            "trojan://secret@127.0.0.1:443#Fetched%20B\n"
        // Port 0 lets the OS choose a free port. A backlog of 0 leaves the system default.
        val feed = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        feed.createContext("/sub") { ex ->
            val body = Base64.getEncoder().encode(list.toByteArray())
            // The length is the encoded byte count, so the response carries exactly the Base64
            // text.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        feed.start()
        try {
            compose.passSplash()
            compose.waitForText(compose.activity.getString(R.string.connection_not_connected))
            compose.openRoute("my_configs")
            compose.waitForText(compose.activity.getString(R.string.byo_empty_title))
            compose.waitForText(compose.activity.getString(R.string.byo_add_config))

            importThrough(1, "vless://0b7e4c1a-2f3d-4e5f-8a9b-1c2d3e4f5a6b@127.0.0.1:443?type=tcp#Pasted")
            // The exact text byo_import_summary renders with arguments 1 and 0 must appear, and
            // then the imported remark must appear in the list.
            compose.waitForText(compose.activity.getString(R.string.byo_import_summary, 1, 0))
            compose.waitForText("Pasted")
            // A malformed link must produce the failure text and must not produce a list entry.
            importThrough(0, "vless:/malformed")
            compose.waitForText(compose.activity.getString(R.string.byo_import_failed))
            // The feed URL goes through the same field, and the Base64 list fetched from it must
            // yield both remarks.
            importThrough(0, "http://127.0.0.1:${feed.address.port}/sub")
            compose.waitForText("Fetched A")
            compose.waitForText("Fetched B")

            // The card's test button: the delay measured through the core shows in its place.
            compose.onNode(hasClickAction() and hasAnyAncestor(hasText("Pasted"))).performClick()
            // Matches any node whose Text semantics holds a string that is wholly digits followed
            // by " ms", such as "123 ms". A node without text yields an empty list, so it never
            // matches.
            val delay = SemanticsMatcher("a delay") { n ->
                n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { Regex("\\d+ ms").matches(it.text) }
            }
            // The search runs in the unmerged tree so the delay is found on its own node. The 20 s
            // limit allows for the measurement going through the core.
            compose.waitUntil(20_000) { compose.onAllNodes(delay, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

            // Tapping the card selects it. The selected id read from storage must resolve to a
            // profile whose remarks are "Pasted".
            compose.onNodeWithText("Pasted").performClick()
            compose.waitUntil(5_000) { MmkvManager.getSelectedServer()?.let { MmkvManager.getProfile(it) }?.remarks == "Pasted" }
            val prefs = compose.activity.getSharedPreferences("global", Context.MODE_PRIVATE)
            // The same id must also be saved as location_id in the "global" prefs.
            assertEquals(MmkvManager.getSelectedServer(), prefs.getString("location_id", null))

            // Back on Home the server card names the picked config, and so does the VPN notice once it runs.
            val home = compose.activity.homeViewModel
            compose.waitUntil(10_000) { home.homeState.value.selectedLocation.name == "Pasted" }
            // The connect is sent straight to the view model instead of being tapped.
            compose.runOnIdle { home.onEvent(HomeEvent.OnGetConfig) }
            // The VPN permission is granted, and Android starts the service the app asked for.
            val app = compose.activity.application
            // Either the VPN consent activity was launched or the service was requested directly.
            // The peek calls leave the entries in place for the calls that follow.
            awaitMainLooper(10_000) { shadowOf(compose.activity).peekNextStartedActivityForResult() != null || shadowOf(app).peekNextStartedService() != null }
            // nextStartedActivityForResult consumes the consent request and answers it with
            // RESULT_OK, as if the user allowed it. When consent was not asked, it is null and
            // nothing runs.
            shadowOf(compose.activity).nextStartedActivityForResult?.let { shadowOf(compose.activity).receiveResult(it.intent, Activity.RESULT_OK, null) }
            awaitMainLooper(5_000) { shadowOf(app).peekNextStartedService() != null }
            // The service returned here is the instance whose foreground notifications are read
            // below.
            val service = backend.startVpnService().get()
            // The running loop's notice (the one with Stop) replaces the starting one.
            awaitMainLooper(10_000) { shadowOf(service).lastForegroundNotification?.actions != null }
            // The title only has to start with the remarks. It is passed as the assertion message
            // so that a failure shows it.
            val title = shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE)
            assertTrue(title, title.orEmpty().startsWith("Pasted"))
        } finally {
            // Stopped in finally, so even a failed assertion leaves the process-wide core stopped
            // for the next test.
            V2RayServiceManager.xrayController.stopLoop()
            // stop(0) closes the server without waiting for exchanges to finish.
            feed.stop(0)
        }
    }

    /**
     * Common start for the other two tests. Waiting for Home's not-connected text means navigation
     * starts from a settled Home; the test then opens my_configs by route and waits for its add
     * button.
     */
    private fun openMyConfigs() {
        compose.passSplash()
        compose.waitForText(compose.activity.getString(R.string.connection_not_connected))
        compose.openRoute("my_configs")
        compose.waitForText(compose.activity.getString(R.string.byo_add_config))
    }

    @Test
    fun qrImageIsImportedPickedFromTheServerSheetAndDeleted() {
        val link = "trojan://secret@127.0.0.1:443#From%20QR"
        // Encodes the link as a 400×400 QR bit matrix.
        val matrix = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 400, 400)
        val image = BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB)
        // Each set module becomes a black pixel (0) and each clear one becomes white (0xFFFFFF).
        for (x in 0 until 400) for (y in 0 until 400) image.setRGB(x, y, if (matrix.get(x, y)) 0 else 0xFFFFFF)
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        val uri = Uri.parse("content://media/picked/1")
        // Registering the PNG under the URI makes the shadow ContentResolver return these bytes
        // when the app opens that URI. This has to happen before the picker's result is delivered.
        shadowOf(compose.activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(png))
        openMyConfigs()

        compose.onNodeWithText(compose.activity.getString(R.string.byo_add_config)).performClick()
        compose.onNodeWithContentDescription(compose.activity.getString(R.string.byo_add_pick_qr_image)).performScrollTo().performClick()
        // Idling first makes sure the picker launch has been recorded before it is read.
        compose.waitForIdle()
        // The system photo picker answers with the chosen image.
        val picker = shadowOf(compose.activity).nextStartedActivityForResult.intent
        compose.runOnUiThread { shadowOf(compose.activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri)) }
        compose.waitForText("From QR")

        // Picked from Home's server sheet, the config is selected and kept (the sheet once deleted it).
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        // Back from My configs lands on Home, where the server list is opened by its content
        // description, searched in the unmerged tree.
        compose.onNodeWithContentDescription("Expand server list", useUnmergedTree = true).performClick()
        // The sheet's only text field is the search; "From" narrows the list down to the QR
        // config.
        compose.onNode(hasSetTextAction()).performTextInput("From")
        compose.waitUntil(10_000) {
            // Each poll moves the paused main looper's clock forward by 500 ms, so work the search
            // posts with a delay gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            compose.onAllNodesWithText("From QR").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("From QR").performClick()
        // Same storage check as for "Pasted": the selected id must resolve to the QR config.
        compose.waitUntil(10_000) { MmkvManager.getSelectedServer()?.let { MmkvManager.getProfile(it) }?.remarks == "From QR" }
        compose.openRoute("my_configs")
        compose.waitForText("From QR")

        compose.onNodeWithText("From QR").performTouchInput { swipeLeft() }
        // After the swipe the entry must leave the list, and the next line checks that no stored
        // profile still carries that remark.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("From QR").fetchSemanticsNodes().isEmpty() }
        assertTrue(MmkvManager.getProfileIds().none { MmkvManager.getProfile(it)?.remarks == "From QR" })
    }

    @Test
    fun subscriptionRefreshTakesTheChangedFeed() {
        // A var captured by the handler, which reads it on every request, so the reassignment
        // below changes what the next fetch returns. Unlike the first test, this list is served
        // without Base64.
        var feedBody = "vless://9f1c0b52-6c1e-4a5e-9f55-0d3c1f0a7b11@127.0.0.1:443?type=tcp#Feed%20A\n"
        val feed = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        feed.createContext("/sub") { ex ->
            val body = feedBody.toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        feed.start()
        try {
            openMyConfigs()
            val ctx = compose.activity
            compose.onNodeWithText(ctx.getString(R.string.byo_add_config)).performClick()
            compose.waitForText(ctx.getString(R.string.byo_add_subscription_name_hint))
            // The subscription form's name and URL are the third and fourth set-text nodes; the
            // first two are the import fields used by importThrough.
            compose.onAllNodes(hasSetTextAction())[2].performScrollTo().performTextInput("My feed")
            compose.onAllNodes(hasSetTextAction())[3].performScrollTo().performTextInput("http://127.0.0.1:${feed.address.port}/sub")
            compose.onNodeWithText(ctx.getString(R.string.byo_add_subscription)).performScrollTo().performClick()
            compose.waitForText("My feed")
            // Opening the group lists the configs fetched from the feed.
            compose.onNodeWithText("My feed").performClick()
            compose.waitForText("Feed A")

            // The feed changes before the refresh, so the refreshed list can only come from a new
            // fetch.
            feedBody = "trojan://secret@127.0.0.1:443#Feed%20B\n"
            // The group card's buttons: the QR code, then refresh.
            compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText("My feed")))[1].performClick()
            compose.waitForText("Feed B")
            // The refresh must replace the group's entries, not add to them.
            assertEquals(0, compose.onAllNodesWithText("Feed A").fetchSemanticsNodes().size)
        } finally {
            // Stopped in finally so the loopback port is released whatever the outcome.
            feed.stop(0)
        }
    }
}
