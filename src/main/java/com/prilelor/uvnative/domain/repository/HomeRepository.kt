package com.prilelor.uvnative.domain.repository

import com.prilelor.uvnative.data.remote.dto.config.ConnectResponseDto
import com.prilelor.uvnative.data.remote.dto.server_locations.ServersLocationsResponseDto

interface HomeRepository {
    /**
     * Failures are thrown, not wrapped; the use cases turn them into Resource.Error.
     */
    suspend fun getHome(): ServersLocationsResponseDto
    suspend fun getHomeByPage(sessionId: String, ping: Int)
    suspend fun getHomeByName(
        serverId: String,
        protocol: String
    ): ConnectResponseDto
    suspend fun searchHome(sessionId: String, protocol: String)
}
