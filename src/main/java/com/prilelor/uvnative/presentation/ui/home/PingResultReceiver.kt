/*
 * Waits for a broadcast whose key extra is 62 and resumes the continuation with its content value,
 * or -1 if that is absent; other intents are ignored.
 */
package com.prilelor.uvnative.presentation.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job

internal class PingResultReceiver(
    private val job: Job,
    private val viewModel: HomeViewModel,
    private val continuation: CancellableContinuation<Long>,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null && intent.getIntExtra("key", 0) == 62) {
            val result = intent.getLongExtra("content", -1L)
            // The job is cancelled and the receiver unregistered before resuming. A failed
            // unregister, such as after PingCancelHandler already removed the receiver, is
            // ignored, and the isActive check skips an already cancelled or resumed waiter.
            job.cancel()
            try { viewModel.context.unregisterReceiver(this) } catch (e: Exception) {}
            if (continuation.isActive) continuation.resume(result)
        }
    }
}
