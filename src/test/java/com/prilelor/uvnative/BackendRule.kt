package com.prilelor.uvnative

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.prilelor.uvnative.services.vpn.service.V2RayVpnService
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stubs.server.BackendServer

/**
 * Starts the stand-in backend on a free port of this machine and points the app's own base-URL
 * setting (`global`/`domainURL`, read by BaseUrlInterceptor) at it, before the activity starts.
 * It also does what Android does as the app's process starts and Robolectric leaves out: it creates
 * the manifest's content providers (androidx.startup's, which sets up WorkManager, and ML Kit's), and
 * grants its install-time permissions. A VPN service that a test starts ends with the test, as Android ends it with
 * the process.
 */
class BackendRule : ExternalResource() {
    val server = BackendServer()
    private val vpnServices = mutableListOf<ServiceController<V2RayVpnService>>()

    /** Android starts the VPN service the app asked for. */
    fun startVpnService() = Robolectric.buildService(V2RayVpnService::class.java).create().startCommand(0, 1).also { vpnServices += it }

    override fun before() {
        server.start(0)
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("global", Context.MODE_PRIVATE)
            .edit().putString("domainURL", server.baseUrl()).commit()
        // A device always has an ANDROID_ID (sent as X-Guest-Id); Robolectric's settings start without one.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // A new process has no WorkManager, androidx.startup or ML Kit instance yet; in Robolectric's shared class
        // loader the previous test's would outlive its application (zzb: ML Kit's shrunk name for its instance).
        WorkManagerImpl.setDelegate(null)
        for ((owner, field) in listOf(WorkManagerImpl::class.java to "sDefaultInstance", AppInitializer::class.java to "sInstance",
                MlKitContext::class.java to "zzb")) {
            owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        // Install-time permissions that the manifest asks for, granted as a device grants them (Firebase Analytics
        // checks for them).
        shadowOf(context as Application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // A device's package manager names the app's process after its package; Robolectric's leaves it unset, and
        // WorkManager runs work only in the app's own process.
        context.applicationInfo.processName = context.packageName
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    override fun after() {
        vpnServices.forEach { it.destroy() }
        server.stop()
    }
}
