/*
 * Gson model for one error entry: location path, message and type, each null when absent.
 */
package com.syrania.library.network.model.error

import com.google.gson.annotations.SerializedName

data class ErrorDetail(
    @SerializedName("loc")
    private var loc: List<String>? = null,

    @SerializedName("msg")
    private var msg: String? = null,

    @SerializedName("type")
    private var type: String? = null
)
