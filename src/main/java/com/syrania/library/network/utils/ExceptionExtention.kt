/*
 * Turns any exception into a ServerError of server code and message. HTTP errors are parsed from
 * their JSON body, known network exceptions get preset texts, and anything else keeps its own
 * message or the generic text.
 */
package com.syrania.library.network.utils

import com.google.gson.Gson
import com.syrania.library.network.model.error.ErrorDto
import com.syrania.library.network.model.error.ServerError
import java.io.IOException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import retrofit2.HttpException

internal fun Exception.toServerError(): ServerError {
    val uiMessage = "Something went wrong, please try again..."

    if (this is HttpException) {
        val errorResponse = this.response()
        // string() consumes the error body, so it can be read only once.
        val bodyStr = errorResponse?.errorBody()?.string()
        val gson = Gson()
        var errorDto: ErrorDto? = ErrorDto()
        try {
            // A null body makes fromJson return null, and malformed JSON is caught, leaving the
            // empty ErrorDto. In both cases the result falls back to an empty code and the generic
            // text.
            errorDto = gson.fromJson(bodyStr, ErrorDto::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ServerError(
            serverCode = errorDto?.getCode() ?: "",
            message = errorDto?.getMessage() ?: uiMessage
        )
    } else {
        // SocketTimeoutException and ProtocolException are IOException subclasses, so they must be
        // tested before the IOException branch.
        if (this is SocketTimeoutException) return ServerError(
            serverCode = "", message = "Timeout"
        )
        else if (this is ProtocolException) return ServerError(
            serverCode = "",
            message = uiMessage
        )
        else if (this is IOException) return ServerError(
            serverCode = "",
            message = "Couldn't reach server. Check your internet connection."
        )

        return ServerError(serverCode = "", message = this.message ?: uiMessage)
    }
}
