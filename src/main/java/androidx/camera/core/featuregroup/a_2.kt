/*
 * Runs the app-level action or lookup chosen by targetBlock, with most branches casting parent to
 * the type that block needs. A parent of the wrong type throws ClassCastException at that cast,
 * and a targetBlock without its own branch returns parent unchanged, as block 25 does explicitly.
 */
package androidx.camera.core.featuregroup

import android.app.Activity
import androidx.compose.runtime.State
import androidx.core.app.NotificationManagerCompat
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.services.notification.NotificationManager
import com.prilelor.uvnative.util.openPlayStoreSubscription
import com.prilelor.uvnative.util.ReviewRepository
import io.soltarel.analytics.events.ForceUpdateQuit
import kotlin.system.exitProcess

/**
 * Runs one of several small function bodies, selected by [targetBlock], against [parent].
 */
public class a_2(
    @JvmField val parent: Any?,
    @JvmField val targetBlock: Int,
) : Function0<Any?> {
    /**
     * Blocks 14, 21, 24 and 25 return from inside run, leaving invoke with their value, while the
     * others end in Unit; block 13 never returns because exitProcess ends the process.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    override fun invoke(): Any? {
        return when (targetBlock) {
            // Kinds 0-8, 10, 12, 16-20, 22, 23 and 26-28 were copies of library-internal lambdas
            // (CameraX, Compose text and material3, savedstate, Coil, Lottie, the analytics SDK,
            // Wire, kotlinx.serialization) or of HelpViewModel.appConfig's own initializer; those
            // keep their own copies, so only the app's bodies stand here.
            9 ->
                with(this) {
                    run {
                        // The nullable cast lets a null parent skip the action without error,
                        // still yielding Unit.
                        val activity = parent as Activity?
                        if (activity != null) {
                            openPlayStoreSubscription(activity)
                        }
                    }
                    Unit
                }
            11 ->
                with(this) {
                    run {
                        (parent as PermissionState).launchPermissionRequest()
                    }
                    Unit
                }
            13 ->
                with(this) {
                    run {
                        val analyticsHelper: AnalyticsHelper = parent as AnalyticsHelper
                        // Tracking comes before exitProcess(0) because nothing after that call
                        // runs.
                        analyticsHelper.trackEvent(ForceUpdateQuit)
                        exitProcess(0)
                    }
                }
            14 ->
                with(this) {
                    run {
                        // Any Number value works; for example an Int 3 in the state becomes 3.0f.
                        return ((parent as State<*>).value as Number).toFloat()
                    }
                }
            15 ->
                with(this) {
                    run {
                        val repo: ReviewRepository = parent as ReviewRepository
                        // Stores the current epoch milliseconds under LAST_REVIEW_ATTEMPT_MS, with
                        // the value passed before the key.
                        repo.preferences.putPrefLong(System.currentTimeMillis(), "LAST_REVIEW_ATTEMPT_MS")
                    }
                    Unit
                }
            21 ->
                with(this) {
                    run {
                        val manager = parent as NotificationManager
                        // Each invocation wraps the manager's context in a new
                        // NotificationManagerCompat.
                        return NotificationManagerCompat.from(manager.context)
                    }
                }
            24 ->
                with(this) {
                    run {
                        // Any object array passes the Array<*> cast, and its iterator yields
                        // elements typed Any?.
                        return (parent as Array<*>).iterator()
                    }
                }
            25 ->
                with(this) {
                    run {
                        return parent
                    }
                }
            else -> parent
        }
    }
}
