/*
 * Gson model of an error body holding one detail string, null when absent.
 */
package com.syrania.library.network.model.error

import com.google.gson.annotations.SerializedName

data class SimpleErrorDto(
    @SerializedName("detail")
    private var detail: String? = null
)
