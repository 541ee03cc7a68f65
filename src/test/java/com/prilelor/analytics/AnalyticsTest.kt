package com.prilelor.analytics

import android.content.DialogInterface
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.brimelio.BrimeLio
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.awaitMainLooper
import com.prilelor.uvnative.presentation.passSplash
import com.prilelor.uvnative.presentation.signInByEmail
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import io.soltarel.analytics.events.SyraniaScreen
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

// From the app's start, a typed event (accepting the consent form) and the screen views reach the analytics
// helper's destinations; the BrimeLio stand-in shows what it captured. (Firebase Analytics' own collection does not
// start under Robolectric, so what it gets can't be read here.)
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun eventsAndScreenViewsReachTheAnalyticsSdk() {
        val seen = BrimeLio.pendingEvents().size
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        compose.passSplash()
        compose.waitForIdle()

        val captured = BrimeLio.pendingEvents().drop(seen)
        assertTrue(captured.any { it.event == "hid_consent_popup_accept" })
        val screens = captured.filter { it.event == "\$screen" }.map { it.properties["\$screen_name"] }
        assertTrue(SyraniaScreen.HOME_PAGE.screenName in screens)
    }

    // The SDK's device id (SDID), handed to the app when it starts Singular, reaches the server once signed in.
    @Test
    fun theSingularIdReachesTheServer() {
        compose.signInByEmail(backend.server, "sdid@example.com")
        awaitMainLooper(10_000) { backend.server.singularIds().isNotEmpty() }
    }
}
