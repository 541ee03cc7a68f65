/*
 * Converts a protocol DTO into a ProtocolResponse, turning missing texts into empty strings and
 * missing flags into false.
 */
package com.prilelor.uvnative.data.entity.protocol

import com.prilelor.uvnative.data.remote.dto.protocol.ProtocolResponseDto

/**
 * A null DTO isPremium counts as free, so that protocol is never locked; each result starts
 * unchecked.
 */
fun ProtocolResponseDto.toProtocolResponse(isPremium: Boolean): ProtocolResponse {
    return ProtocolResponse(
        serverId = this.serverId,
        protocols = protocols.map { it ->
            Protocol(
                name = it.name?: "",
                value = it.value ?:"",
                description = it.description?:"",
                // Premium-only protocols are locked only for non-premium users
                needPremium = (it.isPremium?:false) && !isPremium,
                isCheck = false,
                isComingSoon = it.isComingSoon?:false

            )
        } as ArrayList<Protocol>
        )
}
