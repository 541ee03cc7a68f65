/*
 * Builds a one-time WorkManager request that runs AckPurchaseWorker with the purchase token as its
 * input data, only while a network connection is available, and enqueues it under a name derived
 * from that token.
 */
package com.prilelor.uvnative.data.repository.inAppBilling

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Schedules a background acknowledge of a purchase through [AckPurchaseWorker].
 *
 * The work is unique per purchase token, so a new enqueue for the same token
 * replaces the pending one instead of stacking.
 */
@Singleton
class AckPurchaseScheduler @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun enqueueAcknowledgement(purchaseToken: String) {
        // A blank token is dropped without enqueuing anything, since the worker would return
        // failure for it anyway.
        if (purchaseToken.isBlank()) return

        val network = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Each Result.retry from the worker reschedules it with exponential backoff starting at 30
        // seconds, so waits roughly double: about 30 s, 60 s, 120 s.
        val request = OneTimeWorkRequestBuilder<AckPurchaseWorker>()
            .setConstraints(network)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30_000L,
                TimeUnit.MILLISECONDS
            )
            .setInputData(
                Data.Builder()
                    .putString(AckPurchaseWorker.KEY_PURCHASE_TOKEN, purchaseToken)
                    .build()
            )
            .addTag(AckPurchaseWorker.TAG_WORK)
            .build()

        // The unique name holds the whole token, and REPLACE cancels even a running request for
        // that token, so the new request starts its backoff count from the beginning.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "ack_purchase_$purchaseToken",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }
}
