package com.prilelor.uvnative.data.remote.dto.device

import com.google.gson.annotations.SerializedName

/**
 * Singular SDID request DTO
 */

data class SingularSdidRequestDto(@SerializedName("sdid") val sdid: String)
