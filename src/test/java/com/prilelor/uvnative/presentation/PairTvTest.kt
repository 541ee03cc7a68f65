package com.prilelor.uvnative.presentation

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import androidx.camera.core.StandInCamera
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import java.net.URL
import java.time.Clock
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// A signed-in user types or scans the code a TV shows on the pair-TV screen and approves or denies the TV;
// an unknown or expired code shows its error, an unknown scanned one sends the user back to scanning.
@RunWith(RobolectricTestRunner::class)
class PairTvTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private fun text(id: Int) = compose.activity.getString(id)

    // The screen shows its title, back, description, Scan QR code and the code field; Continue sends the typed code.
    private fun typeCode(code: String) {
        compose.openRoute("pair_tv")
        compose.waitUntil(15_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        listOf(R.string.pair_tv_title, R.string.pair_tv_description, R.string.pair_tv_scan_qr).forEach { compose.waitForText(text(it)) }
        compose.onNodeWithContentDescription(text(R.string.subscription_general_cta_back)).assertExists()
        compose.onNode(hasSetTextAction()).performTextInput(code)
        compose.onNodeWithText(text(R.string.pair_tv_manual_continue)).performClick()
    }

    // The camera looks at a QR code of [text]; the user taps Scan QR code.
    private fun scanCode(text: String) {
        val bits = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 640, 480)
        StandInCamera.of(compose.activity).show(Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until 640) for (y in 0 until 480) setPixel(x, y, if (bits[x, y]) Color.BLACK else Color.WHITE)
        })
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.CAMERA)
        compose.openRoute("pair_tv")
        val scan = compose.activity.getString(R.string.pair_tv_scan_qr)
        compose.waitForText(scan)
        compose.onNodeWithText(scan).performClick()
    }

    // The TV asks for a code (GET /auth/device-codes); a scanned code is the link its QR code shows.
    private fun decide(buttonText: Int, scan: Boolean = false): String {
        compose.signInByEmail(backend.server, "tv-owner@mail.example")
        val tv = URL(backend.server.baseUrl() + "auth/device-codes").openConnection().apply { setRequestProperty("X-Device-Name", "TV") }
        val grant = JsonParser.parseString(tv.getInputStream().reader().readText()).asJsonObject
        val userCode = grant["userCode"].asString
        if (scan) scanCode(grant["verificationUriComplete"].asString) else typeCode(userCode)
        val button = compose.activity.getString(buttonText)
        compose.waitForText(button)
        compose.onNodeWithText(button).performClick()
        compose.waitUntil(15_000) { backend.server.deviceCodeStatus(userCode) != "WAITING" }
        return backend.server.deviceCodeStatus(userCode)
    }

    @Test
    fun typedTvCodeIsApproved() {
        assertEquals("APPROVED", decide(R.string.pair_tv_confirm_approve))
    }

    @Test
    fun scannedTvCodeIsApproved() {
        assertEquals("APPROVED", decide(R.string.pair_tv_confirm_approve, scan = true))
    }

    @Test
    fun typedTvCodeIsDenied() {
        assertEquals("REJECTED", decide(R.string.pair_tv_confirm_deny))
    }

    // A typed code the server doesn't know shows the error toast with the server's message.
    @Test
    fun unknownCodeShowsTheError() {
        compose.signInByEmail(backend.server, "tv-owner@mail.example")
        typeCode("ZZZZ9999")
        compose.waitUntilIdle {
            compose.onAllNodes(hasText(compose.activity.getString(R.string.pair_tv_error_toast_title)))
                .fetchSemanticsNodes().isNotEmpty()
        }
    }

    // A scanned code the server doesn't know shows no error: the user is back at scanning, told the code is wrong.
    @Test
    fun unknownScannedCodeReturnsToScanning() {
        compose.signInByEmail(backend.server, "tv-owner@mail.example")
        scanCode("ZZZZ9999")
        compose.waitForText(compose.activity.getString(R.string.pair_tv_incorrect_code))
        assertEquals(0, compose.onAllNodes(hasText(compose.activity.getString(R.string.pair_tv_error_toast_title))).fetchSemanticsNodes().size)
    }

    // A code past its lifetime (the server's grant expired) shows the expired-code toast.
    @Test
    fun expiredCodeShowsItsError() {
        compose.signInByEmail(backend.server, "tv-owner@mail.example")
        backend.server.setClock(Clock.offset(Clock.systemUTC(), Duration.ofHours(-1)))
        val userCode = backend.server.requestDeviceCode("TV")
        backend.server.setClock(Clock.systemUTC())
        typeCode(userCode)
        compose.waitForText(compose.activity.getString(R.string.pair_tv_expired_toast_title))
    }
}
