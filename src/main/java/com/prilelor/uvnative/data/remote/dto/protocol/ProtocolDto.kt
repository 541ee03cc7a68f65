/*
 * Describes one protocol entry as Gson maps it from JSON; both flags are nullable, so an absent
 * key reads as null rather than false.
 */
package com.prilelor.uvnative.data.remote.dto.protocol

import com.google.gson.annotations.SerializedName

data class ProtocolDto(
    @SerializedName("value")
    var name: String?,

    @SerializedName("name")
    var value: String?,

    @SerializedName("description")
    var description: String?,

    @SerializedName("isPremium")
    var isPremium: Boolean?,

    @SerializedName("isComingSoon")
    var isComingSoon: Boolean?
)
