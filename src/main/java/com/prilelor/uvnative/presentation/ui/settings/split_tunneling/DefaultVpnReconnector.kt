package com.prilelor.uvnative.presentation.ui.settings.split_tunneling

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.app.ActivityManager
import android.content.Context
import com.prilelor.uvnative.services.vpn.service.V2RayVpnService
import com.prilelor.uvnative.services.vpn.util.MessageUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Implementación por defecto que envía un mensaje al servicio VPN y comprueba si este está en ejecución.
 */
class DefaultVpnReconnector @Inject constructor(
    @ApplicationContext private val context: Context,
) : VpnReconnector {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun reconnect() {
        // 8 es el código de mensaje que se envía al servicio VPN.
        MessageUtil.sendServiceMessage(context, 8, "")
    }

    /**
     * getRunningServices is deprecated but still lists this app's own running services.
     */
    @Suppress("DEPRECATION")
    override fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // MAX_VALUE removes the cap on results. Connected only means a service with a matching
        // class name is running; the tunnel itself is not checked.
        return manager
            .getRunningServices(Integer.MAX_VALUE)
            .any { it.service.className == V2RayVpnService::class.java.name }
    }
}
