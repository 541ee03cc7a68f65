package com.prilelor.uvnative.services.vpn

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.prilelor.uvnative.services.vpn.fmt.CustomFmt
import com.prilelor.uvnative.services.vpn.service.V2RayServiceManager
import com.prilelor.uvnative.services.vpn.service.V2RayVpnService
import com.prilelor.uvnative.services.vpn.util.MmkvManager
import com.prilelor.uvnative.services.vpn.util.Utils
import com.soltarel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

// The VPN foreground service Android starts runs the core loop with the selected config, tells the app it
// started (key 31 on the activity action), posts the ongoing notification with Stop, and Stop (key 4) ends it.
@RunWith(RobolectricTestRunner::class)
class VpnServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var controller: ServiceController<V2RayVpnService>

    // The service ends with the test, as Android ends it with the process.
    @After
    fun endService() {
        controller.destroy()
    }

    private fun startService(): V2RayVpnService {
        val config = """{"inbounds":[{"protocol":"socks","listen":"127.0.0.1","port":10808}],""" +
            """"outbounds":[{"protocol":"freedom","tag":"direct","settings":{}}]}"""
        val guid = MmkvManager.saveProfile(CustomFmt.parse(config)) // also selects it
        MmkvManager.saveRawConfig(config, guid)
        controller = Robolectric.buildService(V2RayVpnService::class.java).create().startCommand(0, 1)
        val service = controller.get()
        // The start ends off the main thread with the foreground notice; a test goes on once it stands, so that no
        // part of the start runs on into the next test.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(service).lastForegroundNotification == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
        }
        return service
    }

    private fun stopRequested() = shadowOf(app).broadcastIntents.any {
        it.action == "nebula.action.service" && it.getIntExtra("key", 0) == 4
    }

    private fun noticeTitle() = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(2)
        ?.extras?.getString(Notification.EXTRA_TITLE)

    private fun assertCoreStops() {
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 5_000
        while (V2RayServiceManager.xrayController.isRunning && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertFalse(V2RayServiceManager.xrayController.isRunning)
    }

    @Test
    fun serviceRunsTheSelectedConfigAndStopsFromItsNotification() {
        val service = startService()
        assertTrue(V2RayServiceManager.xrayController.isRunning)
        assertTrue(shadowOf(app).broadcastIntents.any {
            it.action == "com.prilelor.uvnative.services.vpn.action.activity" && it.getIntExtra("key", 0) == 31
        })

        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(service).lastForegroundNotification?.actions == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
        }
        val stop = shadowOf(service).lastForegroundNotification.actions.single()
        assertEquals(app.getString(R.string.servers_general_cta_stop), stop.title)
        stop.actionIntent.send()
        assertCoreStops()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    // When the link is lost, the kill switch (on by default) keeps a premium session and warns; switched
    // off (or for a free user) it stops the VPN and says so.
    @Test
    fun killSwitchKeepsAPremiumSessionAndStopsWhenSwitchedOff() {
        val monitor = startService().killSwitchMonitor
        monitor.storageService.putMmkvBoolean("profileIsPremium", true)
        monitor.onInternetUnavailable()
        assertEquals(app.getString(R.string.kill_switch_is_active), noticeTitle())
        assertFalse(stopRequested())

        monitor.storageService.putMmkvBoolean("kill_switch_enabled", false)
        monitor.onInternetUnavailable()
        assertEquals(app.getString(R.string.soltarel_disconnected), noticeTitle())
        assertTrue(stopRequested())
        assertCoreStops()
    }

    // Each session starts from a clean link state: a premium session whose link is lost warns again, though the
    // session before it had warned.
    @Test
    fun nextSessionWarnsAgainWhenItsLinkIsLost() {
        val monitor = startService().killSwitchMonitor
        monitor.storageService.putMmkvBoolean("profileIsPremium", true)
        monitor.storageService.putMmkvBoolean("kill_switch_enabled", true)
        monitor.onInternetUnavailable()
        Utils.stopVpnService(app)
        assertCoreStops()
        controller.destroy()
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()

        startService().killSwitchMonitor.onInternetUnavailable()
        assertEquals(app.getString(R.string.kill_switch_is_active), noticeTitle())
        Utils.stopVpnService(app)
        assertCoreStops()
    }
}
