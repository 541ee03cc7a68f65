package com.prilelor.uvnative.data.repository.inAppBilling

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.syrania.library.network.utils.Resource
import dagger.hilt.android.EntryPointAccessors

/**
 * Background worker that acknowledges a purchase with the server, using the
 * order id stored in [IapOrderStore] for the purchase token.
 *
 * Results:
 *  - [Result.failure] when no purchase token was given.
 *  - [Result.success] once Google acknowledged the purchase, after the
 *    server did (or with no order id stored for the token); a successful
 *    acknowledge and HTTP 400 clear the stored order.
 *  - [Result.retry] when the Google acknowledgement fails or the server
 *    call fails otherwise. WorkManager applies the backoff configured in
 *    [AckPurchaseScheduler].
 */
class AckPurchaseWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    private val deps: AckPurchaseWorkerDeps = EntryPointAccessors.fromApplication(
        appContext,
        AckPurchaseWorkerDeps::class.java
    )

    override suspend fun doWork(): Result {
        val purchaseToken = inputData.getString(KEY_PURCHASE_TOKEN)
        // Fails instead of retrying because the input data is the same on every attempt, so a
        // retry cannot succeed.
        if (purchaseToken.isNullOrBlank()) return Result.failure()

        // Google is told after the server, and the worker retries while it returns false.
        suspend fun acknowledgeWithGoogle() =
            if (deps.inAppBillingContract().acknowledgeWithGoogle(purchaseToken)) Result.success() else Result.retry()

        val store = deps.iapOrderStore()
        val orderId = store.findOrderIdByToken(purchaseToken)

        // Nothing stored to acknowledge with the server for this token: only Google is left.
        if (orderId.isNullOrBlank()) {
            return acknowledgeWithGoogle()
        }

        return when (val resource = deps.remoteDatasource().acknowledge(orderId, purchaseToken)) {
            is Resource.Success -> {
                // A null body throws here before clearOrder, so the stored order is kept.
                requireNotNull(resource.data)
                store.clearOrder(purchaseToken)
                acknowledgeWithGoogle()
            }
            is Resource.Error -> {
                // Used only in the log line. A missing message is logged as empty.
                val errorMessage = resource.message ?: ""
                // The datasource's -1 (IOException) and 0 (other exceptions) fall through to
                // retry.
                when (resource.code) {
                    400 -> {
                        // Treated as terminal: clear the stored order and stop retrying.
                        store.clearOrder(purchaseToken)
                        acknowledgeWithGoogle()
                    }
                    else -> {
                        Log.w(
                            TAG,
                            "Server acknowledge failed (code=${resource.code}): $errorMessage"
                        )
                        Result.retry()
                    }
                }
            }
            is Resource.Loading -> Result.retry()
        }
    }

    companion object {
        private const val TAG = "AckPurchaseWorker"
        /**
         * Shared with AckPurchaseScheduler. Renaming it orphans work already queued under the old
         * key.
         */
        const val KEY_PURCHASE_TOKEN = "purchase_token"
        /**
         * The scheduler adds this tag to every acknowledge request, whatever the token.
         */
        const val TAG_WORK = "AckPurchaseWorker"
    }
}
