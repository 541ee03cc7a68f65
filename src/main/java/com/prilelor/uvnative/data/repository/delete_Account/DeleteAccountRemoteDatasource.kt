/*
 * Sends an OTP to delete the account and reports the outcome as a Resource instead of throwing.
 * Success becomes Resource.Success(Unit). Any other exception becomes Resource.Error, whose code
 * separates HTTP failures, network failures and everything else.
 */
package com.prilelor.uvnative.data.repository.delete_Account

import javax.inject.Inject
import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.uvnative.data.remote.NebulaApi
import com.prilelor.uvnative.data.remote.dto.verify_email.VerifyOtpDeleteAccountRequestDto
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class DeleteAccountRemoteDatasource @Inject constructor(
    private val api: NebulaApi
) {

    suspend fun deleteAccount(otp: String): Resource<Unit> {
        return try {
            api.postDeleteAccount(
                verifyOtpDeleteAccountRequestDto = VerifyOtpDeleteAccountRequestDto(
                    otp = otp
                )
            )
            Resource.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // An HTTP failure keeps its response status as the code, so a 403 reply gives code
            // 403. Message and serverCode come from toServerError in both branches.
            if (e is HttpException) {
                val error = e.toServerError()
                Resource.Error(
                    code = e.code(),
                    message = error.message,
                    description = error.serverCode,
                )
            } else {
                val error = e.toServerError()
                Resource.Error(
                    code = if (e is IOException) -1 else 0,
                    message = error.message,
                    description = error.serverCode,
                )
            }
        }
    }
}
