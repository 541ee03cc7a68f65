/*
 * Runs the VPN as an Android VpnService. onStartCommand shows a foreground notification, builds
 * the Xray config for the selected server, registers the message receiver, starts the core loop
 * and plugin, and resets and starts the kill-switch monitor. If VPN consent is already held, it
 * builds the tun interface with establishVpn and hands the descriptor to tun2socks. establishVpn
 * turns stored MMKV settings into addresses, routes, DNS servers and per-app rules. stopVpn undoes
 * these steps and ends the service; it runs on revoke, on explicit stop and when the interface
 * cannot be built. vpnRunning, mInterface and tun2SocksService are shared by these paths.
 */
package com.prilelor.uvnative.services.vpn.service

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.ProxyInfo
import android.os.Build
import android.os.ParcelFileDescriptor
import android.os.StrictMode
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.google.firebase.FirebaseApp
import com.soltarel.R
import com.prilelor.analytics.CrashEventType
import com.prilelor.analytics.CrashLogger
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.services.vpn.AppConfig
import com.prilelor.uvnative.services.vpn.dto.ConfigResult
import com.prilelor.uvnative.services.vpn.dto.EConfigType
import com.prilelor.uvnative.services.vpn.dto.V2rayConfig
import com.prilelor.uvnative.services.vpn.dto.VpnInterfaceAddressConfig
import com.prilelor.uvnative.services.vpn.stats.WeekStatsStore
import com.prilelor.uvnative.services.vpn.util.JsonUtil
import com.prilelor.uvnative.services.vpn.util.MessageUtil
import com.prilelor.uvnative.services.vpn.util.MmkvManager
import com.prilelor.uvnative.services.vpn.util.NotificationManager
import com.prilelor.uvnative.services.vpn.util.SettingsManager
import com.prilelor.uvnative.services.vpn.util.Utils
import com.tencent.mmkv.MMKV
import com.v2ray.ang.handler.PluginServiceManager
import com.v2ray.ang.handler.V2rayConfigManager
import dagger.hilt.android.AndroidEntryPoint
import go.Seq
import io.soltarel.SoltaRelComponents.SoltaRelComponents
import java.lang.ref.SoftReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint
class V2RayVpnService :  Hilt_V2RayVpnService(), ServiceControl {

    companion object

    /**
     * Descriptor of the current tun interface; each establishVpn closes the previous one and
     * assigns a new one, and tun2socks is built on whichever is current.
     */
    private lateinit var mInterface: ParcelFileDescriptor
    /**
     * Null whenever no tun2socks instance is active; set by startTun2Socks and cleared by stopVpn
     * and reapplySplitTunneling.
     */
    private var tun2SocksService: Tun2SocksService? = null

    /**
     * onStartCommand resets and starts this monitor, stopVpn and onDestroy stop it, and
     * DefaultNetworkCallback feeds network events into it.
     */
    @Inject
    lateinit var killSwitchMonitor: KillSwitchMonitor

    @Inject
    lateinit var vpnAdsMonitor: VpnAdsMonitor

