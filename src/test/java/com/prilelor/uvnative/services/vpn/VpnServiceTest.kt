package com.prilelor.uvnative.services.vpn

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.prilelor.uvnative.services.vpn.fmt.CustomFmt
import com.prilelor.uvnative.services.vpn.service.V2RayServiceManager
import com.prilelor.uvnative.services.vpn.service.V2RayVpnService
import com.prilelor.uvnative.services.vpn.util.MmkvManager
import com.soltarel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job 11: the VPN foreground service Android starts runs the core loop with the selected config, tells the app it
// started (key 31 on the activity action), posts the ongoing notification with Stop, and Stop (key 4) ends it.
@RunWith(RobolectricTestRunner::class)
class VpnServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun serviceRunsTheSelectedConfigAndStopsFromItsNotification() {
        val config = """{"inbounds":[{"protocol":"socks","listen":"127.0.0.1","port":10808}],""" +
            """"outbounds":[{"protocol":"freedom","tag":"direct","settings":{}}]}"""
        val guid = MmkvManager.saveProfile(CustomFmt.parse(config)) // also selects it
        MmkvManager.saveRawConfig(config, guid)

        val service = Robolectric.buildService(V2RayVpnService::class.java).create().startCommand(0, 1).get()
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
        shadowOf(Looper.getMainLooper()).idle()
        while (V2RayServiceManager.xrayController.isRunning && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertFalse(V2RayServiceManager.xrayController.isRunning)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
