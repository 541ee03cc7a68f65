/*
 * Calls the NebulaApi billing endpoints and turns every outcome into a Resource, so callers such
 * as AckPurchaseWorker get a value instead of an exception. createInvoice and acknowledge work in
 * two stages: the call is first wrapped as a Resource of the DTO, then that Resource is mapped
 * into a domain model with null fields defaulted. getPlans skips the second stage and returns the
 * raw API value. Coroutine cancellation is rethrown in every call, so it never becomes an error.
 * The class holds no state besides the api.
 */
package com.prilelor.uvnative.data.repository.inAppBilling

import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.uvnative.data.entity.payment.AcknowledgeResponse
import com.prilelor.uvnative.data.entity.payment.PurchaseResponse
import com.prilelor.uvnative.data.remote.NebulaApi
import com.prilelor.uvnative.data.remote.dto.pricing.AcknowledgeRequestDto
import com.prilelor.uvnative.data.remote.dto.pricing.AcknowledgeResponseDto
import com.prilelor.uvnative.data.remote.dto.purchase.PurchaseRequestDto
import com.prilelor.uvnative.data.remote.dto.purchase.PurchaseResponseDto
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject

/**
 * Wrapper around the in-app billing endpoints. Failures are mapped to
 * [Resource.Error] with the HTTP code for an [HttpException], -1 for an
 * [IOException] and 0 otherwise, so callers can react to the code.
 */
class InAppBillingRemoteDatasource @Inject constructor(
    private val api: NebulaApi
) {

    /**
     * Posts the plan and maps the response to PurchaseResponse, turning each null field into an
     * empty string.
     */
    suspend fun createInvoice(planId: String): Resource<PurchaseResponse> {
        val result: Resource<PurchaseResponseDto> = try {
            Resource.Success(
                data = api.postPurchase(PurchaseRequestDto(planId = planId))
            )
        } catch (e: CancellationException) {
            // Rethrown before the generic catch, which would otherwise turn cancellation into a
            // Resource.Error and let a cancelled coroutine carry on as if the server had failed.
            throw e
        } catch (e: Exception) {
            if (e is HttpException) {
                // The code is the HTTP status, and the message and description come from
                // toServerError; for example, a 400 here is what AckPurchaseWorker treats as
                // terminal.
                val server = e.toServerError()
                Resource.Error(
                    code = e.code(),
                    message = server.message,
                    description = server.serverCode
                )
            } else {
                // Non-HTTP failures also go through toServerError. An IOException yields -1 and
                // anything else yields 0, and the worker retries on both because neither is 400.
                val server = e.toServerError()
                Resource.Error(
                    code = if (e is IOException) -1 else 0,
                    message = server.message,
                    description = server.serverCode
                )
            }
        }
        return when (result) {
            is Resource.Success -> {
                // PurchaseResponse takes its five fields by position, so their order must match
                // its constructor. A null orderId becomes an empty string, which
                // IapOrderStore.saveOrderId would refuse to store.
                val dto = result.data!!
                Resource.Success(
                    data = PurchaseResponse(
                        dto.offerId ?: "",
                        dto.orderId ?: "",
                        dto.packageName ?: "",
                        dto.productId ?: "",
                        dto.subscriptionId ?: ""
                    )
                )
            }
            is Resource.Error -> Resource.Error(
                code = result.code,
                message = result.message ?: "",
                description = result.description
            )
            is Resource.Loading -> Resource.Loading(null)
        }
    }

    /**
     * Same error mapping as createInvoice. A missing priceMicros becomes 0L and the other
     * missing fields become empty strings.
     */
    suspend fun acknowledge(
        orderId: String,
        purchaseToken: String
    ): Resource<AcknowledgeResponse> {
        val result: Resource<AcknowledgeResponseDto> = try {
            Resource.Success(
                data = api.postAcknowledgeOrder(
                    orderId = orderId,
                    request = AcknowledgeRequestDto(purchaseToken = purchaseToken)
                )
            )
        } catch (e: CancellationException) {
            // The same rethrow as in createInvoice, so cancelling AckPurchaseWorker stops this
            // request instead of producing a retryable error.
            throw e
        } catch (e: Exception) {
            if (e is HttpException) {
                val server = e.toServerError()
                Resource.Error(
                    code = e.code(),
                    message = server.message,
                    description = server.serverCode
                )
            } else {
                val server = e.toServerError()
                Resource.Error(
                    code = if (e is IOException) -1 else 0,
                    message = server.message,
                    description = server.serverCode
                )
            }
        }
        return when (result) {
            is Resource.Success -> {
                // The worker only requires this data to be non-null, so these defaults don't
                // change its outcome.
                val dto = result.data!!
                Resource.Success(
                    data = AcknowledgeResponse(
                        dto.currency ?: "",
                        dto.priceMicros ?: 0L,
                        dto.transactionId ?: "",
                        dto.userPlanSubscriptionId ?: ""
                    )
                )
            }
            is Resource.Error -> Resource.Error(
                code = result.code,
                message = result.message ?: "",
                description = result.description
            )
            is Resource.Loading -> Resource.Loading(null)
        }
    }

    /**
     * Fetches the available plans from the server.
     */
    suspend fun getPlans(): Resource<Any?> {
        // Unlike the other two calls, the plans come back as the raw API value typed Any?, so
        // callers must cast it themselves.
        return try {
            val plans = api.getPlans()
            Resource.Success(data = plans)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The same code mapping applies here: an HTTP 503 gives code 503, and a timeout
            // IOException gives -1.
            if (e is HttpException) {
                val server = e.toServerError()
                Resource.Error(
                    code = e.code(),
                    message = server.message,
                    description = server.serverCode
                )
            } else {
                val server = e.toServerError()
                Resource.Error(
                    code = if (e is IOException) -1 else 0,
                    message = server.message,
                    description = server.serverCode
                )
            }
        }
    }
}
