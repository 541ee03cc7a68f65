package com.oblenor.library.network

import com.syrania.library.network.storage.NewStorageService
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class RefreshTokenInterceptor(private val storage: NewStorageService) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        // runBlocking holds the calling OkHttp thread until proceed returns.
        return runBlocking {
            var request = chain.request()

            // Get the refresh token from storage
           var token = storage.prefs.getString("refreshToken", "") ?: ""

            // Check if the request already has an "Authorization" header
            val existingToken = request.header("authorization")


            // OkHttp matches header names case-insensitively, so a caller's own Authorization
            // header always wins; an empty stored token leaves the request unchanged.
            if (existingToken.isNullOrEmpty() && token.isNotEmpty()) {
                // Request doesn't have an Authorization header, so build a new request with the stored token
                request = request.newBuilder()
                    .header("Authorization", "Bearer $token")
                    .header("Content-Type", "application/json")
                    .method(request.method, request.body)
                    .build()
            }
            chain.proceed(request)
        }
    }
}
