/*
 * Maps remote DTOs to domain models: a country DTO becomes a CountryServer whose servers all take
 * the country's code, name and image and derive needPremium from the caller's hasPremium flag.
 * Unknown quality strings fall back to LOW after a non-fatal report, and null protocol fields
 * become empty strings.
 */
package com.prilelor.uvnative.data.entity.server

import com.prilelor.analytics.CrashEventType
import com.prilelor.analytics.CrashLogger
import com.prilelor.uvnative.data.remote.dto.protocol.ProtocolDto
import com.prilelor.uvnative.data.remote.dto.server_locations.CountryServerDto
import com.prilelor.uvnative.data.remote.dto.server_locations.ServerDto

fun CountryServerDto.toCountryServer(hasPremium: Boolean): CountryServer {
    return CountryServer(
        countryCode = this.countryCode,
        countryName = this.countryName,
        servers = this.servers.map { it.toServer(countryCode, countryName, imageURL, hasPremium) },
        isExpand = false,
        imageURL = this.imageURL
    )
}

fun ServerDto.toServer(
    countryCode: String,
    countryName: String,
    imageURL: String?,
    hasPremium: Boolean
): Server {
    return Server(
        id = this.id,
        name = this.name,
        status = this.status,
        needPremium = this.isPremium && !hasPremium,
        isPremium = this.isPremium,
        isSelectable = this.isSelectable ?: true,
        quality = parseQuality(this.quality),
        countryCode = countryCode,
        countryName = countryName,
        protocols = this.protocols.map { it.toProtocol() },
        imageURL = imageURL
    )
}

fun parseQuality(quality: String?): Quality {
    return try {
        // Null becomes the empty string, which valueOf rejects, so a missing quality also ends up
        // as LOW.
        Quality.valueOf(quality ?: "")
    } catch (e: IllegalArgumentException) {
        CrashLogger.recordNonFatal(e, CrashEventType.VALIDATION_ERROR)
        Quality.LOW
    }
}

fun ProtocolDto.toProtocol(): Protocol {
    return Protocol(
        value = this.value ?: "",
        name = this.name ?: "",
        description = this.description ?: ""
    )
}
