package com.prilelor.uvnative.services.vpn.service

import android.util.Log
import com.prilelor.analytics.CrashEventType
import com.prilelor.analytics.CrashLogger

class StopCoreLoopAction {
    suspend operator fun invoke() {
        // Any failure is logged and reported. If stopLoop throws, the start timestamp is not
        // cleared.
        try {
            // 1. Tell the underlying Xray core to stop networking loops
            V2RayServiceManager.xrayController.stopLoop()

            // 2. Clear the uptime timestamp from MMKV
            V2RayServiceManager.mmkvStorage.encode("STARTED_TIME", 0L)

        } catch (e: Exception) {
            Log.e("SoltaRelLog", "Failed to stop V2Ray loop", e)
            CrashLogger.recordNonFatal(e, CrashEventType.VPN_ERROR)
        }
    }
}
