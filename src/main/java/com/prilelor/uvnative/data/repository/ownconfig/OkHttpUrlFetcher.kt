/*
 * Downloads a URL's body as text on the IO dispatcher and returns a Result, so failures reach the
 * caller as values and are not thrown.
 */
package com.prilelor.uvnative.data.repository.ownconfig

import javax.inject.Inject

import com.prilelor.uvnative.domain.manager.UrlFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

class OkHttpUrlFetcher @Inject constructor(private val client: OkHttpClient) : UrlFetcher {
    override suspend fun fetchUrl(url: String): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            // A non-2xx response becomes an IOException carrying its status, such as "HTTP 404",
            // and a missing body yields an empty string; use closes the response.
            client.newCall(Request.Builder().url(url).build()).execute().use { resp ->
                if (!resp.isSuccessful) throw IOException("HTTP ${resp.code}")
                resp.body?.string().orEmpty()
            }
        }
    }
}
