/*
 * A single function object that runs one of many small callbacks, chosen by the branch number
 * fixed at construction, over two captured values and the one argument it is invoked with.
 * Branches cover Compose runtime hooks, UI event handlers, lazy-list builders, and disposable
 * effects that register a lifecycle or layout listener and return an object holding it. Other
 * branches serve an analytics and session-replay client: they wire replay listeners, build and
 * send log payloads, and serialize request bodies. Captured values are cast back on every call, so
 * the branch number and the constructor arguments must agree. Branch 19 creates a branch-21
 * instance to write its request body.
 */
package androidx.compose.runtime

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.q
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import coil3.compose.AsyncImagePainter
import coil3.request.NullRequestDataException
import com.syrania.library.designsystem.theme.event.LogScreenViewDisposable
import com.soltarel.R
import com.journeyapps.barcodescanner.ScanOptions
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.data.entity.ownconfig.OwnConfig
import com.prilelor.uvnative.presentation.components.ImeStateDisposable
import com.prilelor.uvnative.presentation.components.KeyboardVisibilityListener
import com.prilelor.uvnative.presentation.ui.home.home.HomeActionInvoker
import com.prilelor.uvnative.presentation.ui.home.locations.LocationsListItemContent
import com.prilelor.uvnative.presentation.ui.login_register.InvitationState
import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterEvent
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.MyConfigsEvent
import com.prilelor.uvnative.presentation.ui.onboarding.OnboardingState
import com.prilelor.uvnative.presentation.ui.paywall.PaywallRouteDisposable
import com.prilelor.uvnative.presentation.ui.paywall.PaywallViewModel
import com.prilelor.uvnative.presentation.ui.pricing.PlansState
import com.prilelor.uvnative.presentation.ui.settings.protocols.ProtocolsItemContent
import com.prilelor.uvnative.presentation.ui.settings.protocols.ProtocolsItemsKey
import com.prilelor.uvnative.presentation.ui.settings.protocols.ProtocolsScreenState
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionsComposables
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionsState
import com.prilelor.uvnative.util.LifecycleEventDisposable
import com.brimelio.android.replay.BrimeLioReplayIntegration
import com.brimelio.android.replay.internal.NextDrawListener
import com.brimelio.android.replay.internal.NextDrawListenerKt
import com.brimelio.android.replay.internal.ViewTreeSnapshotStatus
import com.brimelio.android.replay.internal.WindowDrawState
import com.brimelio.internal.BrimeLioApi
import com.brimelio.internal.`BrimeLioApi$batch$lambda$2$$inlined$serialize$1`
import com.brimelio.internal.`BrimeLioApi$flags$lambda$9$$inlined$serialize$1`
import com.brimelio.internal.`BrimeLioApi$sendLogs$lambda$5$$inlined$serialize$1`
import com.brimelio.internal.`BrimeLioApi$snapshot$lambda$4$$inlined$serialize$1`
import com.brimelio.internal.BrimeLioApiError
import com.brimelio.internal.BrimeLioBatchEvent
import com.brimelio.internal.BrimeLioFlagsRequest
import com.brimelio.internal.BrimeLioPushSubscriptionManager
import com.brimelio.internal.logs.BrimeLioLogsOTLP
import com.brimelio.logs.BrimeLioLogRecord
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.android.HandlerContext

