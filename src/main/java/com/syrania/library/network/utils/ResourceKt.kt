/*
 * Runs a suspending call and wraps its value in Success, or wraps its failure in Error using
 * toServerError for message and server code.
 */
package com.syrania.library.network.utils

import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException

suspend fun <T> safeApiCall(callback: suspend () -> T): Resource<T> {
    return try {
        Resource.Success(callback())
    } catch (ce: CancellationException) {
        throw ce
    } catch (ex: Exception) {
        if (ex is HttpException) {
            ex.toServerError().let { serverError ->
                Resource.Error(
                    code = ex.code(),
                    message = serverError.message,
                    description = serverError.serverCode
                )
            }
        } else {
            ex.toServerError().let { serverError ->
                Resource.Error(
                    code = if (ex is IOException) -1 else 0,
                    message = serverError.message,
                    description = serverError.serverCode
                )
            }
        }
    }
}
