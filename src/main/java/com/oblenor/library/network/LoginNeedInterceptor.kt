package com.oblenor.library.network

import com.oblenor.library.network.utils.LoginManager

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

class LoginNeedInterceptor(private val loginManager: LoginManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val chainRequest = chain.request()
        val response = chain.proceed(chainRequest)
        // A 403 sets showLoginSheet, and the response is still passed on to the caller.
        if (response.code == 403)
            loginManager.showLoginSheet.value = true
        response.newBuilder().build()//check if we have any issues in future
    }
}
