/*
 * Sealed result wrapper: Success carries data, Loading optional data, and Error a numeric code,
 * message and description, with null data.
 */
package com.syrania.library.network.utils

sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T, message: String? = null) : Resource<T>(data, message)
    class Loading<T>(data: T? = null, message: String? = null) : Resource<T>(data, message)
    class Error<T>(
        val code: Int = -1,
        message: String?,
        val description: String = ""
    ) : Resource<T>(null, message)

}
