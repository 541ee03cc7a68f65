package com.syrania.library.network

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context
import com.syrania.library.network.di.NetworkConstants
import com.syrania.library.network.storage.NewStorageService
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val storageService: NewStorageService
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val environment = NetworkConstants.getEnvironment(context)
        val baseUrl = NetworkConstants.getBaseUrl(environment)

        // Get dynamic base URL from shared prefs (or fallback to current env)
        val dynamicBaseUrl =
            storageService.prefs.getString("domainURL", baseUrl) ?: baseUrl
        // Falls back to the environment base URL when the stored value is not a parseable URL.
        val newBaseUrl = dynamicBaseUrl.toHttpUrlOrNull() ?: baseUrl.toHttpUrlOrNull()

        val originalRequest = chain.request()

        // Scheme, host, port and path are replaced; the query comes from the original request.
        val newUrl = originalRequest.url.newBuilder().apply {
            scheme(newBaseUrl?.scheme ?: "")
            host(newBaseUrl?.host ?: "")
            newBaseUrl?.let { port(it.port) }

            // Combine old path and new base path, joined by one slash
            val originalPath = originalRequest.url.encodedPath
            val basePath = (newBaseUrl?.encodedPath ?: "").removeSuffix("/")

            val mergedPath = basePath + originalPath

            encodedPath(mergedPath)
        }.build()

        val newRequest = originalRequest.newBuilder().url(newUrl).build()
        return chain.proceed(newRequest)
    }
}
