/*
 * Request body that sends a list of domain strings under the key "domains".
 */
package com.prilelor.uvnative.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class FailedDomainsRequestDto(
    @SerializedName("domains")
    val domains: List<String>
)
