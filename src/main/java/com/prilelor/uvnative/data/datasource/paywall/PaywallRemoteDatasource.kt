/*
 * Fetches a paywall description from NebulaApi and wraps it in a Resource. A successful call
 * returns the PaywallDto as data, and any exception other than cancellation becomes an Error with
 * message, code and description.
 */
package com.prilelor.uvnative.data.datasource.paywall

import javax.inject.Inject
import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.uvnative.data.remote.NebulaApi
import com.prilelor.uvnative.data.remote.dto.paywall.PaywallDto
import com.prilelor.uvnative.presentation.ui.paywall.PaywallTypes
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class PaywallRemoteDatasource @Inject constructor (
    private val api: NebulaApi
) {
    /**
     * The nullable type is passed to getPaywall as it is, so a null request reaches the API
     * unchanged.
     */
    suspend fun getPaywall(type: PaywallTypes?): Resource<PaywallDto> = try {
        Resource.Success(
            data = api.getPaywall(type)
        )
    } catch (cancellationException: CancellationException) {
        // Rethrown so coroutine cancellation still stops the caller instead of being reported as a
        // failed fetch.
        throw cancellationException
    } catch (exception: Exception) {
        when (exception) {
            is HttpException -> {
                val serverError = exception.toServerError()
                Resource.Error(
                    message = serverError.message,
                    code = exception.code(),
                    description = serverError.serverCode
                )
            }

            else -> {
                // Non-HTTP failures have no status, so code is -1 for an IOException and 0
                // otherwise.
                val serverError = exception.toServerError()
                Resource.Error(
                    message = serverError.message,
                    code = if (exception is IOException) -1 else 0,
                    description = serverError.serverCode
                )
            }
        }
    }
}
