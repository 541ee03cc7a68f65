/*
 * Implements many single-method callback interfaces (activity results, future resolvers, SQLite
 * helper factories, synchronization critical sections, accessibility commands, deferred Firebase
 * handlers, task continuations and listeners, and reward listeners) in one class. The integer a
 * picks the body inside methods with several cases, and b is the captured object that each body
 * casts to the type it needs. Apart from these two constructor fields, the methods share no state.
 * If a and b do not match the chosen body, the cast throws ClassCastException.
 */
package androidx.activity.compose

import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.SettableImageProxy
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.d
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.prilelor.uvnative.ads.AdManagerImpl
import com.prilelor.uvnative.ads.RewardedAdState
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import okhttp3.EventListener
import org.json.JSONException
import unnamed.ActionLambda

// Callback implementations merged into one class; [a] selects the body and [b] holds the captured object.
class a_2(@JvmField val b: Any?, @JvmField val a: Int) :
    ActivityResultCallback<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    TextFieldState.NotifyImeListener,
    SupportSQLiteOpenHelper.Factory,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    Transformer<Any?, Any?>,
    OnUserEarnedRewardListener,
    OnSuccessListener<Any?>,
    OnCompleteListener<Any?>,
    EventListener.Factory {
    /**
     * Kind 0 reads the function held in b's MutableState when the result arrives, so it calls
     * whichever lambda was stored last.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(p1: Any?) {
        // Any a other than 0 takes the MainActivity branch.
        when (a) {
            0 -> ((b as MutableState<*>).value as (Any?) -> Unit).invoke(p1)
            else -> {
                val activity = b as MainActivity
                val result = p1 as ActivityResult
                // -1 is the value of Activity.RESULT_OK. Any other result code, such as a
                // cancelled result, does nothing.
                if (result.a == -1) activity.onResultOk()
            }
        }
    }

    /**
     * This method does not check a. Every instance that is used as a Transformer delegates to
     * EventGDTLogger.a with b as the logger.
     */
    override fun apply(p1: Any?): Any? = EventGDTLogger.a(
        b as EventGDTLogger,
        p1 as SessionEvent,
    )

    /**
     * The returned string is the debug label that CallbackToFutureAdapter attaches to the future.
     * The completer is stored or handed off, but it is not resolved here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = when (a) {
        1 -> {
            val repository = b as CameraRepository
            // The completer is written while holding the repository's lock object a. Other code
            // that synchronizes on the same lock therefore sees a consistent value.
            synchronized(repository.a) {
                repository.e = completer as CallbackToFutureAdapter.Completer<Void>
                "CameraRepository-deinit"
            }
        }

        else -> {
            // Any a other than 1 takes this branch. The completer is passed into a task that runs
            // on the executor returned by CameraXExecutors.d().
            val observable = b as LiveDataObservable<*>
            CameraXExecutors.d().execute(
                d(
                    5,
                    observable,
                    completer,
                ),
            )
            "$observable [fetch@${SystemClock.uptimeMillis()}]"
        }
    }

    /**
     * The Context comes from b rather than from configuration. Only fields b and c are copied from
     * the incoming configuration.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val builder = SupportSQLiteOpenHelper.Configuration.Builder(b as Context)
        builder.b = configuration.b
        builder.c = configuration.c
        builder.d = true
        builder.e = true
        return FrameworkSQLiteOpenHelperFactory().b(builder.a())
    }

    /**
     * Returning false tells the accessibility framework that the command was not handled. The
     * sheet state is left unchanged in that case.
     */
    override fun c(view: View?): Boolean {
        val bottomSheetDragHandleView = b as BottomSheetDragHandleView
        if (!bottomSheetDragHandleView.f) return false
        val sheetBehavior = bottomSheetDragHandleView.d
        val skipHalfExpanded = sheetBehavior.b
        // Worked case: if the sheet is EXPANDED and b is false, the target is HALF_EXPANDED. If b
        // is true, the half-expanded step is skipped and the target is COLLAPSED.
        val targetState = when (sheetBehavior.i2) {
            // From COLLAPSED, the sheet moves to EXPANDED when the half-expanded step is skipped,
            // and to HALF_EXPANDED otherwise.
            BottomSheetBehavior.STATE_COLLAPSED ->
                if (skipHalfExpanded) BottomSheetBehavior.STATE_EXPANDED
                else BottomSheetBehavior.STATE_HALF_EXPANDED

            // From EXPANDED, the sheet moves to COLLAPSED when the half-expanded step is skipped,
            // and to HALF_EXPANDED otherwise.
            BottomSheetBehavior.STATE_EXPANDED ->
                if (skipHalfExpanded) BottomSheetBehavior.STATE_COLLAPSED
                else BottomSheetBehavior.STATE_HALF_EXPANDED

            else ->
                if (bottomSheetDragHandleView.G1) BottomSheetBehavior.STATE_EXPANDED
                else BottomSheetBehavior.STATE_COLLAPSED
        }
        // The new state is requested only after the target has been chosen, and the method then
        // reports the command as handled.
        sheetBehavior.c(targetState)
        return true
    }

    /**
     * a equal to 10 routes to the native component proxy. Every other a routes to the remote
     * config proxy.
     */
    override fun handle(provider: Provider<Any?>) {
        when (a) {
            10 -> CrashlyticsNativeComponentDeferredProxy.b(
                b as CrashlyticsNativeComponentDeferredProxy,
                provider,
            )
            else -> RemoteConfigDeferredProxy.a(
                b as CrashlyticsRemoteConfigListener,
                provider,
            )
        }
    }

    /**
     * This is the body run inside the synchronization guard. Kinds 5 and the default return null,
     * while kinds 6 and 7 return the store's result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun o(): Any? = when (a) {
        5 -> with(b as Uploader) {
            i.b()
            null
        }

        6 -> (b as ClientHealthMetricsStore).d()
        7 -> (b as EventStore).i()
        else -> {
            val workInitializer = b as WorkInitializer
            // Every TransportContext returned by b.L() is passed to c.a with the argument 1, one
            // call per context, in iteration order.
            for (transportContext in (workInitializer.b.L() as Iterable<TransportContext>)) {
                workInitializer.c.a(transportContext, 1)
            }
            null
        }
    }

    /**
     * The task's outcome is never inspected, so b is closed whether the task succeeded, failed or
     * was cancelled.
     */
    override fun onComplete(task: Task<Any?>) {
        (b as SettableImageProxy).close()
    }

    override fun onSuccess(p1: Any?) {
        (b as ActionLambda).invoke(p1)
    }

    override fun onUserEarnedReward(rewardItem: RewardItem?) {
        (b as AdManagerImpl).let { adManager ->
            Log.d("AdManager", "User earned reward")
            // The RewardItem is ignored, so a null item still marks the ad state as Rewarded.
            adManager.rewardedAdState.value = RewardedAdState.Rewarded
        }
    }

    /**
     * Each case forwards both b and the task to a helper. Any a outside 12 to 14 is treated as a
     * SuccessContinuation.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    override fun then(task: Task<Any?>?): Any? = when (a) {
        12 -> SessionReportingCoordinator.b(
            b as SessionReportingCoordinator,
            task,
        )

        13 -> Utils.a(
            b as CountDownLatch,
            task,
        )

        14 -> CrashlyticsWorker.d(
            b as Runnable,
            task,
        )

        else -> CrashlyticsWorker.e(
            b as SuccessContinuation<Any?, Any?>,
            task,
        )
    }
}
