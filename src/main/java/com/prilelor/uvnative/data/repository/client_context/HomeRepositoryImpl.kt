/*
 * Adapts NebulaApi to HomeRepository, with each method making one remote call: fetching servers,
 * posting a connect request, posting a connection status with a ping, or posting a disconnect. API
 * exceptions are not caught here.
 */
package com.prilelor.uvnative.data.repository.client_context

import javax.inject.Inject
import com.prilelor.uvnative.data.remote.NebulaApi
import com.prilelor.uvnative.data.remote.dto.config.ConnectRequestDto
import com.prilelor.uvnative.data.remote.dto.config.ConnectStatusRequestDto
import com.prilelor.uvnative.data.remote.dto.config.DisConnectRequestDto
import com.prilelor.uvnative.domain.repository.HomeRepository
import kotlin.io.encoding.Base64
import unnamed.ConfigEncryptionManager

class HomeRepositoryImpl @Inject constructor(
    private val api: NebulaApi
) : HomeRepository {

    override suspend fun getHome() = api.getServers()

    /**
     * The connect request carries the configuration key from ConfigEncryptionManager as Base64
     * text, and the API response is returned unchanged.
     */
    override suspend fun getHomeByName(serverId: String, protocol: String) =
        api.postConnect(
            ConnectRequestDto(
                protocol = protocol,
                serverId = serverId,
                key = Base64.encode(ConfigEncryptionManager.getConfigKey())
            )
        )

    /**
     * Whatever postConnectStatus returns is dropped, so callers learn of failure only through a
     * thrown exception; the disconnect call below works the same way.
     */
    override suspend fun getHomeByPage(sessionId: String, ping: Int) {
        api.postConnectStatus(
            ConnectStatusRequestDto(
                ping = ping,
                sessionId = sessionId
            )
        )
    }

    override suspend fun searchHome(sessionId: String, protocol: String) {
        api.postDisconnect(
            disconnectRequestDto = DisConnectRequestDto(
                protocol = protocol,
                sessionId = sessionId
            )
        )
    }
}
