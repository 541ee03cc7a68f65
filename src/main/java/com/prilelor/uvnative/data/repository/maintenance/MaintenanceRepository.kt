/*
 * Fetches the maintenance status from the remote API and returns it as a MaintenanceInfo wrapped
 * in a Resource. The network call runs first and turns any failure into a Resource.Error with a
 * numeric code. A second step maps the response DTO into the entity, filling in a missing subtitle
 * and converting the lift time. The repository holds nothing but the API reference.
 */
package com.prilelor.uvnative.data.repository.maintenance

import javax.inject.Inject

import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.uvnative.data.entity.maintenance.MaintenanceInfo
import com.prilelor.uvnative.data.remote.NebulaApi
import com.prilelor.uvnative.data.remote.dto.maintenance.MaintenanceResponseDto
import retrofit2.HttpException
import java.io.IOException
import java.time.Instant
import java.util.concurrent.CancellationException
import javax.inject.Singleton

@Singleton
class MaintenanceRepository @Inject constructor(
    private val api: NebulaApi
) {
    /**
     * Works in two stages: the first yields a Resource of the raw DTO, and the second maps Success
     * to the entity and rebuilds Error with a non-null message.
     */
    suspend fun getMaintenance(): Resource<MaintenanceInfo> {
        val resource: Resource<MaintenanceResponseDto> = try {
            Resource.Success(data = api.getMaintenance())
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as a
            // Resource.Error.
            throw e
        } catch (e: Exception) {
            val serverError = e.toServerError()
            if (e is HttpException) {
                // HTTP failures keep the response status, so a 503 response gives code 503, with
                // serverCode from toServerError as the description.
                Resource.Error(code = e.code(), message = serverError.message, description = serverError.serverCode)
            } else {
                // I/O failures are reported with code -1, anything else with 0
                val errorCode = if (e is IOException) -1 else 0
                Resource.Error(code = errorCode, message = serverError.message, description = serverError.serverCode)
            }
        }

        // The try above only builds Success or Error, so the Loading branch is never taken here.
        return when (resource) {
            is Resource.Success -> {
                val dto = resource.data!!
                // An ISO-8601 instant string becomes epoch milliseconds, and a null lift time
                // stays null rather than getting a default.
                val parsedLiftTime = dto.estimatedLiftTime?.let { Instant.parse(it).toEpochMilli() }
                Resource.Success(
                    MaintenanceInfo(
                        exist = dto.exist,
                        title = dto.title,
                        subtitle = dto.subtitle ?: "",
                        reasonCode = dto.reasonCode,
                        estimatedLiftTime = parsedLiftTime,
                        pollingIntervalSeconds = dto.pollingIntervalSeconds,
                    )
                )
            }
            is Resource.Error   -> Resource.Error(resource.code, message = resource.message ?: "", description = resource.description)
            is Resource.Loading -> Resource.Loading()
        }
    }
}
