/*
 * Stamps every outgoing request with device, platform, app version, client id and language
 * headers, then passes it down the OkHttp chain. Android ID, app version and screen size are read
 * once and cached, while client id and language are read again on each request.
 */
package com.syrania.library.network

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import com.syrania.library.network.storage.NewStorageService
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val storageService: NewStorageService
) : Interceptor {

    // Cache these values to avoid repeated access to system services
    private val appVersion by lazy { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
    /**
     * The !! throws if the secure setting returns null, which fails the request.
     */
    private val deviceId by lazy {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)!!
    }
    /**
     * A getter rather than lazy, so a client id saved later is picked up on the next request.
     */
    private val clientId get() = storageService.getPrefString("clientId", "")
    /**
     * Captured on first use, so a later rotation does not change the values sent.
     */
    private val width by lazy { Resources.getSystem().displayMetrics.widthPixels }
    private val height by lazy { Resources.getSystem().displayMetrics.heightPixels }

    override fun intercept(chain: Interceptor.Chain): Response {
        return runBlocking {
            val originalRequest = chain.request()
            val requestBuilder = originalRequest.newBuilder()

            // header() replaces any value with the same name already on the request.
            requestBuilder.header("X-Guest-Id", deviceId)
            requestBuilder.header("X-Device-Height", "$height")
            requestBuilder.header("X-Device-Width", "$width")
            requestBuilder.header("X-Platform-Version", "${Build.VERSION.SDK_INT}")
            requestBuilder.header("X-Platform", "ANDROID")
            // A null versionName is sent as the text "null".
            requestBuilder.header("X-App-Version", appVersion.toString())
            requestBuilder.header("X-Device-Id", clientId)
            requestBuilder.header(
                "Accept-Language",
                storageService.getMmkvString("selected_language", "en") ?: "en"
            )

            val requestMethod = originalRequest.method
            requestBuilder.method(requestMethod, originalRequest.body)

            val response = chain.proceed(requestBuilder.build())
            response
        }
    }
}
