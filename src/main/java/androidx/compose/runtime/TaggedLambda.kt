/*
 * Runs one of many unrelated zero-argument actions chosen by kind, after casting the captured
 * values first and second back to the types that kind expects; a mismatched value throws
 * ClassCastException when invoke runs. The bodies cover Compose runtime work, such as handing
 * scatter-set elements to a composition or locating an object in the slot table for an error
 * trace. Others are screen handlers for login, navigation, permissions, paywall and server choice,
 * and session-replay and package-info helpers that log failures instead of throwing. The rest
 * build kotlinx.serialization descriptors or handle OkHttp HTTP/2 streams and settings. Kind 24
 * schedules a new instance with kind 25, which falls to the else branch.
 */
package androidx.compose.runtime

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.navigation.NavController
import coil3.fetch.Fetcher
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.android.gms.internal.ads.ComposeModifierHelper
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.data.entity.protocol.Protocol
import com.prilelor.uvnative.data.entity.server.Quality
import com.prilelor.uvnative.data.entity.server.Server
import com.prilelor.uvnative.data.entity.subscription.Subscription
import com.prilelor.uvnative.presentation.ui.action.NotificationEvent
import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterViewModel
import com.prilelor.uvnative.presentation.ui.paywall.PaywallEvent
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingEvent
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingViewModel
import com.prilelor.uvnative.util.openPlayStoreSubscription
import com.brimelio.BrimeLio
import com.brimelio.BrimeLioIntegrationKt
import com.brimelio.android.BrimeLioAndroidConfig
import com.brimelio.android.replay.BrimeLioReplayIntegration
import io.soltarel.analytics.events.AuthDismissed
import io.soltarel.analytics.events.PaywallFeaturelistSelectAds
import java.io.IOException
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonNamesMapKt
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform

/**
 * Several lambda bodies merged into one class; [kind] selects which body runs.
 */
class TaggedLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    /**
     * Kinds with only side effects return Unit. Kind 2 returns a list, kind 3 a one-pair list and
     * kind 17 package info or null. Kind 18 returns the result of i or null, kind 19 a Boolean,
     * kind 20 the regex call's result, kind 21 a descriptor and kind 22 a name-to-index map.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val composer = first as ComposerImpl
                val from = second as MovableContentStateReference
                composer.g0(from.a, from.g, from.b, true)
                return Unit
            }
            1 -> {
                val set = first as MutableScatterSet<*>
                val work = second as ControlledComposition
                val values = set.b
                val metadata = set.a
                // With metadata of size 3, words 0 and 1 are read, eight bytes and then seven, and
                // each byte below 128 sends values[i*8 + j] to work.t.
                val last = metadata.size - 2
                // Visit every occupied slot of the scatter set
                if (!(last < 0)) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        var m = slot.inv()
                        m = (m shl 7) and slot
                        if ((m and -9187201950435737472L) != -9187201950435737472L) {
                            val count = 8 - ((i - last).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xFFL) < 128L) {
                                    work.t(values[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) break
                        }
                        if (i == last) break
                        i++
                    }
                }
                return Unit
            }
            2 -> {
                val context = first as CompositionErrorContextImpl
                val instance = second
                // The result stays empty when composer.C is false or when no group or slot holds
                // the instance.
                var value: List<Any?> = emptyList()
                val composer = context.a
                val originalComposition = composer.c
                if (composer.C) {
                    var objectLocation: ObjectLocation? = null
                    // The finally block calls c() on the reader even if the search throws.
                    val reader = originalComposition.d()
                    try {
                        // Find the group (and slot, if any) holding the instance
                        var group = 0
                        // Groups are searched in index order and the first match wins; a match is
                        // either the instance itself or a RememberObserverHolder whose a is the
                        // instance.
                        search@ while (group < originalComposition.b) {
                            if (reader.l(group)) {
                                val candidate = reader.n(group)
                                if (candidate === instance || (candidate as? RememberObserverHolder)?.a === instance) {
                                    // A match found through n(group) records no slot index, unlike
                                    // a match inside the group's slots.
                                    objectLocation = ObjectLocation(group, null)
                                    break
                                }
                            }

                            val groups = reader.b
                            val slotStart = SlotTableKt.c(group, groups)
                            val next = group + 1
                            // The slot count is the next group's start value minus this group's
                            // start, or reader.e minus that start for the last group; for group 2
                            // the value read is groups[19], so 12 there with a start of 9 checks
                            // slots 0 to 2.
                            val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
                            var slotIndex = 0
                            while (slotIndex < slotCount) {
                                val candidate = reader.h(group, slotIndex)
                                if (candidate === instance || (candidate as? RememberObserverHolder)?.a === instance) {
                                    objectLocation = ObjectLocation(group, slotIndex)
                                    // The labeled break leaves both loops at once, so only the
                                    // first slot match is kept.
                                    break@search
                                }
                                ++slotIndex
                            }

                            ++group
                        }
                    } finally {
                        reader.c()
                    }

                    if (objectLocation != null) {
                        var trace: List<Any?> = emptyList()
                        // composer.C is checked again before a second reader is opened for the
                        // trace, and that reader is also released in finally.
                        if (composer.C) {
                            val traceReader = originalComposition.d()
                            try {
                                trace = ComposeStackTraceBuilderKt.c(traceReader, objectLocation.a, objectLocation.b)
                            } finally {
                                traceReader.c()
                            }
                        }
                        // The returned list is composer.i0() followed by the trace entries built
                        // from the found group and slot.
                        value = composer.i0() + trace
                    }
                }
                return value
            }
            3 -> {
                val factory = first as Fetcher.Factory<*>
                val type = second as ClassReference
                return listOf(Pair(factory, type))
            }
            4 -> {
                val analytics = first as AnalyticsHelper
                val viewModel = second as LoginRegisterViewModel
                // The dismissal is tracked before the login screen flag is cleared.
                analytics.trackEvent(AuthDismissed())
                viewModel.loginManager._shouldShowLoginScreen.value = false
                return Unit
            }
            5 -> {
                val navController = first as NavController
                (second as MutableState<Boolean>).value = false
                navController.o("my_configs")
                return Unit
            }
            6 -> {
                val onServerSelected = first as Function1<Server, Unit>
                val autoText = second as String
                // Every constructor argument is a constant except the second, which takes the
                // given text, and each call builds a new Server for the callback.
                val autoServer = Server(
                    "AUTO",
                    autoText,
                    "",
                    false,
                    false,
                    true,
                    Quality.HIGH,
                    "auto",
                    "",
                    emptyList(),
                )
                onServerSelected(autoServer)
                return Unit
            }
            7 -> {
                val onEvent = first as Function1<NotificationEvent, Unit>
                val onPermissionGranted = second as Function0<Unit>
                // The grant event reaches onEvent before onPermissionGranted runs.
                onEvent(NotificationEvent.NotificationGrant)
                onPermissionGranted()
                return Unit
            }
            8 -> {
                val permissionState = first as PermissionState?
                val permissionGranted = second as MutableState<Boolean>
                // A null permission state does nothing; a Granted status sets the flag, while any
                // other status calls a() and leaves the flag unchanged.
                if (permissionState != null) {
                    if (permissionState.status == PermissionStatus.Granted) {
                        permissionGranted.value = true
                    } else {
                        permissionState.a()
                    }
                }
                return Unit
            }
            9 -> {
                val onEvent = first as Function1<PaywallEvent, Unit>
                val analytics = second as AnalyticsHelper
                // FreeContinue is sent before the analytics event is tracked.
                onEvent(PaywallEvent.FreeContinue)
                analytics.trackEvent(PaywallFeaturelistSelectAds)
                return Unit
            }
            10 -> {
                val onDismiss = first as Function0<Unit>
                val context = second as Context
                // onDismiss runs before openPlayStoreSubscription is called with the context.
                onDismiss()
                openPlayStoreSubscription(context)
                return Unit
            }
            11 -> {
                val onSelect = first as Function1<Protocol, Unit>
                val it = second as Protocol
                onSelect(it)
                return Unit
            }
            12 -> {
                val url = first as String
                val context = second as Context
                // An empty url starts no activity; any other string is parsed as a Uri and opened
                // with ACTION_VIEW.
                if (url.isNotEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    }
                    context.startActivity(intent)
                }
                return Unit
            }
            13 -> {
                val viewModel = first as SplitTunnelingViewModel
                val navController = second as NavController
                // ScreenExited reaches the view model before p() is called on the controller.
                viewModel.onEvent(SplitTunnelingEvent.ScreenExited)
                navController.p()
                return Unit
            }
            14 -> {
                val action = first as Function0<Unit>
                val expandedRef = second as Ref.ObjectRef<MutableState<Boolean>>
                action()
                // The state is read from the ref only after action() returns, so if action
                // replaced the ref's element, the new state is the one flipped; false becomes true
                // and true becomes false.
                val expanded = expandedRef.element
                expanded.value = !expanded.value
                return Unit
            }
            15 -> {
                val onSelect = first as Function1<Subscription, Unit>
                val sub = second as Subscription
                onSelect(sub)
                return Unit
            }
            16 -> {
                val config = first as BrimeLioAndroidConfig
                val brimeLio = second as BrimeLio

                // a(config) runs first; the session-id callback runs only when F is not null, and
                // anything it throws is logged with config.z instead of propagating.
                BrimeLioIntegrationKt.a(config)

                try {
                    brimeLio.F?.onSessionIdChanged()
                } catch (e: Throwable) {
                    ComposeModifierHelper.logFailure("onSessionIdChanged listener failed: ", e, '.', config.z)
                }
                return Unit
            }
            17 -> {
                val context = first as Context
                val config = second as BrimeLioAndroidConfig

                return try {
                    // API 33 and later use the PackageInfoFlags overload and older releases the
                    // int-flags one; any Throwable is logged with config.z and yields null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
                    } else {
                        @Suppress("DEPRECATION")
                        context.packageManager.getPackageInfo(context.packageName, 0)
                    }
                } catch (e: Throwable) {
                    ComposeModifierHelper.logFailure("Error getting package info: ", e, '.', config.z)
                    null
                }
            }
            18 -> {
                val integration = first as BrimeLioReplayIntegration
                val root = second as View

                val hashSet = integration.a2
                return try {
                    // a2 is reset (array a zero-filled, b set to 0, c set to false) before every
                    // i(root, ...) call, so no values from an earlier call remain in those fields;
                    // a throw from i is logged and yields null.
                    hashSet.a.fill(0)
                    hashSet.b = 0
                    hashSet.c = false
                    integration.i(root, hashSet)
                } catch (e: Throwable) {
                    ComposeModifierHelper.logFailure("Session Replay Compose view detection failed: ", e, '.', integration.b.z)
                    null
                }
            }
            19 -> {
                val isScreenIgnored = first as Function0<Boolean>
                val integration = second as BrimeLioReplayIntegration

                // Returns false, after logging the discard message through integration.b.z, when
                // isScreenIgnored() is true, and true otherwise.
                return if (isScreenIgnored()) {
                    integration.b.z.a("Session Replay screenshot discarded due to screen changes.")
                    false
                } else {
                    true
                }
            }
            20 -> {
                val regex = first as Regex
                val input = second as String

                return regex.a(input)
            }
            21 -> {
                val serializer = first as EnumSerializer<*>
                val name = second as String
                val values = serializer.a

                // The descriptor is sized to the number of enum constants and receives each
                // constant's name through k in array order; constants A and B give a two-element
                // descriptor with A first, then B.
                return EnumDescriptor(name, values.size).apply {
                    for (enumValue in values) {
                        k(enumValue.name)
                    }
                }
            }
            22 -> {
                val descriptor = first as SerialDescriptor
                val json = second as Json
                val index = mutableMapOf<String, Int>()
                JsonNamesMapKt.e(descriptor, json)
                for (i in 0 until descriptor.e()) {
                    // Only the first JsonNames annotation on each element counts, and a name
                    // listed on two elements maps to the later index: names a and b on element 0
                    // plus b on element 2 give {a=0, b=2}.
                    val names = descriptor.g(i).filterIsInstance<JsonNames>().firstOrNull()
                    names?.names?.forEach { name -> index[name] = i }
                }
                // When no element declares names, emptyMap() is returned instead of the mutable
                // map.
                return if (index.isNotEmpty()) index else emptyMap()
            }
            23 -> {
                val connection = first as Http2Connection
                val newStream = second as Http2Stream

                try {
                    // Only IOException is caught: it is logged through Platform, then newStream.e
                    // is called with PROTOCOL_ERROR and that exception, and an IOException from
                    // that call is ignored; other exceptions propagate.
                    connection.a.c(newStream)
                } catch (e: IOException) {
                    Platform.b.j(4, "Http2Connection.Listener failure for ${connection.c}", e)
                    try {
                        newStream.e(
                            ErrorCode.PROTOCOL_ERROR,
                            e,
                        )
                    } catch (ignored: IOException) {
                    }
                }
                return Unit
            }
            24 -> {
                val reader = first as Http2Connection.ReaderRunnable
                val settings = second as Settings

                val outboundWindowSizeIncrement: Long
                var streamsToNotify: Array<Http2Stream>? = null
                val peerSettings = Ref.ObjectRef<Settings>()
                val connection = reader.`this$0`
                // U1 is locked first and the connection second, so other code locking U1 cannot
                // run between the settings swap and the call to U1.b.
                synchronized(connection.U1) {
                    synchronized(connection) {
                        val previousPeerSettings = connection.P1
                        // The merged settings start from the previous peer settings, and the newly
                        // received ones are applied through b after them.
                        val newPeerSettings = Settings().apply {
                            b(previousPeerSettings)
                            b(settings)
                        }
                        peerSettings.element = newPeerSettings

                        // The increment is the new a() minus the previous a(): a change from 100
                        // to 250 gives 150, and one from 100 to 60 gives -40.
                        outboundWindowSizeIncrement = newPeerSettings.a().toLong() - previousPeerSettings.a()
                        if (outboundWindowSizeIncrement != 0L && connection.b.isNotEmpty()) {
                            // Streams are copied only when the increment is nonzero and
                            // connection.b has entries, so the per-stream updates below run after
                            // both monitors are released.
                            streamsToNotify = connection.b.values.toTypedArray()
                        }

                        connection.P1 = peerSettings.element
                        // The scheduled task holds peerSettings, whose element was set above, and
                        // runs as kind 25.
                        TaskQueue.c(
                            connection.G1,
                            "${connection.c} onSettings",
                            TaggedLambda(25, connection, peerSettings),
                            6,
                        )
                    }
                    try {
                        // U1.b runs under U1 but outside the connection monitor; an IOException
                        // there leads to connection.b with PROTOCOL_ERROR for both codes.
                        connection.U1.b(peerSettings.element)
                    } catch (e: IOException) {
                        val errorCode = ErrorCode.PROTOCOL_ERROR
                        connection.b(errorCode, errorCode, e)
                    }
                }
                val streams = streamsToNotify
                if (streams != null) {
                    for (stream in streams) {
                        // Each stream's e changes under that stream's own monitor, which notifyAll
                        // requires; waiters wake only for a positive increment, so 150 raises each
                        // e by 150 and wakes them, while -40 lowers e without notifying.
                        synchronized(stream) {
                            stream.e += outboundWindowSizeIncrement
                            if (outboundWindowSizeIncrement > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }

                return Unit
            }
            else -> {
                val connection = first as Http2Connection
                val settingsRef = second as Ref.ObjectRef<Settings>

                // Kind 25 and any other unlisted kind pass the connection and the settings held by
                // the ref to connection.a.a.
                connection.a.a(connection, settingsRef.element)
                return Unit
            }
        }
    }
}
