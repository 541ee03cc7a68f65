/*
 * Fetches subscription data from NebulaApi and converts the DTOs into domain models wrapped in
 * Resource. Each method works in two steps: a try block turns the API call into Resource.Success
 * or Resource.Error, then a when maps that result into the domain type. An error carries the HTTP
 * status for HttpException, -1 for IOException and 0 for anything else, with message and
 * description taken from toServerError. The repository keeps no state beyond the injected API, so
 * the calls need no fixed order.
 */
package com.prilelor.uvnative.data.repository.subscriptions

import javax.inject.Inject

import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.uvnative.data.entity.subscription.SubscriptionDetail
import com.prilelor.uvnative.data.entity.subscription.SubscriptionResponse
import com.prilelor.uvnative.data.entity.subscription.Transaction
import com.prilelor.uvnative.data.entity.subscription.toSubscription
import com.prilelor.uvnative.data.remote.NebulaApi
import com.prilelor.uvnative.data.remote.dto.subscription.SubscriptionDetailDto
import com.prilelor.uvnative.data.remote.dto.subscription.SubscriptionResponseDto
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException

class SubscriptionRepository @Inject constructor(
    private val api: NebulaApi
) {
    /**
     * Returns the active subscription and the inactive list, each mapped to domain objects; a null
     * inactiveSubscriptions or items gives a null list, not an empty one.
     */
    suspend fun getSubscriptions(): Resource<SubscriptionResponse> {
        val result: Resource<SubscriptionResponseDto> = try {
            Resource.Success(api.getSortedSubscriptions())
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation keeps propagating instead of being reported
            // as an error Resource; this catch must stay above the generic Exception catch.
            throw e
        } catch (e: Exception) {
            if (e is HttpException) {
                val serverError = e.toServerError()
                Resource.Error(code = e.code(), message = serverError.message, description = serverError.serverCode)
            } else {
                val serverError = e.toServerError()
                // -1 marks a network failure, 0 any other error
                Resource.Error(
                    code = if (e is IOException) -1 else 0,
                    message = serverError.message,
                    description = serverError.serverCode
                )
            }
        }
        return when (val response = result) {
            is Resource.Success -> {
                // If the API returned null, this !! throws here, outside the try, rather than
                // producing an error Resource.
                val dto = response.data!!
                val mapped = SubscriptionResponse(
                    activeSubscription = dto.activeSubscription?.toSubscription(),
                    inactiveSubscriptions = dto.inactiveSubscriptions?.items?.map { it.toSubscription() }
                )
                Resource.Success(mapped)
            }
            is Resource.Error -> Resource.Error(
                code = response.code,
                message = response.message ?: "",
                description = response.description
            )
            is Resource.Loading -> Resource.Loading()
        }
    }

    /**
     * Loads one subscription's details by id and replaces nullable DTO fields with defaults: empty
     * strings for text and false for booleans.
     */
    suspend fun getSubscriptionDetail(id: String): Resource<SubscriptionDetail> {
        val result: Resource<SubscriptionDetailDto> = try {
            Resource.Success(api.getSubscriptionDetail(id))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (e is HttpException) {
                val serverError = e.toServerError()
                Resource.Error(code = e.code(), message = serverError.message, description = serverError.serverCode)
            } else {
                val serverError = e.toServerError()
                // -1 marks a network failure, 0 any other error
                Resource.Error(
                    code = if (e is IOException) -1 else 0,
                    message = serverError.message,
                    description = serverError.serverCode
                )
            }
        }
        return when (val response = result) {
            is Resource.Success -> {
                val dto = response.data!!
                // For shouldShowRefund, status "ACTIVE" with orderType "PAID" gives true, while
                // orderType "GIFT" gives false even when autoRenew is true. A null status compares
                // unequal to "active", so the result then depends only on autoRenew. A blank
                // portal link becomes null.
                val domain = SubscriptionDetail(
                    planId = dto.planId ?: "",
                    expiresAt = dto.expiresAt ?: "",
                    firstPaymentDate = dto.firstPaymentDate ?: "",
                    id = dto.id ?: "",
                    orderType = dto.orderType ?: "",
                    expireAtLabel = dto.expireAtLabel ?: "",
                    isActive = dto.isActive ?: false,
                    name = dto.name ?: "",
                    paymentMethod = dto.paymentMethod ?: "",
                    price = dto.price ?: "",
                    status = dto.status ?: "",
                    subscriptionId = dto.subscriptionId ?: "",
                    statusLabel = dto.statusLabel ?: "",
                    isGiftUser = dto.orderType == "GIFT",
                    shouldShowRefund = (dto.status.equals("active", ignoreCase = true) || dto.autoRenew == true) && (dto.orderType != "GIFT"),
                    autoRenew = dto.autoRenew ?: false,
                    stripePortalLink = dto.stripePortalDetails?.link?.takeIf { it.isNotBlank() },
                    transactions = dto.transactions?.map {
                        // Transactions whose id is missing or empty are dropped after mapping, and
                        // a null transactions list stays null.
                        Transaction(
                            createdAt = it.createdAt ?: "",
                            currency = it.currency ?: "",
                            id = it.id ?: "",
                            label = it.label ?: "",
                            priceMicros = it.priceMicros ?: "",
                            referenceId = it.referenceId ?: ""
                        )
                    }?.filter { tx -> tx.id.isNotEmpty() }
                )
                Resource.Success(domain)
            }
            is Resource.Error -> Resource.Error(
                code = response.code,
                message = response.message ?: "",
                description = response.description
            )
            is Resource.Loading -> Resource.Loading()
        }
    }
}
