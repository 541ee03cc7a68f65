/*
 * Cleanup callback for an abandoned ping wait: cancels the job and unregisters the receiver held
 * in receiverRef, if any. It ignores any exception from unregistering, such as when the receiver
 * is already gone.
 */
package com.prilelor.uvnative.presentation.ui.home

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

internal class PingCancelHandler(
    private val job: Job,
    private val receiverRef: Ref.ObjectRef<PingResultReceiver?>,
    private val viewModel: HomeViewModel,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        job.cancel()
        try {
            receiverRef.element?.let { viewModel.context.unregisterReceiver(it) }
        } catch (e: Exception) {}
    }
}
