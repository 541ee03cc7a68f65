/*
 * Runs the repository's searchHome call with a session and protocol and reports only its outcome
 * as a Resource. Cancellation is rethrown; other exceptions become Resource.Error carrying the
 * HTTP status, or -1 for I/O failures and 0 otherwise, with toServerError's code and message.
 */
package com.prilelor.uvnative.domain.use_case.home

import javax.inject.Inject

import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.uvnative.domain.repository.HomeRepository
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException

class DisconnectUseCase @Inject constructor(private val repository: HomeRepository) {

    suspend fun disconnect(
        session: String,
        protocol: String
    ): Resource<Unit> {
        return try {
            // Its return value is discarded; success means only that the call did not throw.
            repository.searchHome(session, protocol)
            Resource.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val serverError = e.toServerError()
            if (e is HttpException) {
                Resource.Error(
                    description = serverError.serverCode,
                    code = e.code(),
                    message = serverError.message
                )
            } else {
                Resource.Error(
                    description = serverError.serverCode,
                    code = if (e is IOException) -1 else 0,
                    message = serverError.message
                )
            }
        }
    }
}
