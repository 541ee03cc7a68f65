/*
 * Suspends until a ping result arrives by broadcast or the timeout passes, and gives -1 on timeout
 * or on any non-cancellation exception. A receiver is registered for a fixed action before the
 * service message goes out, so an early reply is not missed. The timeout job, the receiver and the
 * cancellation handler all reach the same receiver through receiverRef.
 */
package com.prilelor.uvnative.presentation.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.prilelor.uvnative.services.vpn.util.MessageUtil
import com.prilelor.uvnative.services.vpn.util.SettingsManager
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun HomeViewModel.measurePingWithTimeout(timeoutMs: Long): Long {
    return try {
        suspendCancellableCoroutine { continuation ->
            var timeoutJob: Job? = null
            // A mutable holder is used because the timeout job is launched before the receiver
            // exists but must still unregister it when it fires.
            val receiverRef = Ref.ObjectRef<BroadcastReceiver?>()

            // Set up timeout
            timeoutJob = viewModelScope.launch {
                delay(timeoutMs)
                try {
                    // unregisterReceiver throws if the receiver is no longer registered, so any
                    // failure here is ignored.
                    receiverRef.element?.let { context.unregisterReceiver(it) }
                } catch (_: Exception) { }
                // The receiver may have resumed first, and resuming a continuation twice throws,
                // so -1 is only delivered while it is still active.
                if (continuation.isActive) {
                    continuation.resume(-1L)
                }
            }

            // Register receiver for ping result
            receiverRef.element = PingResultReceiver(timeoutJob, this, continuation)
            val filter = IntentFilter("com.prilelor.uvnative.services.vpn.action.activity")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    receiverRef.element,
                    filter,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                ContextCompat.registerReceiver(
                    context, receiverRef.element, filter,
                    Context.RECEIVER_NOT_EXPORTED
                )
            }

            // Send message to get ping
            MessageUtil.sendServiceMessage(
                context,
                6,
                SettingsManager.currentSettingsJson()
            )

            // If the caller is cancelled, both the pending timer and the receiver are released so
            // neither outlives this call.
            continuation.invokeOnCancellation {
                timeoutJob?.cancel()
                try {
                    receiverRef.element?.let { context.unregisterReceiver(it) }
                } catch (_: Exception) { }
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it propagates instead of being reported as a -1 ping.
        throw e
    } catch (e: Exception) {
        Log.e("ExampleAppLog", "Error measuring ping", e)
        -1L
    }
}
