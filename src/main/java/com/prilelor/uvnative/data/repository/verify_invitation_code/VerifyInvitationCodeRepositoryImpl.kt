/*
 * Verifies an invitation code by posting the request DTO through the API. It returns Success(Unit)
 * when the call completes. A failure becomes an Error with the HTTP status, -1 for an IOException
 * or 0 for any other exception, plus the server message and code from toServerError. Cancellation
 * is rethrown, not wrapped.
 */
package com.prilelor.uvnative.data.repository.verify_invitation_code

import javax.inject.Inject

import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.uvnative.data.remote.NebulaApi
import com.prilelor.uvnative.data.remote.dto.verify_invitation_code.VerifyInvitationCodeRequestDto
import com.prilelor.uvnative.domain.repository.VerifyInvitationRepository
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException

class VerifyInvitationCodeRepositoryImpl @Inject constructor(
    private val api: NebulaApi
) : VerifyInvitationRepository {

    override suspend fun verifyInvitationCode(verifyInvitationCodeRequestDto: VerifyInvitationCodeRequestDto): Resource<Unit> {
        return try {
            api.postInvitationCode(verifyInvitationCodeRequestDto)
            // The response body is not read, because completing without an exception counts as
            // success.
            Resource.Success(Unit)
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation from being reported as a rejected code.
            throw e
        } catch (e: Exception) {
            val serverError = e.toServerError()
            if (e is HttpException) {
                // For example, a 400 response gives an Error with code 400 and the server's own
                // message and code.
                Resource.Error(e.code(), serverError.message, serverError.serverCode)
            } else {
                // -1 marks a connectivity failure, 0 any other failure
                Resource.Error(if (e is IOException) -1 else 0, serverError.message, serverError.serverCode)
            }
        }
    }
}
