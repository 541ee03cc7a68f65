/*
 * Fetches the connection config for a country code and protocol, decrypts it, and stores settings
 * from it before returning it. The repository call's outcome becomes a Resource, and a second step
 * turns the raw DTO into a decrypted ConfigResponseDto while copying errors across. Only on
 * success are the kill-switch timing, the ad flag, ad durations and warning or notification texts
 * written to storage. Each of those texts falls back to a string resource when the server leaves
 * it out. On failure, values saved by earlier fetches stay as they were.
 */
package com.prilelor.uvnative.domain.use_case.home

import javax.inject.Inject

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext

import com.syrania.library.network.storage.NewStorageService
import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.soltarel.R
import com.tencent.mmkv.MMKV
import com.prilelor.uvnative.data.remote.dto.config.ConfigResponseDto
import com.prilelor.uvnative.data.remote.dto.config.ConnectResponseDto
import com.prilelor.uvnative.domain.repository.HomeRepository
import retrofit2.HttpException
import unnamed.ConfigEncryptionManager
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

class GetConfigUseCase @Inject constructor(
    private val repository: HomeRepository,
    private val storage: NewStorageService,
    @ApplicationContext private val context: Context,
) {
    /** The core's "MAIN" store, where the service reads the connected location and start time. */
    val mmkv: MMKV by lazy { MMKV.mmkvWithID("MAIN") }

    suspend fun fetchConfig(countryCode: String, protocol: String): Resource<ConfigResponseDto> {
        val rawData: Resource<ConnectResponseDto> = try {
            // Only an empty string becomes "AUTO". A value made only of spaces is passed to the
            // repository unchanged.
            val filtredProtocol = protocol.ifEmpty { "AUTO" }
            val countryCodeValue = countryCode.ifEmpty { "AUTO" }

            val request = repository.getHomeByName(countryCodeValue, filtredProtocol)

            Resource.Success<ConnectResponseDto>(data = request)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val serverError = e.toServerError()
            // HTTP failures keep their real status code, for example 404, along with the message
            // and server code taken from toServerError.
            if (e is HttpException) {
                Resource.Error(
                    code = e.code(),
                    message = serverError.message,
                    description = serverError.serverCode
                )
            } else {
                // Non-HTTP failures get code -1 for an IOException and 0 for any other exception,
                // so callers can tell them apart from HTTP status codes.
                Resource.Error(
                    code = if (e is IOException) -1 else 0,
                    message = serverError.message,
                    description = serverError.serverCode
                )
            }
        }
        // Maps the raw result to the decrypted type. An Error is copied field by field, with a
        // null message replaced by "".
        val rawResponse: Resource<ConfigResponseDto> = when (rawData) {
            is Resource.Success -> rawData.data!!.let {
                dtoData ->

                val key = ConfigEncryptionManager.configKey
                // Decryption runs outside the try above, so any exception it throws reaches the
                // caller instead of becoming a Resource.Error.
                val decryptedData = ConfigEncryptionManager
                    .decryptConfig(encrypted = dtoData, key = key)
                Resource.Success<ConfigResponseDto>(data = decryptedData)
            }

            is Resource.Error -> Resource.Error(
                code = rawData.code, message = rawData.message
                    ?: "", description = rawData.description
            )

            is Resource.Loading -> Resource.Loading<ConfigResponseDto>()
        }

        // Settings are stored only for a decrypted Success. Error and Loading store nothing.
        when (rawResponse) {
            is Resource.Success -> {
                requireNotNull(rawResponse.data).let { configData ->

                    configData.killSwitchFirstCheckMs?.let { value ->
                        storage.getMmkv().putLong("KILL_SWITCH_FIRST_CHECK_MS", value)
                    }

                    val ads = configData.advertisementInfo
                    // If advertisementInfo or shouldWatch is missing, ads are stored as disabled.
                    // This flag goes to the preference store, while the values below go to MMKV.
                    storage.putPrefBoolean("isAdEnable", ads?.shouldWatch ?: false)

                    // The server gives seconds and the stored value is milliseconds. With no
                    // session duration, 1800 s becomes 1,800,000 ms.
                    storage.getMmkv().putLong(
                        "watchAdPeriod", TimeUnit.SECONDS.toMillis(
                            ads?.duration?.sessionTimeSeconds
                                ?: 1800L
                        )
                    )
                    // Only the first warning in the list is read. With no warnings, 1500 s becomes
                    // 1,500,000 ms.
                    storage.getMmkv().putLong(
                        "DISCONNECT_WARNING_DURATION", TimeUnit.SECONDS.toMillis(
                            ads?.warnings?.firstOrNull()?.showAfterSeconds
                                ?: 1500L
                        )
                    )

                    // Each text key falls back to a localized resource, so after a Success all
                    // four keys hold a value.
                    storage.putMmkvString(
                        "DISCONNECTION_WARNING_TITLE", ads?.warnings?.firstOrNull()?.title
                            ?: context.getString(R.string.disconnection_warning_title)
                    )
                    storage.putMmkvString(
                        "DISCONNECTION_WARNING_DESCRIPTION",
                        ads?.warnings?.firstOrNull()?.description
                            ?: context.getString(R.string.disconnection_warning_description)
                    )

                    storage.putMmkvString(
                        "DISCONNECTION_NOTIFICATION_TITLE", ads?.duration?.title
                            ?: context.getString(R.string.disconnection_notification_title)
                    )
                    storage.putMmkvString(
                        "DISCONNECTION_NOTIFICATION_DESCRIPTION",
                        ads?.duration?.description
                            ?: context.getString(R.string.disconnection_notification_description)
                    )
                }
            }

            is Resource.Error, is Resource.Loading -> Unit
        }

        // The decrypted config is returned only after the writes above have finished.
        return rawResponse
    }

}
