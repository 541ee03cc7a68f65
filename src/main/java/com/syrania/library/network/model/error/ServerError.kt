/*
 * Plain pair built by toServerError: a server code and a message for display.
 */
package com.syrania.library.network.model.error

data class ServerError(
    val serverCode: String,
    val message: String
)