    /**
     * Becomes true only after the interface is established and false at the start of stopVpn;
     * tun2socks polls it through isRunningCheck, and reapplySplitTunneling does nothing while it
     * is false.
     */
    var vpnRunning = false
        private set

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings; onDestroy
     * cancels it, which stops everything launched in scope.
     */
    private val serviceJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + serviceJob)

    /**
     * Asks for a non-VPN internet network so the callback tracks the physical connection rather
     * than this service's own tun interface; each capability is added only on API levels that
     * define it.
     */
    private val networkRequest = lazy { NetworkRequest.Builder().apply {
        addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
        }
    }.build() }

    private val connectivityManager = lazy { getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager }
    /**
     * Lazy so the same callback object is passed to requestNetwork and unregisterNetworkCallback,
     * since the system matches registrations by instance.
     */
    internal val defaultNetworkCallback = lazy { DefaultNetworkCallback(this) }

    /**
     * useDefaultNetwork decides whether the physical network is requested for underlying-network
     * tracking; returns false, after calling stopVpn, when the interface cannot be built.
     */
    private fun establishVpn(
        useDefaultNetwork: Boolean,
    ): Boolean {
        val builder = Builder()
        // The index is stored as a string; when absent, "0" is used and the first address config
        // is chosen.
        val prefCode = MmkvManager.settingsStorage.decodeString("pref_vpn_interface_address_config_index", "0")?.toInt() ?: 0
        val vpnConfig = VpnInterfaceAddressConfig.getConfigByIndex(prefCode)

        var bypassLan = false
        // Missing or "1" bypasses LAN, "2" routes everything, and any other value bypasses LAN
        // only when a direct routing rule covers private addresses.
        when (MmkvManager.settingsStorage.decodeString("pref_vpn_bypass_lan") ?: "1") {
            "1"  -> {
                bypassLan = true
            }
            "2" -> {
                bypassLan = false
            }
            else -> {
                if (bypassLanByRules()) {
                    bypassLan = true
                }
            }
        }

        builder.setBlocking(false)
        builder.setMtu(
            Utils.parseInt(
                1500,
                MmkvManager.settingsStorage.decodeString("pref_vpn_mtu")
            )
        )
        // The client gets a /30 IPv4 address.
        builder.addAddress(vpnConfig.ipv4Client, 30)

        if (bypassLan) {
            AppConfig.lanBypassRoutes.forEach {
                val addr = it.split('/')
                builder.addRoute(addr[0], addr[1].toInt())
            }
        } else {
            // Default route: all IPv4 traffic enters the tunnel.
            builder.addRoute("0.0.0.0", 0)
        }

        if (MmkvManager.settingsStorage.decodeBool("pref_prefer_ipv6", false)) {
            builder.addAddress(vpnConfig.ipv6Client, 126)
            if (bypassLan) {
                // In LAN bypass mode only 2000::/3, the global unicast range, and fc00::/18 are
                // routed, so other IPv6 destinations stay off the tunnel.
                builder.addRoute("2000::", 3)
                builder.addRoute("fc00::", 18)
            } else {
                builder.addRoute("::", 0)
            }
        }

        var dnsServers =  MmkvManager.settingsStorage.decodeString("pref_vpn_dns") ?: "1.1.1.1"

        dnsServers.split(",")
            .filter { Utils.isValidIpAddress(it) }
            .forEach {
                if (Utils.isValidIpAddress(it)) {
                    builder.addDnsServer(it)
                }
            }

        // onStartCommand stores the profile in currentProfile before calling here; the session
        // label is empty when no profile is set.
        builder.setSession(V2RayServiceManager.currentProfile?.remarks ?: "")

        // Per-app proxy
        val enablePerApp = MmkvManager.settingsStorage.decodeBool("pref_per_app_proxy", false)
        if (!enablePerApp) {
            // With per-app proxy off, only com.soltarel is excluded; every other app goes through
            // the tunnel.
            builder.addDisallowedApplication("com.soltarel")
        } else {
            // Package names; with bypassApps they are excluded from the tunnel, otherwise only
            // they are routed through it.
            val apps = MmkvManager.settingsStorage.decodeStringSet("pref_per_app_proxy_set", null)
            val bypassApps = MmkvManager.settingsStorage.decodeBool("pref_bypass_apps", false)

            // An empty or missing set falls back to the per-app-off behaviour of excluding only
            // com.soltarel.
            if (apps.isNullOrEmpty()) {
                builder.addDisallowedApplication("com.soltarel")
            } else {
                // The Builder rejects mixing allowed and disallowed apps, so each mode uses only
                // one kind. In bypass mode com.soltarel joins the excluded list. In allow mode it
                // is removed so it stays outside the tunnel.
                if (bypassApps) {
                    apps.add("com.soltarel")
                } else {
                    apps.remove("com.soltarel")
                }
                for (appName in apps) {
                    try {
                        if (bypassApps) {
                            builder.addDisallowedApplication(appName)
                        } else {
                            builder.addAllowedApplication(appName)
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        CrashLogger.recordNonFatal(e, com.prilelor.analytics.CrashEventType.VPN_ERROR)
                        Log.e(
                            "SoltaRelLog",
                            "Failed to configure app in VPN: ${e.localizedMessage}", e
                        )
                    }
                }
            }
        }

        // close old interface safely
        try { mInterface.close() } catch (e: Exception) { CrashLogger.recordNonFatal(e, com.prilelor.analytics.CrashEventType.VPN_ERROR) }

        // Requests the physical network so DefaultNetworkCallback can set it as the underlying
        // network; reapplySplitTunneling passes false because the callback stays registered from
        // the first start.
        if (useDefaultNetwork && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                connectivityManager.value.requestNetwork(networkRequest.value, defaultNetworkCallback.value)
            } catch (e: Exception) {
                CrashLogger.recordNonFatal(e, com.prilelor.analytics.CrashEventType.VPN_ERROR)
                Log.e("SoltaRelLog", "Failed to request default network", e)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Keeps the VPN from being reported as a metered network.
            builder.setMetered(false)
            if (MmkvManager.settingsStorage.decodeBool("pref_append_http_proxy", false)) {
                builder.setHttpProxy(
                    ProxyInfo.buildDirectProxy(
                        "127.0.0.1",
                        SettingsManager.getHttpPort()
                    )
                )
            }
        }

        mInterface = try {
            // establish() returns null when the app lacks VPN consent; the !! turns that into an
            // exception, so both failures end in stopVpn and a false result.
            builder.establish()!!
        } catch (e: Exception) {
            CrashLogger.recordNonFatal(e, com.prilelor.analytics.CrashEventType.VPN_ERROR)
            Log.e("SoltaRelLog", "Failed to establish VPN interface", e)
            stopVpn()
            return false
        }

        // Set only here, after a descriptor exists, so isRunningCheck does not report true before
        // an interface is built.
        vpnRunning = true
        return true
    }

    /**
     * Reapply split tunneling without full reconnect.
     * Recreates VPN interface and restarts tun2socks.
     */
    override fun reapplySplitTunneling() {
        if (!vpnRunning) {
            Log.i("SoltaRelLog", "Reapply split tunneling ignored — VPN not running")
            return
        }

        // tun2socks is stopped first because it reads from the old descriptor, which establishVpn
        // then closes before building the new interface that startTun2Socks wraps.
        scope.launch {
            try {
                tun2SocksService?.stopTun2Socks()
                tun2SocksService = null

                // Small delay before re-establishing the interface
                kotlinx.coroutines.delay(300)

                // Re-establish VPN with no default network request
                if (establishVpn(false)) {
                    startTun2Socks()

                    Log.i("SoltaRelLog", "Split tunneling reapplied without reconnect")
                } else {
                    Log.e("SoltaRelLog", "Failed to reapply split tunneling")
                }
            } catch (e: Exception) {
                CrashLogger.recordNonFatal(e, com.prilelor.analytics.CrashEventType.VPN_ERROR)
                Log.e("SoltaRelLog", "Failed to reapply split tunneling", e)
            }
        }
    }

    /**
     * Checks if the user has selected a direct routing rule that covers the LAN (private IPs).
     */
    private fun bypassLanByRules(): Boolean {
        // A missing selected server, profile, raw content or ruleset list yields false, so the
        // caller routes all traffic.
        val guid = MmkvManager.getSelectedServer() ?: return false
        val profile = MmkvManager.getProfile(guid) ?: return false

        return if (profile.configType == EConfigType.CUSTOM) {
            // For custom config, we need to parse the JSON
            val content = (MmkvManager.serverRawStorage.value as MMKV).decodeString(guid) ?: return false
            val v2rayConfig = JsonUtil.fromJson(V2rayConfig::class.java, content)
            // Matches only rules whose outbound is direct and whose domain or ip list contains the
            // private geosite or geoip tag.
            v2rayConfig.routing.rules.any { rule ->
                rule.outboundTag == "direct" && (
                    rule.domain?.contains("geosite:private") == true ||
                    rule.ip?.contains("geoip:private") == true
                )
            }
        } else {
            // For non-custom config, we check our RulesetItem list
            val routingRules = MmkvManager.decodeRoutingRulesets() ?: return false
            // Disabled rulesets are ignored.
            routingRules.filter { it.enabled && it.outboundTag == "direct" }
                .any { it.domain?.contains("geosite:private") == true || it.ip?.contains("geoip:private") == true }
        }
    }


    /**
     * Must follow a successful establishVpn, because mInterface is lateinit and tun2socks wraps
     * the current descriptor; the start action runs off the main thread.
     */
    internal fun startTun2Socks() {
        // protect() keeps tun2socks' own sockets outside the VPN so its traffic does not loop back
        // into the tunnel.
        val protectSocket = { fd: Int -> protect(fd) }
        // The lambda reads vpnRunning at call time, so clearing the flag in stopVpn is seen by the
        // running tun2socks.
        val isRunningCheck = { vpnRunning }
        tun2SocksService = Tun2SocksService(mInterface, protectSocket, isRunningCheck)
        val service = tun2SocksService ?: return

        CoroutineScope(Dispatchers.IO).launch {
            Tun2SocksStartAction(this@V2RayVpnService, service)()
        }
    }

    /**
     * The kill switch is stopped and vpnRunning cleared before tun2socks and the core are torn
     * down; stopSelf runs before the interface is finally closed.
     */
    private fun stopVpn() {
        killSwitchMonitor.stopWatching()
        vpnRunning = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // Throws if the callback was never registered, for example when consent was
                // missing and establishVpn never ran; the error is recorded and teardown
                // continues.
                connectivityManager.value.unregisterNetworkCallback(defaultNetworkCallback.value)
            } catch (e: Exception) {
                CrashLogger.recordNonFatal(e, com.prilelor.analytics.CrashEventType.VPN_ERROR)
                CrashLogger.recordNonFatal(e, com.prilelor.analytics.CrashEventType.VPN_ERROR)
            }
        }
        tun2SocksService?.stopTun2Socks()
        tun2SocksService = null

        // The service resolves itself through the soft reference; if that reference has been
        // cleared, core, receiver and plugin cleanup are skipped.
        val context = V2RayServiceManager.serviceReference?.get()?.getVpnService()
        if (context != null) {
            if (V2RayServiceManager.xrayController.isRunning()) {
                CoroutineScope(Dispatchers.IO).launch {
                    // The core is stopped asynchronously, and only if it reports running.
                    StopCoreLoopAction()()
                }
            }
            MessageUtil.sendActivityMessage(context, 41, "")
            NotificationManager.cancelNotification()
            try {
                context.unregisterReceiver(V2RayServiceManager.receiveMessageHandler)
            } catch (e: Exception) {
                Log.e("SoltaRelLog", "Failed to unregister broadcast receiver", e)
                CrashLogger.recordNonFatal(e, CrashEventType.VPN_ERROR)
            }
            // Stop the plugin process
            try {
                Log.i("SoltaRelLog", "libhysteria2.so destroy")
                // Destroys the process behind the plugin started in onStartCommand, when one
                // exists.
                val processService = PluginServiceManager.processService.value
                if (processService != null) {
                    try {
                        Log.i("SoltaRelLog", "runProcess destroy")
                        processService.process?.destroy()
                    } catch (e: Exception) {
                        Log.e("SoltaRelLog", "Failed to destroy process", e)
                    }
                }
            } catch (e: Exception) {
                Log.e("SoltaRelLog", "Failed to stop Hysteria2 process", e)
            }
        }

        stopSelf()
        try { mInterface.close() } catch (e: Exception) {
            CrashLogger.recordNonFatal(e, com.prilelor.analytics.CrashEventType.VPN_ERROR)
            Log.e("SoltaRelLog", "Failed to close VPN interface", e)
        }
    }

    /**
     * Registers this service where V2RayServiceManager and NotificationManager can reach it, then
     * prepares the Go runtime and the Xray environment before any start command.
     */
    override fun onCreate() {
        super.onCreate()

        // Allow disk/network access on this process
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())

        // Initialize Crashlytics in VPN process
        try {
            // Firebase is initialized in this process; a failure is only logged, so the service
            // still starts.
            FirebaseApp.initializeApp(this)
            com.prilelor.analytics.CrashLogger.enabled = true
            com.prilelor.analytics.CrashLogger.crashlytics.setCrashlyticsCollectionEnabled(com.prilelor.analytics.CrashLogger.enabled)
            if (com.prilelor.analytics.CrashLogger.enabled) {
                com.prilelor.analytics.CrashLogger.crashlytics.setCustomKey("process", "vpn_service")
            }
            Log.i("SoltaRelLog", "Crashlytics initialized for VPN service process")
        } catch (e: Exception) {
            Log.e("SoltaRelLog", "Failed to initialize Crashlytics in VPN service process", e)
        }

        // Later lookups in this class go through this soft reference and get null once it has been
        // cleared.
        V2RayServiceManager.serviceReference = SoftReference(this)
        NotificationManager.setService(this)

        // The Go bindings receive the application context before initXrayEnv runs.
        Seq.setContext(V2RayServiceManager.serviceReference?.get()?.getVpnService()?.applicationContext)

        SoltaRelComponents.initXrayEnv(Utils.getAssetPath(V2RayServiceManager.serviceReference?.get()?.getVpnService()),
            Utils.getEnvKey())
    }

    /**
     * Cancelling serviceJob stops coroutines launched in scope, including the kill-switch watcher
     * and any pending split-tunnel reapply.
     */
    override fun onDestroy() {
        killSwitchMonitor.stopWatching()
        super.onDestroy()
        serviceJob.cancel()
        NotificationManager.cancelNotification()
    }

    /**
     * Called when the system revokes VPN permission; the whole connection is torn down.
     */
    override fun onRevoke() {
        stopVpn()
    }

    /**
     * Steps run in order: notification, config, receiver, core, plugin, kill switch, tun
     * interface, then ads watcher. A failure before the core is running sends a stop notice and
     * returns START_STICKY, skipping the rest.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val context = NotificationManager.getService()
        if (context != null) {
            val startMainIntent = Intent(context, MainActivity::class.java)
            val startMainPendingIntent = PendingIntent.getActivity(
                context,
                0,
                startMainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            NotificationManager.createNotificationChannel()
            val notification = NotificationCompat.Builder(context, "HID_M_CH_ID")
                .setContentTitle(context.getString(R.string.starting_vpn))
                .setSmallIcon(R.drawable.ic_syrania_notif)
                .setPriority(NotificationCompat.PRIORITY_MIN).setOngoing(true)
                .setOnlyAlertOnce(true).setShowWhen(false)
                .setContentIntent(startMainPendingIntent)
                .setColor(
                    Color(0xFF2E8CEA).toArgb()
                )
                .setChronometerCountDown(true)
                .setUsesChronometer(true).build()
            // Promoting the service to the foreground right away keeps Android from stopping a
            // service started with startForegroundService.
            context.startForeground(1394, notification)
        }

        // A second start while the core is running leaves the existing session untouched.
        if (V2RayServiceManager.xrayController.isRunning() == true) {
            return START_STICKY
        }

        val ctx = V2RayServiceManager.serviceReference?.get()?.getVpnService()
            ?: return START_STICKY
        val guid = MmkvManager.getSelectedServer() ?: run {
            V2RayServiceManager.stopServiceNotice(ctx)
            return START_STICKY
        }

        val profile = MmkvManager.getProfile(guid) ?: run {
            V2RayServiceManager.stopServiceNotice(ctx)
            return START_STICKY
        }

        // Custom profiles use their stored JSON and others are generated from the profile; any
        // exception becomes a failed ConfigResult.
        val result = try {
            val config = MmkvManager.getProfile(guid)
            if (config == null) {
                ConfigResult(false)
            } else {
                val configResult = if (config.configType == EConfigType.CUSTOM) {
                    V2rayConfigManager.getCustomConfig(guid)
                } else {
                    V2rayConfigManager.getConfig(ctx, guid, config)
                }
                V2rayConfigManager.prepareConfig(configResult)
                configResult
            }
        } catch (error: Exception) {
            Log.e("SoltaRelLog", "Failed to get V2ray config", error)
            ConfigResult(false)
        }

        if (!result.status) {
            V2RayServiceManager.stopServiceNotice(ctx)
            return START_STICKY
        }

        try {
            val mFilter = IntentFilter("nebula.action.service")
            mFilter.addAction(Intent.ACTION_SCREEN_ON)
            mFilter.addAction(Intent.ACTION_SCREEN_OFF)
            mFilter.addAction(Intent.ACTION_USER_PRESENT)
            // Not exported, so other apps cannot send the custom action, while system screen and
            // user-present broadcasts are still delivered; stopVpn unregisters it.
            ContextCompat.registerReceiver(
                ctx,
                V2RayServiceManager.receiveMessageHandler,
                mFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )

        } catch (e: Exception) {
            Log.e("SoltaRelLog", "Failed to register broadcast receiver", e)
            CrashLogger.recordNonFatal(e, com.prilelor.analytics.CrashEventType.VPN_ERROR)
            V2RayServiceManager.stopServiceNotice(ctx)
            return START_STICKY
        }

        // Set before establishVpn, which uses its remarks as the session name.
        V2RayServiceManager.currentProfile = profile
        try {
            Log.i("configSyrania", result.content)
            V2RayServiceManager.xrayController.startLoop(result.content,0)
            // The start time is read back below as the fallback for the kill switch's lastTickMs.
            V2RayServiceManager.mmkvStorage.encode("STARTED_TIME", System.currentTimeMillis())
        } catch (e: Exception) {
            Log.e("SoltaRelLog", "Failed to start Core loop", e)
            CrashLogger.recordNonFatal(e, com.prilelor.analytics.CrashEventType.VPN_ERROR)
            V2RayServiceManager.stopServiceNotice(ctx)
            return START_STICKY
        }

        // startLoop can return without the core running, so the running state is checked
        // separately.
        if (!V2RayServiceManager.xrayController.isRunning()) {
            V2RayServiceManager.stopServiceNotice(ctx)
            return START_STICKY
        }

        try {
            MessageUtil.sendActivityMessage(ctx, 31, "")
            GlobalScope.launch { StartCoreLoopAction()() }
            PluginServiceManager.startPlugin(ctx, profile, result.socksPort)
        } catch (e: Exception) {
            CrashLogger.recordNonFatal(e, com.prilelor.analytics.CrashEventType.VPN_ERROR)
            Log.e("SoltaRelLog", "Failed to startup service", e)
            return START_STICKY
        }

        // Start kill switch monitoring with fresh counters
        val killSwitch = killSwitchMonitor
        val storage = killSwitch.storageService
        Log.i("KillSwitchMonitor", "Starting KillSwitch monitoring")
        // The previous watcher is cancelled and its counters and thresholds reset, so a restart
        // does not carry over the last session's state.
        killSwitch.job?.cancel()
        killSwitch.job = null
        killSwitch.consecutiveFailures = 0
        killSwitch.linkScore = 100
        killSwitch.lowThreshold = 30
        killSwitch.highThreshold = 80
        // Resumes from the week-stats last tick; if none exists, uses STARTED_TIME when positive,
        // otherwise null.
        killSwitch.lastTickMs = WeekStatsStore.readLastTickMs()
            ?: V2RayServiceManager.mmkvStorage.decodeLong("STARTED_TIME", 0L).takeIf { it > 0L }
        val firstCheckMs = storage.getMmkvLong(15000L, "KILL_SWITCH_FIRST_CHECK_MS")
        // The watcher runs in the service scope, so serviceJob.cancel in onDestroy also ends it.
        killSwitch.startWatching(scope, firstCheckMs)

        // Auto-connect VPN if prepared
        if (prepare(this) == null) {
            // Passing true registers the default-network callback; tun2socks starts only after the
            // interface exists.
            if (establishVpn(true)){
                startTun2Socks()
            }
        }

        // Restart the ads notification watcher for non-premium profiles
        val adsMonitor = vpnAdsMonitor
        adsMonitor.watchJob?.cancel()
        adsMonitor.warningShown = false
        if (!adsMonitor.storageService.getMmkvBoolean("profileIsPremium", false)) {
            adsMonitor.notificationManager.notificationManagerCompat.cancel(1)
            Log.i("VpnAdsMonitor", "warning: ${adsMonitor.disconnectWarningDurationMs} disconnect:${adsMonitor.watchAdPeriodMs}")
            // Launched in GlobalScope rather than scope, so onDestroy does not cancel it;
            // stopService cancels it explicitly.
            adsMonitor.watchJob = GlobalScope.launch(Dispatchers.IO) {
                adsMonitor.watchAds(this)
            }
        }

        return START_STICKY
    }

    override fun getVpnService() = this@V2RayVpnService

    /**
     * Premium profiles return early because onStartCommand starts no ads watcher for them.
     */
    override fun stopService() {
        stopVpn()
        val adsMonitor = vpnAdsMonitor
        if (adsMonitor.storageService.getMmkvBoolean("profileIsPremium", false)) {
            return
        }
        adsMonitor.watchJob?.cancel()
        adsMonitor.warningShown = false
    }

}
