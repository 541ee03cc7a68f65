/*
 * Sends a status update for a page through the repository. It reports only success or failure as a
 * Resource<Unit>, and any value the repository returns is discarded.
 */
package com.prilelor.uvnative.domain.use_case.home

import javax.inject.Inject

import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.uvnative.domain.repository.HomeRepository
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException

class StatusUseCase @Inject constructor(private val repository: HomeRepository) {
    suspend fun updateStatus(page: Int, statusId: String): Resource<Unit> {
        val rawResponse: Resource<Unit> = try {
            // The arguments are passed in the order statusId, page, which is the reverse of this
            // method's own parameter order.
            repository.getHomeByPage(statusId, page)
            Resource.Success(data = Unit)
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than reported as an error.
            throw e
        } catch (e: Exception) {
            val serverError = e.toServerError()
            if (e is HttpException) {
                Resource.Error(
                    code = e.code(),
                    message = serverError.message,
                    description = serverError.serverCode
                )
            } else {
                // Code -1 means an IOException and 0 means any other non-HTTP exception.
                Resource.Error(
                    code = if (e is IOException) -1 else 0,
                    message = serverError.message,
                    description = serverError.serverCode
                )
            }
        }

        return rawResponse

    }

}
