/*
 * Turns 204 No Content responses into status 200 and passes every other response through
 * unchanged.
 */
package com.oblenor.library.network

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

class NoContentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val chainRequest = chain.request()
        val response = chain.proceed(chainRequest)

        // Only the status code is replaced; newBuilder keeps the headers and body.
        if (response.code == 204) response.newBuilder().code(200).build() else response
    }
}
