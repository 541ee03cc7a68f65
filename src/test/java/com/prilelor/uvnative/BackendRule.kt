package com.prilelor.uvnative

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import stubs.server.BackendServer

/**
 * Starts the stand-in backend on a free port of this machine and points the app's own base-URL
 * setting (`global`/`domainURL`, read by BaseUrlInterceptor) at it, before the activity starts.
 */
class BackendRule : ExternalResource() {
    val server = BackendServer()

    override fun before() {
        server.start(0)
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("global", Context.MODE_PRIVATE)
            .edit().putString("domainURL", server.baseUrl()).commit()
        // A device always has an ANDROID_ID (sent as X-Guest-Id); Robolectric's settings start without one.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    override fun after() = server.stop()
}
