/*
 * Fetches server protocols from NebulaApi and wraps the result in a Resource. Every exception
 * except cancellation becomes a Resource.Error whose code shows the kind of failure.
 */
package com.prilelor.uvnative.data.datasource.protocol

import javax.inject.Inject
import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.uvnative.data.remote.NebulaApi
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class ProtocolDatasource @Inject constructor(
    private val service: NebulaApi
) {
    // "auto" asks the server to choose; it is sent as a flag instead of an id
    suspend fun getProtocols(id: String?) = try {
        // A null id is sent as null with auto false. Because of lowercase, "AUTO" and "Auto" also
        // count as auto.
        val payload = service
            .getServerProtocols(
                id = if (id?.lowercase() == "auto") { null } else { id },
                auto = id?.lowercase() == "auto"
            )

        Resource.Success(data = payload)
    } catch (e: CancellationException) {
        // Rethrown so that a cancelled coroutine is not reported as an error.
        throw e
    } catch (e: Exception) {
        val error = e.toServerError()

        // HTTP failures keep their status code, I/O failures get -1 and anything else gets 0.
        when (e) {
            is HttpException -> Resource.Error(code = e.code(), message = error.message, description = error.serverCode)
            is IOException -> Resource.Error(code = -1, message = error.message, description = error.serverCode)
            else -> Resource.Error(code = 0, message = error.message, description = error.serverCode)
        }
    }
}
