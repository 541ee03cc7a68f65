package com.prilelor.uvnative.data.repository.inAppBilling

import com.prilelor.uvnative.presentation.ui.pricing.InAppBillingContract
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point for [AckPurchaseWorker]. WorkManager creates the worker
 * outside Hilt's injection, so the worker pulls its dependencies from the
 * application context passed to its constructor.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AckPurchaseWorkerDeps {
    /**
     * Resolved from the singleton component, so the worker sees the same IapOrderStore instance as
     * the rest of the app.
     */
    fun inAppBillingContract(): InAppBillingContract
    fun remoteDatasource(): InAppBillingRemoteDatasource
    fun iapOrderStore(): IapOrderStore
}
