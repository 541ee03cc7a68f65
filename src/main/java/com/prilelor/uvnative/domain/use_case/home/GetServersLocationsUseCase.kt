/*
 * Loads the server locations and flattens them into one display list of section titles and server
 * rows. It first reads a premium flag from storage under "profileIsPremium". Both the top and the
 * all-servers sections are mapped with that flag. The list puts top servers first, then all
 * servers. Each section gets a title row only when it has entries. Failures are mapped to
 * Resource.Error the same way the other home use cases do it.
 */
package com.prilelor.uvnative.domain.use_case.home

import javax.inject.Inject

import com.syrania.library.network.storage.NewStorageService
import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.soltarel.R
import com.prilelor.uvnative.data.entity.server.CountryServer
import com.prilelor.uvnative.data.entity.server.ServerList
import com.prilelor.uvnative.data.entity.server.toCountryServer
import com.prilelor.uvnative.data.remote.dto.server_locations.ServersLocationsResponseDto
import com.prilelor.uvnative.domain.repository.HomeRepository
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException

class GetServersLocationsUseCase @Inject constructor(
    private val repository: HomeRepository,
    private val storage: NewStorageService
) {
    suspend fun fetchServersLocations(): Resource<List<ServerList>> {
        val rawResponse: Resource<ServersLocationsResponseDto> = try {
            Resource.Success<ServersLocationsResponseDto>(data = repository.getHome())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the coroutine stops instead of reporting an error.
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
                // Code -1 marks an IOException and 0 marks any other non-HTTP exception.
                Resource.Error(
                    code = if (e is IOException) -1 else 0,
                    message = serverError.message,
                    description = serverError.serverCode
                )
            }
        }

        // A Success becomes the flat display list. An Error is copied with a null message turned
        // into "". Loading passes straight through.
        return when (rawResponse) {
            is Resource.Success ->

                rawResponse.data!!.let { dtoData ->

                    val isPremium: Boolean = storage.getMmkvBoolean("profileIsPremium", false)

                    // A null section becomes an empty list, null entries are dropped, and each
                    // server is mapped with the stored premium flag, which defaults to false.
                    val topServers: List<CountryServer> = dtoData.topServers
                        ?.filterNotNull()?.map { it.toCountryServer(isPremium) }
                        ?: emptyList()

                    val allServers = dtoData.allServers
                        ?.filterNotNull()?.map { it.toCountryServer(isPremium) }
                        ?: emptyList()

                    // For example, 2 top servers and 3 others for a non-premium user give
                    // Title(top), 2 rows, Title(all, needPremium = true), 3 rows: 7 items in
                    // total.
                    val result = mutableListOf<ServerList>()

                    // With no top servers, the list starts directly with the all-servers title.
                    if (topServers.isNotEmpty()) {
                        result.add(ServerList.Title(R.string.servers_connected_text_top_servers))
                    }

                    topServers.forEach { server ->
                        result.add(ServerList.ServerLocation(server))
                    }

                    if (allServers.isNotEmpty()) {
                        // Only the all-servers title carries needPremium, which is true when the
                        // stored flag is false. The top-servers title uses the default.
                        result.add(
                            ServerList.Title(
                                title = R.string.servers_general_text_all_servers,
                                needPremium = !isPremium
                            )
                        )
                    }

                    allServers.forEach { server ->
                        result.add(ServerList.ServerLocation(server))
                    }

                    // Either section may be empty. If both are empty, the result is a Success with
                    // an empty list.
                    Resource.Success(data = result)
                }

            is Resource.Error -> Resource.Error(
                code = rawResponse.code, message = rawResponse.message
                    ?: "", description = rawResponse.description
            )

            is Resource.Loading -> Resource.Loading<List<ServerList>>()
        }

    }
}
