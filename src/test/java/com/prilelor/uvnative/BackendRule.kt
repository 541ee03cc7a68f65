package com.prilelor.uvnative

import android.content.Context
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
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("global", Context.MODE_PRIVATE)
            .edit().putString("domainURL", server.baseUrl()).commit()
    }

    override fun after() = server.stop()
}
