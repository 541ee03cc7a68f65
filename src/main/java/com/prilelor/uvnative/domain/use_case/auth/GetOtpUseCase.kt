package com.prilelor.uvnative.domain.use_case.auth

import javax.inject.Inject

import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.uvnative.data.remote.dto.register.RegisterRequestDto
import com.prilelor.uvnative.domain.repository.RegisterRepository
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class GetOtpUseCase @Inject constructor(
    private val registerRepository: RegisterRepository
) {
    /**
     * email is sent in the body and type is passed beside it. Failures come back as
     * Error instead of being thrown, except cancellation.
     */
    suspend fun requestOtp(email: String, type:String): Resource<Any?> {
        return try {
            val response = registerRepository.register(RegisterRequestDto(email = email), type)
            Resource.Success<Any?>(response)
        } catch (e: CancellationException) {
            // Let coroutine cancellation propagate — never emit Error for cancelled coroutines
            throw e
        } catch (e: Exception) {
            if (e is HttpException) {
                // HttpException is not an IOException — must handle separately
                val error = e.toServerError()
                Resource.Error(code = e.code(), message = error.message, description = error.serverCode)
            } else {
                val error = e.toServerError()
                // Code -1 marks an I/O failure and 0 any other non-HTTP exception. HTTP errors
                // keep their status code.
                if (e is IOException) {
                    Resource.Error(code = -1, message = error.message, description = error.serverCode)
                } else {
                    Resource.Error(code = 0, message = error.message, description = error.serverCode)
                }
            }
        }
    }
}
