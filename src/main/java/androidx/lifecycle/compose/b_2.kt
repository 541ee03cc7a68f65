/*
 * Implements several unrelated one-argument callbacks as a single function object. The integer
 * kind picks which body invoke runs, and first, second and third hold up to three captured values.
 * Each body casts the captured values back to concrete types, so every construction must pair a
 * kind with captures in the order that branch expects, or the casts throw ClassCastException. The
 * bodies cover a lifecycle effect, an authentication navigation graph, camera disposal, location
 * selection, feedback results, subscription list content, option filtering, and push subscription
 * serialization and sending.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.lifecycle.compose

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.view.c_2
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.prilelor.uvnative.data.entity.server.Server
import com.prilelor.uvnative.presentation.components.`QrCodeScannerKt$CameraPreviewView$lambda$4$0$$inlined$onDispose$1`
import com.prilelor.uvnative.presentation.nav_graph.AuthEmailRouteContent
import com.prilelor.uvnative.presentation.nav_graph.AuthStepRouteContent
import com.prilelor.uvnative.presentation.nav_graph.LoginRegisterRouteContent
import com.prilelor.uvnative.presentation.ui.home.locations.LocationEvent
import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterViewModel
import com.prilelor.uvnative.presentation.ui.onboarding.google_auth.SignInViewModel
import com.prilelor.uvnative.presentation.ui.settings.settings_main.FeedbackType
import com.prilelor.uvnative.presentation.ui.subscription.`ComposableSingletons$SubscriptionDetailScreenKt`
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionDetailState
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionSectionContent
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionTransactionItems
import com.prilelor.uvnative.util.buildDeepLinks
import com.brimelio.internal.BrimeLioApi
import com.brimelio.internal.`BrimeLioApi$sendPushSubscription$lambda$7$$inlined$serialize$1`
import com.brimelio.internal.BrimeLioPushSubscriptionManager
import com.brimelio.internal.`BrimeLioPushSubscriptionManager$performSend$lambda$17$$inlined$writePending$1`
import com.brimelio.internal.BrimeLioPushSubscriptionRequest
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Writer
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Ref
import kotlin.text.Charsets

// Several single-argument lambdas merged into one class; `kind` selects which body runs.
class b_2 : (Any?) -> Any? {
    /**
     * Values 0 through 7 each have their own branch, and any other value falls through to the else
     * branch that sends the push subscription.
     */
    val kind: Int
    /**
     * Holds a different captured object for each kind, as the casts at the top of each branch
     * show.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    @Suppress("UNUSED_PARAMETER")
    constructor(
        api: BrimeLioApi,
        request: BrimeLioPushSubscriptionRequest,
        identityToken: String?,
        ignored: String?
    ) {
        // This constructor always selects the serialization branch, and its fourth argument is
        // never stored.
        kind = 7
        first = api
        second = request
        third = identityToken
    }

    /**
     * Most branches return Unit, but kinds 0 and 2 return the dispose object they build.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val lifecycleOwner = first as LifecycleOwner
                val effectScope = second as LifecycleResumePauseEffectScope
                val effects = third
                // The same ref goes to both the observer and the dispose object, so whatever one
                // of them stores there, the other can read.
                val pauseOrDisposeRef = Ref.ObjectRef<Any?>()
                val observer = c_2(1, pauseOrDisposeRef, effectScope, effects)
                // The observer is added before the dispose object is created, so it is already
                // registered when that object is handed back as the result.
                lifecycleOwner.lifecycle.addObserver(observer)
                `LifecycleEffectKt$LifecycleResumeEffectImpl$lambda$0$0$$inlined$onDispose$1`(
                    lifecycleOwner,
                    observer,
                    pauseOrDisposeRef
                )
            }
            // Branch 1 takes the parent NavGraphBuilder and nests an authentication graph with
            // route "authentication_route" and start destination "login_register".
            1 -> {
                val loginRegisterViewModel = first as LoginRegisterViewModel
                val navController = second as NavHostController
                val signInViewModel = third as SignInViewModel
                val builder = arg as NavGraphBuilder
                // A single callback instance is shared by the OTP and invite code steps.
                val authCallback = androidx.compose.material3.carousel.b_2(8)
                val authGraph = NavGraphBuilder(builder.provider, "login_register", "authentication_route")
                authGraph.composable(
                    "login_register",
                    deepLinks = buildDeepLinks("login_register", emptyMap()),
                    content = composableLambdaInstance(
                        -968067296,
                        true,
                        LoginRegisterRouteContent(signInViewModel, loginRegisterViewModel, navController)
                    ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                // The final argument, 0 here and 1 for invite code, tells AuthStepRouteContent
                // which step it renders while reusing the same view model, controller and
                // callback.
                authGraph.composable(
                    "auth_otp",
                    deepLinks = buildDeepLinks("auth_otp", emptyMap()),
                    content = composableLambdaInstance(
                        -903575081,
                        true,
                        AuthStepRouteContent(loginRegisterViewModel, navController, authCallback, 0)
                    ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                authGraph.composable(
                    "auth_invite_code",
                    deepLinks = buildDeepLinks("auth_invite_code", emptyMap()),
                    content = composableLambdaInstance(
                        -734323496,
                        true,
                        AuthStepRouteContent(loginRegisterViewModel, navController, authCallback, 1)
                    ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                authGraph.composable(
                    "auth_email",
                    deepLinks = buildDeepLinks("auth_email", emptyMap()),
                    content = composableLambdaInstance(
                        -565071911,
                        true,
                        AuthEmailRouteContent(loginRegisterViewModel, navController)
                    ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                // destination builds the nested graph at this point, so any route added to
                // authGraph after this call would not be in the graph.
                builder.destination(authGraph)
                Unit
            }
            // Branch 2 passes the provider holder, the scanner and the executor to a dispose
            // object and returns that object.
            2 -> {
                val cameraProviderHolder = first as Array<ProcessCameraProvider?>
                val scanner = second as BarcodeScanner
                val cameraExecutor = third as ExecutorService
                `QrCodeScannerKt$CameraPreviewView$lambda$4$0$$inlined$onDispose$1`(
                    cameraProviderHolder,
                    scanner,
                    cameraExecutor
                )
            }
            // Branch 3 handles a tap on a server. The click callback always fires, but the
            // selection and event only change for selectable servers.
            3 -> {
                val onLocationClick = third as (Any?) -> Any?
                val selectedLocation = first as MutableState<Any?>
                val onEvent = second as (Any?) -> Any?
                val server = arg as Server
                onLocationClick(server)
                // For example, tapping a server with isSelectable false calls onLocationClick but
                // leaves selectedLocation unchanged and emits no OnLocationSelected.
                if (server.isSelectable) {
                    selectedLocation.value = server.id
                    onEvent(LocationEvent.OnLocationSelected(server))
                }
                Unit
            }
            // Branch 4 receives the dialog result as a Boolean and acts on the feedback type that
            // is pending.
            4 -> {
                val navController = first as NavController
                val pendingFeedback = second as MutableState<FeedbackType?>
                val showSurvey = third as MutableState<Boolean>
                val confirmed = arg as Boolean
                // With General or Survey pending and confirmed true, the survey flag is set. With
                // confirmed false, nothing is shown.
                if (confirmed && (pendingFeedback.value == FeedbackType.General || pendingFeedback.value == FeedbackType.Survey)) {
                    showSurvey.value = true
                }
                // Only a confirmed DeleteAccount leads to the OTP route. Any other type never
                // navigates.
                if (confirmed && pendingFeedback.value == FeedbackType.DeleteAccount) {
                    navController.navigate("delete_account_otp")
                }
                // The pending type is cleared on both confirm and dismiss, so the next result
                // starts with nothing pending.
                pendingFeedback.value = null
                Unit
            }
            // Branch 5 fills the lazy list. The call order fixes the on-screen order: section,
            // static item, transactions, then actions.
            5 -> {
                val state = first as SubscriptionDetailState
                val paddingValues = second as PaddingValues
                val dialogState = third as MutableState<Any?>
                val scope = arg as LazyListScope
                scope.item(
                    content = composableLambdaInstance(-1685941918, true, SubscriptionSectionContent(state, 1)) as @Composable LazyItemScope.() -> Unit
                )
                scope.item(content = `ComposableSingletons$SubscriptionDetailScreenKt`.b)
                // A null detail or a null transaction list yields zero rows instead of a crash.
                val size = state.subscriptionDetail?.transactions?.size ?: 0
                scope.items(
                    size,
                    itemContent = composableLambdaInstance(-1450374741, true, SubscriptionTransactionItems(state)) as @Composable LazyItemScope.(Int) -> Unit
                )
                val detail = state.subscriptionDetail
                // The actions item is added only when the detail exists and its showActions is
                // true.
                if (detail != null && detail.showActions) {
                    val actionsContent = androidx.compose.material3.carousel.a_2(5, paddingValues, dialogState)
                    scope.item(content = composableLambdaInstance(-1222741315, true, actionsContent) as @Composable LazyItemScope.() -> Unit)
                }
                Unit
            }
            // Branch 6 stores the new field value and recomputes the filtered options from it.
            6 -> {
                val query = first as MutableState<TextFieldValue>
                val options = second as State<List<Any?>>
                val filteredOptions = third as MutableState<Any?>
                val value = arg as TextFieldValue
                query.value = value
                val matches = ArrayList<Any?>()
                for (option in options.value) {
                    // The match is a case-insensitive substring test. For example, options
                    // ["Paris", "Berlin"] with text "ar" give ["Paris"], and empty text matches
                    // every option. Each option must be a String or the cast fails.
                    if ((option as String).contains(value.text, ignoreCase = true)) {
                        matches.add(option)
                    }
                }
                filteredOptions.value = matches
                Unit
            }
            // Branch 7 serializes the request as UTF-8 onto a stream the caller supplies.
            7 -> {
                val api = first as BrimeLioApi
                val request = second as BrimeLioPushSubscriptionRequest
                val identityToken = third as String?
                val stream = arg as OutputStream
                // The redacted copy is built but not used; the original request is what gets written.
                request.copy(
                    request.component1(),
                    request.component2(),
                    request.component3(),
                    request.component4(),
                    if (identityToken != null) "<redacted>" else null
                )
                val serializer = api.a.c()
                // The writer is never closed here, so the stream stays open for its owner.
                val writer: Writer = BufferedWriter(OutputStreamWriter(stream, Charsets.UTF_8), 8192)
                serializer.a.l(
                    request,
                    `BrimeLioApi$sendPushSubscription$lambda$7$$inlined$serialize$1`().b,
                    writer
                )
                // Without this flush, characters still held in the 8192-char buffer would never
                // reach the stream.
                writer.flush()
                Unit
            }
            else -> {
                // The else branch runs the send once an identity token, which may be null, has
                // been obtained.
                val manager = first as BrimeLioPushSubscriptionManager
                val record = second as BrimeLioPushSubscriptionManager.PendingRecord
                val distinctId = third as String
                val identityToken = arg as String?
                try {
                    // Returning inside try still runs the finally block, so the reset below
                    // happens on every exit path.
                    if (manager.a.a) {
                        return Unit
                    }
                    val current = manager.d()
                    // The send is abandoned if the current record no longer matches the captured
                    // one on both d() and b().
                    if (current == null || current.d() != record.d() || current.b() != record.b()) {
                        manager.a.z.a("Push subscription send skipped: record changed during identity token mint.")
                        return Unit
                    }
                    // The send also stops if the distinct id read now differs from the one
                    // captured.
                    if (manager.d.invoke() != distinctId) {
                        manager.a.z.a("Push subscription send skipped: distinctId changed during identity token mint.")
                        return Unit
                    }
                    val appId = record.b()
                    // A null list places no limit on app ids, while an empty list rejects every
                    // app id.
                    val allowedAppIds = manager.e.invoke() as List<*>?
                    if (allowedAppIds != null && !allowedAppIds.contains(appId)) {
                        manager.a.z.a(
                            "Push subscription send skipped: app_id " + record.b() +
                                " is not configured for this project."
                        )
                        return Unit
                    }
                    // If this call throws, control jumps to the catch block. The counters are then
                    // not reset and nothing is persisted.
                    manager.b.i("POST", distinctId, record.d(), record.b(), identityToken)
                    manager.a.z.a("Push notification token registered successfully.")
                    // These two fields are reset to zero only after a send has succeeded.
                    manager.k = 0
                    manager.l = 0L
                    // The stored and persisted record is derived from the sent record and the
                    // distinct id.
                    val sentRecord = BrimeLioPushSubscriptionManager.PendingRecord.a(record, distinctId)
                    manager.g = sentRecord
                    // A null file skips persistence but still lets the step after it run.
                    val pendingFile = manager.p.value as File?
                    if (pendingFile != null) {
                        // A failed write is only logged; the pending unregister below still runs.
                        try {
                            // Creating the parent directories first keeps FileOutputStream from
                            // failing when the folder is missing.
                            pendingFile.parentFile?.mkdirs()
                            // use closes the file stream even if serialization throws.
                            FileOutputStream(pendingFile).use { output ->
                                val serializer = manager.a.c()
                                val writer: Writer =
                                    BufferedWriter(OutputStreamWriter(output, Charsets.UTF_8), 8192)
                                serializer.a.l(
                                    sentRecord,
                                    `BrimeLioPushSubscriptionManager$performSend$lambda$17$$inlined$writePending$1`().b,
                                    writer
                                )
                                // The flush must come before use closes the stream, because the
                                // buffered writer itself is never closed.
                                writer.flush()
                            }
                        } catch (e: Throwable) {
                            manager.a.z.a("Failed to persist push subscription: $e.")
                        }
                    }
                    // This runs only after a successful send, whether or not persistence
                    // succeeded.
                    manager.b(BrimeLioPushSubscriptionManager.PendingUnregister(distinctId, record.d(), record.b()))
                } catch (e: Throwable) {
                    // Any Throwable from the guards, the send or the bookkeeping is passed to
                    // manager.e instead of propagating.
                    manager.e(e)
                } finally {
                    // The flag is cleared and j() runs on every path, including the early returns.
                    manager.f.set(false)
                    manager.j()
                }
                Unit
            }
        }
    }

    /**
     * With this general constructor the caller supplies the kind, and the three values must be in
     * the order that branch casts them.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The parameters are stored out of order on purpose: onLocationClick goes into third,
     * selectedLocation into first and onEvent into second, which matches the casts in branch 3.
     */
    constructor(onLocationClick: Function1<*, *>, selectedLocation: MutableState<*>, onEvent: Function1<*, *>) {
        kind = 3
        third = onLocationClick
        first = selectedLocation
        second = onEvent
    }
}
