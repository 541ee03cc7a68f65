/*
 * A single callback object serves several unrelated APIs, and receiver, payload and extra are cast
 * to whatever types the called interface method expects. attachCompleter picks the surface
 * processor by state, and onComplete picks between the review flow and push-token handling by
 * state. The billing, scheduler and Crashlytics methods ignore state. Each method works only if
 * the object was built with matching argument types; otherwise the casts throw ClassCastException.
 */
package androidx.camera.core.processing

import android.app.Activity
import android.util.Log
import androidx.camera.camera2.internal.u
import androidx.camera.core.DynamicRange
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.prilelor.uvnative.data.entity.payment.AcknowledgeResponse
import com.prilelor.uvnative.presentation.ui.pricing.InAppBilling
import com.prilelor.uvnative.presentation.ui.pricing.PurchaseStatus
import com.brimelio.BrimeLioConfig
import com.brimelio.android.internal.FirebasePushTokenFetcher
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class f_2(val receiver: Any?, val payload: Any?, val extra: Any?, val state: Int) : CallbackToFutureAdapter.Resolver<Any?>, Continuation<Any, Any?>, AcknowledgePurchaseResponseListener, OnCompleteListener<Any?>, SynchronizationGuard.CriticalSection<Any?> {
    
    /**
     * This constructor sets extra to an empty map and state to 0, so attachCompleter takes the
     * DefaultSurfaceProcessor branch.
     */
    constructor(processor: DefaultSurfaceProcessor, dynamicRange: DynamicRange) : this(processor, dynamicRange, Collections.EMPTY_MAP, 0)
    
    /**
     * State 1 sends attachCompleter to the DualSurfaceProcessor branch.
     */
    constructor(processor: DualSurfaceProcessor, dynamicRange: DynamicRange) : this(processor, dynamicRange, Collections.EMPTY_MAP, 1)
    
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        // Any state other than 0 is treated as DualSurfaceProcessor. The returned string only
        // serves as the completer's debug label.
        if (this.state == 0) {
            val processor = this.receiver as DefaultSurfaceProcessor
            // The completer is passed to a_2 and then, together with u(1), to processor.d. This
            // method never completes the completer itself.
            processor.d(a_2(processor, this.payload as DynamicRange, completer), u(1))
            return "Init GlRenderer"
        }
        else {
            val processor2 = this.receiver as DualSurfaceProcessor
            processor2.d(a_2(processor2, this.payload as DynamicRange, completer), u(1))
            return "Init GlRenderer"
        }
    }
    
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        val inAppBilling = this.receiver as InAppBilling
        val purchaseStatus = inAppBilling.purchaseStatus
        val purchase = this.payload as Purchase
        val acknowledgeResponse = this.extra as AcknowledgeResponse
        val code = billingResult.responseCode
        // 0 = OK, 7 = already owned (already acknowledged)
        if (code != 0 && code != 7) {
            Log.e("InAppBilling", "Failed to acknowledge purchase with Google: ${billingResult.debugMessage}")
            purchaseStatus.value = PurchaseStatus.Error("Failed to acknowledge purchase with Google.", purchase)
        }
        else {
            // The profile is refreshed only on OK or already-owned. For example, code 7 still
            // yields Success, while code 1 yields Error carrying the same purchase.
            inAppBilling.profileRepository.refresh()
            Log.d("InAppBilling", "Purchase acknowledged successfully with Google.")
            purchaseStatus.value = PurchaseStatus.Success(purchase, acknowledgeResponse)
        }
    }
    
    override fun execute(): Any? {
        // Expects receiver to be a DefaultScheduler, payload a TransportContext and extra an
        // EventInternal. The event goes to d.l1 before a.a is called with the same context and 1,
        // and the critical section then returns null.
        val defaultScheduler = this.receiver as DefaultScheduler
        defaultScheduler.d.l1((this.payload as TransportContext), (extra as EventInternal))
        defaultScheduler.a.a((this.payload as TransportContext), 1)
        return null
    }
    
    override fun onComplete(task: Task<Any?>) {
        // State 4 is the review branch, and every other state is treated as push-token handling.
        if (this.state == 4) {
            val reviewManager = this.receiver as ReviewManager
            val activity = this.payload as Activity
            val onSuccessListener = this.extra as androidx.camera.core.featuregroup.a_2
            Log.i("Review", "result ${task.isSuccessful}")
            // When the task fails, only the log line runs and onSuccessListener is never called.
            if (task.isSuccessful) {
                reviewManager.launchReviewFlow(activity, task.result as ReviewInfo)
                onSuccessListener.invoke()
            }
            return
        }
        
        val onToken = this.receiver as androidx.compose.ui.text.a_2
        val argument = this.payload as String?
        val firebasePushTokenFetcher = this.extra as FirebasePushTokenFetcher
        val config: BrimeLioConfig = firebasePushTokenFetcher.a
        try {
            if (task.isSuccessful) {
                val str = task.result as String?
                if (str == null || str.isBlank()) {
                    config.z.a("Firebase returned a blank push token, skipping registration.")
                    return
                }
                // onToken receives the token and the payload string, which may be null.
                onToken.invoke(str, argument)
            }
            else {
                config.z.a("Failed to fetch Firebase push token: ${task.exception}.")
            }
        }
        catch (e: Throwable) {
            // An exception thrown by the result cast or by onToken is logged through config.z and
            // does not propagate out of onComplete.
            com.google.android.gms.internal.ads.b_2.t("Failed to handle Firebase push token completion: ", e, '.', config.z)
        }
    }
    
    override fun then(task: Task<Any>): Any? {
        // Hands the completion source, the flag, the cancellation source and the finished task to
        // CrashlyticsTasks.a, whose return value becomes the continuation's result.
        return CrashlyticsTasks.a(this.receiver as TaskCompletionSource<Any>, this.payload as AtomicBoolean, this.extra as CancellationTokenSource, task)
    }
}
