package com.prilelor.uvnative.domain.use_case.deviceauth

/**
 * The kinds of device-code failure the pairing screen tells apart. None means no error.
 */
sealed class DeviceAuthError {
    data object None : DeviceAuthError()

    data object Other : DeviceAuthError()

    data object Expired : DeviceAuthError()

    data object CodeNotFound : DeviceAuthError()

    data object AlreadyDecided : DeviceAuthError()

    data object RateLimited : DeviceAuthError()

    companion object {
        /**
         * Maps the HTTP status of a failed call, and the server's error code where the status
         * does not tell, to a kind. Anything unrecognised, network failures included, is Other.
         */
        fun fromCode(code: Int, serverCode: String?): DeviceAuthError {
            val server = serverCode.orEmpty().uppercase()
            return when {
                code == 404 || server.contains("NOT_FOUND") -> CodeNotFound
                code == 410 || server.contains("EXPIRED") -> Expired
                code == 409 || server.contains("ALREADY") -> AlreadyDecided
                code == 429 || server.contains("RATE_LIMIT") -> RateLimited
                else -> Other
            }
        }
    }
}
