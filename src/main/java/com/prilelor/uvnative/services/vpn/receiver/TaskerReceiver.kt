/*
 * Turns a Tasker plugin broadcast into a VPN start or stop: the bundle's switch flag picks the
 * direction, and a non-empty guid is required. A start goes ahead only for the "Default" guid and
 * only when a server selection is stored in MMKV. Every exception is reported to the crash logger
 * as non-fatal and then swallowed.
 */
package com.prilelor.uvnative.services.vpn.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.prilelor.analytics.CrashEventType
import com.prilelor.analytics.CrashLogger
import com.prilelor.uvnative.services.vpn.service.V2RayServiceManager
import com.prilelor.uvnative.services.vpn.util.Utils

class TaskerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        try {
            val bundle = intent?.getBundleExtra("com.twofortyfouram.locale.intent.extra.BUNDLE")
            // With no bundle the broadcast is ignored; a missing switch key reads as false, which
            // means a stop.
            val vpnState = bundle?.getBoolean("tasker_extra_bundle_switch", false) ?: return
            val taskerVpnGuid = bundle.getString("tasker_extra_bundle_guid", "") ?: return

            if (TextUtils.isEmpty(taskerVpnGuid)) return

            if (vpnState) {
                if (taskerVpnGuid == "Default") {
                    val mmkv = Utils.getMmkv()
                    val lastSelectedGuid = mmkv?.decodeString("SELECTED_SERVER")
                    // With no saved server selection, the start is skipped.
                    if (lastSelectedGuid.isNullOrEmpty()) return
                    V2RayServiceManager.startVpnService(context)
                } else {
                    // Only the default configuration can be started from Tasker
                    throw NullPointerException()
                }
            } else {
                Utils.stopVpnService(context)
            }
        } catch (e: Exception) {
            CrashLogger.recordNonFatal(e, CrashEventType.UNEXPECTED_EXCEPTION)
            e.printStackTrace()
        }
    }
}
