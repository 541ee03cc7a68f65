/*
 * Attaches the stored access token as a Bearer Authorization header, unless the request already
 * carries one or no token is stored.
 */
package com.syrania.library.network

import javax.inject.Inject
import com.syrania.library.network.storage.NewStorageService
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor @Inject constructor(private val storageService: NewStorageService) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return runBlocking {
            val originalRequest = chain.request()
            val accessToken = storageService.prefs.getString(
                "accessToken",
                ""
            ) ?: ""
            // OkHttp looks up header names case-insensitively, so any Authorization header set
            // upstream is left untouched.
            if (!originalRequest.header("authorization").isNullOrEmpty() || accessToken.isEmpty()) {
                return@runBlocking chain.proceed(originalRequest)
            }

            val requestBuilder = originalRequest.newBuilder()
            requestBuilder.header("Authorization", "Bearer $accessToken")
            // Content-Type is forced to JSON only on requests that receive the token.
            requestBuilder.header("Content-Type", "application/json")
            val requestMethod = originalRequest.method
            requestBuilder.method(requestMethod, originalRequest.body)
            val response = chain.proceed(requestBuilder.build())

            response
        }
    }
}
