/*
 * Gson model of an error body with code and message, both null when missing. toServerError reads
 * them through the getters.
 */
package com.syrania.library.network.model.error

import com.google.gson.annotations.SerializedName

data class ErrorDto(

    @SerializedName("code")
    private val code: String? = null,

    @SerializedName("message")
    private val message: String? = null,
) {
    fun getCode(): String? {
        return code
    }

    fun getMessage(): String? {
        return message
    }
}
