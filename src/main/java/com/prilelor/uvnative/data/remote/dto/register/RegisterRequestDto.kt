/*
 * Request body carrying an optional email; by default Gson leaves a null email out of the JSON.
 */
package com.prilelor.uvnative.data.remote.dto.register

import com.google.gson.annotations.SerializedName

data class RegisterRequestDto(
    @SerializedName("email")
    val email: String?
)
