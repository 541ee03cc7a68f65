/*
 * Process-wide holder for the Xray controller, the MAIN MMKV store and a soft reference to the
 * running service's ServiceControl. startVpnService checks that the core is idle and that the
 * selected profile is usable, then starts V2RayVpnService in the foreground. ReceiveMessageHandler
 * turns the integer "key" extra of broadcasts into calls on the referenced ServiceControl.
 * CoreCallback stops the service when the core reports shutdown. The receiver and the callback do
 * nothing until serviceReference is set.
 */
package com.prilelor.uvnative.services.vpn.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.prilelor.analytics.CrashEventType
import com.prilelor.analytics.CrashLogger
import com.prilelor.uvnative.presentation.ui.home.AppConstants
import com.prilelor.uvnative.services.vpn.dto.EConfigType
import com.prilelor.uvnative.services.vpn.dto.ProfileItem
import com.prilelor.uvnative.services.vpn.util.MessageUtil
import com.prilelor.uvnative.services.vpn.util.MmkvManager
import com.prilelor.uvnative.services.vpn.util.NotificationManager
import com.prilelor.uvnative.services.vpn.util.SettingsManager
import com.prilelor.uvnative.services.vpn.util.Utils
import com.tencent.mmkv.MMKV
import io.soltarel.SoltaRelComponents.SoltaRelComponents
import io.soltarel.SoltaRelComponents.XrayCallbackHandler
import io.soltarel.SoltaRelComponents.XrayController
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object V2RayServiceManager {


    //region Variables
    val mmkvStorage: MMKV by lazy { MMKV.mmkvWithID("MAIN") }
    /**
     * Created once, when the object initializes, with CoreCallback, so core events route back
     * here. StopCoreLoopAction and the receiver share this instance.
     */
    val xrayController: XrayController = SoltaRelComponents.newXrayController(CoreCallback())
    var currentProfile: ProfileItem? = null
    val receiveMessageHandler = ReceiveMessageHandler()

    /**
     * The container for the service control class reference.
     */
    var serviceReference: SoftReference<ServiceControl>? = null
    //endregion

    //region Core Callback Implementation
    /**
     * Callback implementation for handling V2Ray core events.
     */
    private class CoreCallback : XrayCallbackHandler {

        override fun startup(): Long {
            return 0
        }

        /**
         * Handles V2Ray core shutdown events.
         * Stops the VPN service.
         *
         * @return 0 for success, -1 for failure
         */
        override fun shutdown(): Long {
            // Returns -1 when no service was registered or the soft reference has been cleared.
            val service = serviceReference?.get() ?: return -1
            return try {
                service.stopService()
                0
            } catch (e: Exception) {
                Log.e("SoltaRelLog", "Failed to stop service in callback", e)
                -1
            }
        }
        override fun onEmitStatus(level: Long, status: String?): Long {
            return 0
        }
    }
    //endregion

    //region Delay Measurement
    fun measureOutboundDelay(url: String): Long {
        try {
            // The same -1 is returned for a stopped core and for a failed measurement, so callers
            // cannot tell the two apart.
            if (!xrayController.isRunning) {
                Log.w("SoltaRelLog", "Cannot measure delay: V2Ray core is not running")
                return -1L
            }
            return xrayController.measureDelay(url)
        } catch (e: Exception) {
            Log.e("SoltaRelLog", "Failed to measure outbound delay", e)
            CrashLogger.recordNonFatal(e, CrashEventType.VPN_ERROR)
            return -1L
        }
    }
    //endregion

    //region Service Management
    /**
     * Starts the V2Ray service.
     * @param context The context from which the service is started.
     */
    fun startVpnService(context: Context) {
        // Guards against a second start while the core runs. The restart branch below depends on
        // this check.
        if (xrayController.isRunning) {
            return
        }

        // A missing selection or profile makes this return silently, with no message to the UI.
        val guid = MmkvManager.getSelectedServer() ?: return
        val config = MmkvManager.getProfile(guid) ?: return
        // A non-CUSTOM profile goes on only when its server is an IP address or passes isValidUrl.
        // A server that fails both checks aborts the start silently; CUSTOM profiles skip the
        // check.
        if (config.configType != EConfigType.CUSTOM
            && !Utils.isIpAddress(config.server)
            && !Utils.isValidUrl(config.server ?: "")
        ) return

        val intent = Intent(context.applicationContext, V2RayVpnService::class.java)
        // Android expects a service started this way to call startForeground soon after.
        // StartCoreLoopAction is the code here that makes that call.
        context.startForegroundService(intent)
    }
    //endregion


    /**
     * Notifies the UI that the service has stopped and cancels the notification.
     */
    fun stopServiceNotice(service: Service) {
        MessageUtil.sendActivityMessage(
            service,
            32,
            ""
        )
        NotificationManager.cancelNotification()
    }



    //region Broadcast Receiver
    /**
     * Handles messages received via broadcast.
     */
    class ReceiveMessageHandler : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent?) {
            // This early return comes before both switches, so with no registered service even the
            // screen events below are ignored.
            val service = serviceReference?.get() ?: return
            // A missing key defaults to 0, and a null intent yields null; neither matches any
            // branch.
            when (intent?.getIntExtra("key", 0)) {
                1 -> {
                    if (xrayController.isRunning) {
                        MessageUtil.sendActivityMessage(
                            service.getVpnService(),
                            AppConstants.MSG_STATE_RUNNING,
                            ""
                        )
                    } else {
                        MessageUtil.sendActivityMessage(
                            service.getVpnService(),
                            AppConstants.MSG_STATE_NOT_RUNNING,
                            ""
                        )
                    }
                }

                4 -> {
                    Log.i("SoltaRelLog", "Stop Service")
                    // Key 4 is the value sent by the notification's Stop action.
                    service.stopService()
                }

                5 -> {
                    Log.i("SoltaRelLog", "Restart Service")
                    service.stopService()
                    // The thread handling the broadcast blocks for 500 ms. If the core still
                    // reports running afterwards, startVpnService returns early and the restart
                    // does not happen.
                    Thread.sleep(500L)
                    startVpnService(service.getVpnService())
                }

                6 -> {
                    // The "content" extra goes through SettingsManager.getDelayTestUrl. Without
                    // it, the fixed generate_204 URL is used.
                    val url = intent?.getStringExtra("content")?.let { SettingsManager.getDelayTestUrl(it) } ?: "https://www.gstatic.com/generate_204"
                    // The measurement runs on the IO dispatcher. Its result, -1 on failure, is
                    // sent to the activity with code 62.
                    CoroutineScope(Dispatchers.IO).launch {
                        val result = measureOutboundDelay(url)
                        MessageUtil.sendActivityMessage(
                            service.getVpnService(),
                            62,
                            result
                        )
                    }
                }
                8 -> {
                    Log.i("SoltaRelLog", "Reapply split tunneling")
                    service.reapplySplitTunneling()
                }
            }

            // This switch is independent of the key switch. Screen on and off events are only
            // logged here.
            when (intent?.action) {
                Intent.ACTION_SCREEN_ON -> {
                    Log.i("SoltaRelLog", "SCREEN_ON, start querying stats")
                }

                Intent.ACTION_SCREEN_OFF -> {
                    Log.i("SoltaRelLog", "SCREEN_OFF, stop querying stats")
                }
            }
        }
    }
    //endregion
}