// Runs one of several lambda bodies, selected by [branch], on the two captured values.
class SwitchLambda(
    @JvmField val branch: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    constructor(branch: Int, first: Any?, second: Any?, url: String) : this(branch, first, second)

    /**
     * Fixes the branch to 24, the push-unregister handler, and captures the manager and its
     * pending request; the boolean is not kept.
     */
    constructor(
        manager: BrimeLioPushSubscriptionManager,
        pending: BrimeLioPushSubscriptionManager.PendingUnregister,
        ignored: Boolean
    ) : this(24, manager, pending)

    /**
     * Each branch casts first, second and p1 to the types it expects, so a mismatched pairing
     * fails with ClassCastException at call time. Branches that do not return early fall through
     * to Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                val composition = first as ControlledComposition
                // The set is optional. With null, the safe call below skips the second step, and
                // the composition step still runs.
                val modified = second as MutableScatterSet<Any>?
                val origin = p1 as Any
                composition.t(origin)
                modified?.d(origin)
            }
            1 -> {
                val recomposer = first as Recomposer
                val cause = second as Throwable?
                val throwable = p1 as Throwable?
                synchronized(recomposer.b) {
                    // If no shutdown cause was captured, the stored value becomes null whatever
                    // the completion throwable is. Example: cause IllegalStateException with
                    // throwable IOException stores the IllegalStateException with the IOException
                    // suppressed. With a CancellationException as the throwable, nothing is
                    // attached.
                    recomposer.d = if (cause != null) {
                        if (throwable != null && throwable !is CancellationException) {
                            cause.addSuppressed(throwable)
                        }
                        cause
                    } else {
                        null
                    }
                    // The state is set to ShutDown inside the same synchronized block, so the
                    // stored cause and the state change together for anything else that
                    // synchronizes on recomposer.b.
                    recomposer.u
                        .value = Recomposer.State.ShutDown
                }
            }
            2 -> {
                val context = first as Context
                val openDocumentLauncher = second as () -> Unit
                val title = p1 as String
                // This is a substring match against the localized text, so a title that only
                // contains the support string still triggers the launcher.
                if (title.contains(context.getString(R.string.settings_general_text_contact_support))) {
                    openDocumentLauncher()
                }
            }
            3 -> {
                val showDefaultImage = first as Painter?
                val errorDrawable = second as Painter?
                val state = p1 as AsyncImagePainter.State
                // Only Error states are rewritten; loading and success states pass through
                // unchanged on the final return.
                val error = state as? AsyncImagePainter.State.Error
                if (error != null) {
                    // When error.b.c is a NullRequestDataException, the default painter is used;
                    // any other error uses errorDrawable. If the chosen painter is null, the
                    // original error state is returned as is.
                    if (error.b.c is NullRequestDataException) {
                        if (showDefaultImage != null) {
                            return AsyncImagePainter.State.Error(showDefaultImage, error.b)
                        }
                    } else {
                        if (errorDrawable != null) {
                            return AsyncImagePainter.State.Error(errorDrawable, error.b)
                        }
                    }
                }
                return state
            }
            4 -> {
                val activityRoot = first as View
                val ime = second as MutableState<Boolean>
                // The listener and the disposable share the same root view and listener instance,
                // so the registration made here is paired with the object handed back to the
                // effect.
                val layoutListener = KeyboardVisibilityListener(activityRoot, ime)
                activityRoot.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
                return ImeStateDisposable(activityRoot, layoutListener)
            }
            5 -> {
                val navController = first as NavController
                val showDeleteAccountDialog = second as MutableState<Boolean>
                val confirmed = p1 as Boolean
                // Navigation happens only on confirmation, but the dialog flag is cleared for both
                // answers.
                if (confirmed) {
                    NavController.o(navController, "delete_account_otp", null, 6)
                }
                showDeleteAccountDialog.value = false
            }
            6 -> {
                val context = first as Context
                val inviteState = second as State<InvitationState>
                val title = p1 as String
                // Both the title match and a non-empty URL are required. The state is read when
                // the click happens, so a URL loaded later is picked up; an empty URL does
                // nothing.
                if (title.contains(context.getString(R.string.referral_general_text_refer_and_earn)) && inviteState.value.referAndEarnUrl.length > 0) {
                    context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(inviteState.value.referAndEarnUrl)
                    })
                }
            }
            7 -> {
                val launcher = first as ManagedActivityResultLauncher<ScanOptions, *>
                val context = second as Context
                val granted = p1 as Boolean
                // Granted opens the scanner with only the QR_CODE entry, beep off, orientation
                // locked and inverted codes allowed. Denied shows a long toast and launches
                // nothing.
                if (granted) {
                    launcher.a(ScanOptions().apply {
                        b = listOf("QR_CODE")
                        a.put("BEEP_ENABLED", false)
                        a.put("SCAN_ORIENTATION_LOCKED", true)
                        a.put("ALSO_INVERTED", true)
                    })
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.byo_camera_permission_needed),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            8 -> {
                val context = first as Context
                val pickQr = second as (MyConfigsEvent) -> Unit
                val inputStream = p1 as Uri?
                Log.d("QRIMPORT", "gallery uri=$inputStream")
                // A null Uri does nothing beyond the log line above.
                if (inputStream != null) {
                    // runCatching turns a failed open or read into null, and openInputStream
                    // returning null also ends as null, so both cases show the not-found toast.
                    // The whole image is read into memory before the event is sent.
                    val imageBytes = runCatching { context.contentResolver.openInputStream(inputStream)?.use { s -> s.readBytes() } }.getOrNull()
                    Log.d("QRIMPORT", "gallery bytes=${imageBytes?.size}")
                    if (imageBytes == null) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.byo_qr_not_found),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        pickQr(MyConfigsEvent.OnQrImagePicked(imageBytes))
                    }
                }
            }
            9 -> {
                val onEvent = first as (MyConfigsEvent) -> Unit
                val onClick = second as () -> Unit
                val config = p1 as OwnConfig
                // The selection event is sent before the click callback runs, so the callback sees
                // the selection already dispatched.
                onEvent(MyConfigsEvent.OnSelectConfig(config))
                onClick()
            }
            10 -> {
                val state = first as OnboardingState
                val context = second as Context
                val title = p1 as String
                val localTAndC = state.termsAndConditions
                val localPrivacy = state.privacyPolicy
                // Both links must be non-empty even though only one is opened. A title containing
                // the localized terms text opens the terms URL; any other title, such as a privacy
                // one, opens the privacy URL.
                if (localTAndC.length > 0 && localPrivacy.length > 0) {
                    context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                        if (title.contains(context.getString(R.string.terms_conditions))) {
                            data = Uri.parse(state.termsAndConditions)
                        } else {
                            data = Uri.parse(localPrivacy)
                        }
                    })
                }
            }
            11 -> {
                val emailText = first as Ref.ObjectRef<MutableState<String>>
                val onEvent = second as (LoginRegisterEvent) -> Unit
                val email = p1 as String
                // The typed text is written into the state held by the ref, and the event is sent
                // with the value read back from that same state.
                emailText.element.value = email
                onEvent(LoginRegisterEvent.OnAuthEmailEntered(emailText.element.value))
            }
            12 -> {
                val lifecycleOwner = first as LifecycleOwner
                val paywallViewModel = second as PaywallViewModel
                // The observer is built from the view model and added to the owner's lifecycle.
                // The returned disposable holds the same owner and observer instance.
                val lifecycleObserver = q(paywallViewModel, 4)
                lifecycleOwner.lifecycle.a(lifecycleObserver)
                return PaywallRouteDisposable(lifecycleOwner, lifecycleObserver)
            }
            13 -> {
                val viewModelState = first as State<PlansState>
                val setSelectedPlan = second as (Any?) -> Unit
                val scope = p1 as LazyListScope
                // The item count is the size of the plans list at the moment this builder runs,
                // and every row shares the same state and setter.
                val locationCount = viewModelState.value.data.plans.size
                val itemContent = LocationsListItemContent(1, viewModelState, setSelectedPlan)
                LazyListScope.d(scope, locationCount, ComposableLambdaImpl(1660873644, itemContent, true))
            }
            14 -> {
                val tabState = first as ProtocolsScreenState
                val onEvent = second as (Any?) -> Unit
                val scope = p1 as LazyListScope
                val items = tabState.items
                val contentType = ProtocolsItemsKey(items)
                val itemContent = ProtocolsItemContent(items, onEvent)
                // One entry is emitted per protocol item, with a null second argument and the key
                // object built from the same list passed third.
                scope.a(
                    items.size,
                    null,
                    contentType,
                    ComposableLambdaImpl(-632812321, itemContent, true)
                )
            }
            15 -> {
                val context = first as Context
                val referralUrl = second as String
                val title = p1 as String
                // Unlike the state-backed variant, the URL here is a string captured at
                // construction, so a later change is not seen; an empty string suppresses the
                // launch.
                if (title.contains(context.getString(R.string.referral_general_text_refer_and_earn)) && referralUrl.length > 0) {
                    context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(referralUrl)
                    })
                }
            }
            16 -> {
                val state = first as SubscriptionsState
                val navController = second as NavController
                val scope = p1 as LazyListScope
                val isLoading = state.isLoading
                val subscriptionPage = state.page
                // While loading, one item from subscriptionsLambda1 and five repeated items from
                // subscriptionsLambda2 are emitted, whatever the page holds.
                if (isLoading) {
                    val subscriptionsComposables = SubscriptionsComposables
                    scope.b(subscriptionsComposables.subscriptionsLambda1)
                    LazyListScope.d(scope, 5, subscriptionsComposables.subscriptionsLambda2)
                } else {
                    // Otherwise the content is optional item, then optional item, then a list.
                    // Example: a page with an active subscription and three inactive ones gives 1
                    // + 1 + 3 = 5 entries. A non-null but empty inactive list still adds the
                    // lambda3 item with zero rows after it. A null page gives no entries.
                    if (subscriptionPage?.activeSubscription != null) {
                        val activeSubscriptionContent =
                            androidx.compose.material3.carousel.a_2(6, state, navController)
                        scope.b(ComposableLambdaImpl(367982665, activeSubscriptionContent, true))
                    }
                    if (subscriptionPage?.inactiveSubscriptions != null) {
                        scope.b(SubscriptionsComposables.subscriptionsLambda3)
                    }
                    val subscriptionsList = subscriptionPage?.inactiveSubscriptions
                    val subscriptionsCount = subscriptionsList?.size ?: 0
                    val itemContent = LocationsListItemContent(2, state, navController)
                    LazyListScope.d(scope, subscriptionsCount, ComposableLambdaImpl(-504876773, itemContent, true))
                }
            }
            17 -> {
                val lifecycleOwner = first as LifecycleOwner
                val dialog = second as MutableState<Boolean>
                // Same pattern as the paywall branch, but the observer is built around the dialog
                // flag and the disposable type differs.
                val lifecycleObserver = q(dialog, 5)
                lifecycleOwner.lifecycle.a(lifecycleObserver)
                return LifecycleEventDisposable(lifecycleOwner, lifecycleObserver)
            }
            18 -> {
                val integration = first as BrimeLioReplayIntegration
                val clientConfig = integration.b
                val window = second as Window
                val root = p1 as View

                // Everything below runs inside one try, so a failure partway through leaves
                // whatever was already registered in place. If it fails after the draw listener is
                // attached, the layout listener and the stored status are skipped.
                try {
                    val windowDrawState = WindowDrawState()
                    val recorder = integration.c
                    val snapshotStatus = clientConfig.N
                    val touchHandler = clientConfig.V.d
                    val touchListener = HomeActionInvoker(integration, root, windowDrawState, 10)
                    val windowCallback =
                        com.brimelio.android.replay.b_2(integration, windowDrawState, root, window)

                    val drawListener = NextDrawListener(
                        root,
                        recorder,
                        snapshotStatus,
                        touchHandler,
                        touchListener,
                        windowCallback
                    )

                    // The draw listener is attached only when this check on the root passes. The
                    // layout listener below is added in every case that reaches it.
                    if (NextDrawListenerKt.a(root)) {
                        val vto = root.viewTreeObserver
                        vto?.addOnDrawListener(drawListener)
                    }

                    val layoutListener = androidx.compose.ui.platform.b_2(windowDrawState, 1)
                    val vto = root.viewTreeObserver
                    vto?.addOnGlobalLayoutListener(layoutListener)

                    val status =
                        ViewTreeSnapshotStatus(drawListener, layoutListener, windowDrawState)
                    // The listeners and the draw state are stored under the root view, keyed per
                    // decor view.
                    integration.d[root] = status
                } catch (throwable: Throwable) {
                    // Any throwable is reported with this message prefix through the call shown
                    // and is not rethrown, so the caller continues.
                    com.google.android.gms.internal.ads.b_2.t(
                        "Session Replay onDecorViewReady failed: ",
                        throwable,
                        '.',
                        clientConfig.z
                    )
                }
            }
            19 -> {
                val api = first as BrimeLioApi
                val resourceAttributes = second as Lazy<Map<String, Any?>>
                val logs = p1 as List<BrimeLioLogRecord>
                val attrs = resourceAttributes.value
                val config = api.a
                val sdkName = config.C
                val sdkVersion = config.D
                val map = LinkedHashMap<String, Any?>()
                // The lazy resource attributes go in first, so the SDK name and version put
                // afterwards replace any attribute with the same keys.
                map.putAll(attrs)
                map.put("telemetry.sdk.name", sdkName)
                map.put("telemetry.sdk.version", sdkVersion)
                val mappedLogs = ArrayList<Map<String, Any?>>(logs.size)
                // Each record becomes one log map. Records are converted in input order, and an
                // empty list still sends a payload with an empty logRecords list.
                for (logRecord in logs) {
                    val severity = logRecord.b
                    val flags = logRecord.j
                    val map = LinkedHashMap<String, Any?>()
                    // Optional identity and context fields are added only when present, and
                    // feature flags only when the set is non-empty.
                    if (logRecord.g != null) {
                        map.put("brimelioDistinctId", logRecord.g)
                    }
                    if (logRecord.h != null) {
                        map.put("sessionId", logRecord.h)
                    }
                    if (logRecord.i != null) {
                        map.put("screen.name", logRecord.i)
                    }
                    if (logRecord.k != null) {
                        map.put("app.state", logRecord.k)
                    }
                    if (!flags.isEmpty()) {
                        map.put("feature_flags", flags)
                    }
                    // The record's own attributes are added last, so a key such as sessionId set
                    // there overrides the value put above.
                    map.putAll(logRecord.c)
                    val logMap = LinkedHashMap<String, Any?>()
                    logMap.put("timeUnixNano", logRecord.l)
                    logMap.put("observedTimeUnixNano", logRecord.m)
                    logMap.put("severityNumber", severity.a)
                    logMap.put("severityText", severity.b)
                    logMap.put("body", mapOf("stringValue" to logRecord.a))
                    // The attributes entry is omitted entirely when no attribute was collected,
                    // rather than sent empty.
                    if (!map.isEmpty()) {
                        logMap.put("attributes", BrimeLioLogsOTLP.c(map))
                    }
                    if (logRecord.d != null) {
                        logMap.put("traceId", logRecord.d)
                    }
                    if (logRecord.e != null) {
                        logMap.put("spanId", logRecord.e)
                    }
                    val traceFlags = logRecord.f
                    if (traceFlags != null) {
                        // Trace flags are written as an Int, and trace and span ids only when
                        // non-null.
                        logMap.put("flags", traceFlags.toInt())
                    }
                    mappedLogs.add(logMap)
                }
                // The inner map declared in the loop is out of scope here, so map refers to the
                // resource attribute map built before the loop. All records go into a single
                // resource entry with a single scope entry.
                val scopeMap = listOf(
                    mapOf(
                        "resource" to mapOf("attributes" to BrimeLioLogsOTLP.c(map)),
                        "scopeLogs" to listOf(
                            mapOf(
                                "scope" to mapOf(
                                    "name" to sdkName,
                                    "version" to sdkVersion
                                ),
                                "logRecords" to mappedLogs
                            )
                        )
                    )
                )
                val body = mapOf("resourceLogs" to scopeMap)
                // The endpoint is the API base plus the logs path, with the configured token
                // appended as a query parameter.
                val url = api.f() + "/i/v1/logs?token=" + config.x
                // The body is not written here. The branch-21 instance given to the request
                // serializes it onto the connection's output stream.
                val connection = api.g(url, "POST", SwitchLambda(21, api, body, url))
                api.d(connection, false)
            }
            20 -> {
                val api = first as BrimeLioApi
                val request = second as BrimeLioFlagsRequest
                val os = p1 as OutputStream
                val serializer = api.a.c()
                // The stream is wrapped in a UTF-8 buffered writer that is flushed but not closed,
                // so buffered text reaches the stream and the stream stays open for its owner.
                val writer1 =
                    OutputStreamWriter(os, Charsets.UTF_8).buffered()
                val apiFlagsSerializer = `BrimeLioApi$flags$lambda$9$$inlined$serialize$1`()
                serializer.a.l(request, apiFlagsSerializer.b, writer1)
                writer1.flush()
            }
            21 -> {
                val api = first as BrimeLioApi
                val payload = second as Map<String, Any?>
                val os = p1 as OutputStream
                val serializer = api.a.c()
                val writer1 =
                    OutputStreamWriter(os, Charsets.UTF_8).buffered()
                val apiLogsSerializer = `BrimeLioApi$sendLogs$lambda$5$$inlined$serialize$1`()
                serializer.a.l(payload, apiLogsSerializer.b, writer1)
                writer1.flush()
            }
            22 -> {
                val batch = first as BrimeLioBatchEvent
                val api = second as BrimeLioApi
                val os = p1 as OutputStream
                // sentAt is set on the batch object itself just before writing, so each write
                // stamps it again with the time taken from api.a.N.
                batch.sentAt = api.a.N.b()
                val serializer = api.a.c()
                val writer1 =
                    OutputStreamWriter(os, Charsets.UTF_8).buffered()
                val brimeLioApiBatchSerializer = `BrimeLioApi$batch$lambda$2$$inlined$serialize$1`()
                serializer.a.l(batch, brimeLioApiBatchSerializer.b, writer1)
                writer1.flush()
            }
            23 -> {
                val api = first as BrimeLioApi
                val payload = second as List<Any?>
                val os = p1 as OutputStream
                val serializer = api.a.c()
                // bufferedWriter defaults to UTF-8, so this matches the other serializers despite
                // the different call.
                val writer = os.bufferedWriter()
                val snapshotSerializer = `BrimeLioApi$snapshot$lambda$4$$inlined$serialize$1`()
                serializer.a.l(payload, snapshotSerializer.b, writer)
                writer.flush()
            }
            24 -> {
                val manager = first as BrimeLioPushSubscriptionManager
                val log = manager.a
                val pending = second as BrimeLioPushSubscriptionManager.PendingUnregister
                val token = p1 as String
                // The callback acts only while this pending request is still the manager's current
                // one; a stale callback does nothing.
                if (manager.c() == pending) {
                    val stored = manager.d()
                    // When a stored subscription exists and both compared values equal the pending
                    // request's, manager.b(pending) is called without any network request.
                    val isSameToken = stored != null &&
                            pending.c() == manager.d.invoke() &&
                            pending.a() == stored.b()
                    if (isSameToken) {
                        manager.b(pending)
                    } else {
                        try {
                            // Otherwise the token is sent in a DELETE built from the pending
                            // request's fields, and the same manager.b(pending) call follows only
                            // when the request succeeds.
                            manager.b.i("DELETE", pending.c(), pending.b(), pending.a(), token)
                            manager.b(pending)
                            log.z.a("Push notification token unregistered successfully.")
                        } catch (e: Throwable) {
                            val code = (e as? BrimeLioApiError)?.a
                            // A 429, any 5xx, or an error that carries no status code (anything
                            // not a BrimeLioApiError) leaves the pending intent in place for a
                            // later attempt.
                            val isRetryable = code == 429 || code == null || code in 500..599
                            when {
                                isRetryable -> log.z.a("Push unregister failed: $e. Will retry on flush/next launch.")
                                // A 401 also keeps the pending intent, like the retryable codes,
                                // but logs a different message.
                                code == 401 -> log.z.a("Push unregister failed (401): $e. Keeping intent for next launch.")
                                else -> {
                                    // Any other status, for example 400 or 404, calls
                                    // manager.b(pending) like a success and logs the drop.
                                    manager.b(pending)
                                    log.z.a("Push unregister failed (status ${code ?: "none"}): $e. Dropping (best-effort).")
                                }
                            }
                        }
                    }
                }
            }
            25 -> {
                val handlerContext = first as HandlerContext
                val callback = second as com.brimelio.android.replay.internal.a_2
                // Only pending posts of this exact callback instance are removed; a run already in
                // progress is not interrupted.
                handlerContext.c.removeCallbacks(callback)
            }
            else -> {
                // Any branch number not listed above, including negative ones, lands here. The
                // screen is tracked once per invocation, and the returned disposable is created
                // with no arguments.
                val helper = first as AnalyticsHelper
                val screen = second as AppScreenName
                helper.trackScreen(screen)
                return LogScreenViewDisposable()
            }
        }
        return Unit
    }
}
