package com.prilelor.uvnative.services.vpn.receiver

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.prilelor.uvnative.services.vpn.fmt.CustomFmt
import com.prilelor.uvnative.services.vpn.service.V2RayVpnService
import com.prilelor.uvnative.services.vpn.util.MmkvManager
import com.prilelor.uvnative.services.vpn.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// An automation app fires the Locale/Tasker setting; the manifest's TaskerReceiver starts the VPN service
// for the selected server, and asks the running service to stop (key 4) when the switch is off.
@RunWith(RobolectricTestRunner::class)
class TaskerReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun fire(on: Boolean) {
        val bundle = Bundle().apply {
            putBoolean("tasker_extra_bundle_switch", on)
            putString("tasker_extra_bundle_guid", "Default")
        }
        app.sendBroadcast(
            Intent("com.twofortyfouram.locale.intent.action.FIRE_SETTING")
                .putExtra("com.twofortyfouram.locale.intent.extra.BUNDLE", bundle)
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pluginSettingStartsAndStopsTheVpn() {
        val config = """{"inbounds":[{"protocol":"socks","port":10808}],"outbounds":[{"protocol":"freedom","settings":{}}]}"""
        val guid = MmkvManager.saveProfile(CustomFmt.parse(config)) // also selects it
        MmkvManager.saveRawConfig(config, guid)
        // The same "MAIN" store as the line above in one process; the stand-in MMKV's instances are reset per test
        // app while the objects' lazy stores keep theirs, so the receiver's store is written too.
        Utils.getMmkv()!!.encode("SELECTED_SERVER", guid)

        fire(true)
        assertEquals(V2RayVpnService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        fire(false)
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "nebula.action.service" && it.getIntExtra("key", 0) == 4 })
    }
}
