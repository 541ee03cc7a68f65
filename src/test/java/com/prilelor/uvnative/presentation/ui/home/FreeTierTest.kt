package com.prilelor.uvnative.presentation.ui.home

import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.awaitMainLooper
import com.prilelor.uvnative.presentation.passSplash
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import org.junit.Assert.assertTrue
import com.prilelor.uvnative.services.vpn.service.V2RayServiceManager
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

// From the app's start: a free session warns at the time the connect answer gives, ends at its length
// (/vpns/disconnect) and a cooldown follows; watching the rewarded ad Home offers to the end ends it (phone-sized
// screen, so the offer is in view).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FreeTierTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private fun notice() = shadowOf(compose.activity.getSystemService(NotificationManager::class.java)).getNotification(1)

    @After
    fun stopCore() = V2RayServiceManager.xrayController.stopLoop()

    @Test
    fun freeSessionWarnsEndsAndACooldownFollowsThatARewardedAdEnds() {
        backend.server.setFreeSession(8, 3)
        val consent = ShadowAlertDialog.getLatestAlertDialog()
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick() // ad consent
        compose.passSplash()
        compose.waitForText(compose.activity.getString(R.string.connection_not_connected))
        val home = compose.connectAsGuest()
        backend.startVpnService()
        // Back from the permission screen the app asks the service for its state and binds the session.
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)

        awaitMainLooper(10_000) { notice()?.extras?.getString(Notification.EXTRA_TITLE) == "Session ends soon" }
        awaitMainLooper(15_000) { home.homeState.value.cooldownEnable }
        assertTrue(backend.server.vpnEvents().any { it.startsWith("disconnect") })

        val watchAd = compose.activity.getString(R.string.home_cooldown_watch_ad)
        compose.waitForText(watchAd)
        compose.onNodeWithText(watchAd).performClick()
        compose.waitUntil(10_000) { // the ad loads off the main thread, then Home shows it
            shadowOf(Looper.getMainLooper()).idle()
            ShadowAlertDialog.getLatestAlertDialog().let { it !== consent && it.isShowing }
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick() // watched to the end
        awaitMainLooper(5_000) { !home.homeState.value.cooldownEnable }
    }
}
