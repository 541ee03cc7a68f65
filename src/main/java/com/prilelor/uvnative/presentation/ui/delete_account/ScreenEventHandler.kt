/*
 * Turns one untyped argument into a screen-specific event and passes it to the wrapped callback,
 * with the integer mode choosing the branch. Most modes cast the value, wrap it in an event and
 * return Unit. Modes 0, 2, 3 and 7 ignore the value and return a new object built around the
 * callback. Modes 6 and 8 filter the value before anything is forwarded. Any unlisted mode treats
 * the value as a Throwable and asks the callback for a copy of it.
 */
package com.prilelor.uvnative.presentation.ui.delete_account

import com.journeyapps.barcodescanner.ScanIntentResult
import com.prilelor.uvnative.data.entity.protocol.Protocol
import com.prilelor.uvnative.presentation.ui.home.locations.LocationEvent
import com.prilelor.uvnative.presentation.ui.login_register.register.`InvitationCodeScreenKt$InvitationCodeScreen$lambda$4$0$$inlined$onDispose$1`
import com.prilelor.uvnative.presentation.ui.login_register.register.`VerifyEmailScreenKt$VerifyEmailScreen$lambda$3$0$$inlined$onDispose$1`
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.MyConfigsEvent
import com.prilelor.uvnative.presentation.ui.onboarding.`EmailScreenKt$EmailScreen$lambda$2$0$$inlined$onDispose$1`
import com.prilelor.uvnative.presentation.ui.pairtv.pairtv.PairTvEvent
import com.prilelor.uvnative.presentation.ui.settings.protocols.ProtocolsEvent
import com.prilelor.uvnative.presentation.ui.settings.settings_main.DevAdMode
import com.prilelor.uvnative.presentation.ui.settings.settings_main.SettingsEvent
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingEvent
import com.prilelor.uvnative.presentation.ui.statistics.StatisticsEvent
import com.prilelor.uvnative.presentation.ui.statistics.StatisticsMetric

/**
 * Single-argument callback shared by several screens; [mode] selects which event is built
 * from the argument and passed on to [callback].
 */
class ScreenEventHandler(@JvmField val mode: Int, @JvmField val callback: Function1<Any?, Any?>) :
    Function1<Any?, Any?> {

    /**
     * Each branch casts value with "as", so a value of the wrong type throws ClassCastException;
     * for example mode 1 given an Int throws before the callback runs.
     */
    override fun invoke(value: Any?): Any? {
        when (mode) {
            // Nothing is sent to the callback here; it is only stored in the returned object, and
            // the same holds for modes 2, 3 and 7.
            0 -> return `VerifyDeleteAccountScreenKt$VerifyDeleteAccountScreen$lambda$4$0$$inlined$onDispose$1`(callback)
            1 -> {
                callback(LocationEvent.OnSearchLocationEntered(value as String))
                return Unit
            }
            2 -> return `InvitationCodeScreenKt$InvitationCodeScreen$lambda$4$0$$inlined$onDispose$1`(callback)
            3 -> return `VerifyEmailScreenKt$VerifyEmailScreen$lambda$3$0$$inlined$onDispose$1`(callback)
            4 -> {
                callback(MyConfigsEvent.OnImportUrl(value as String))
                return Unit
            }
            5 -> {
                callback(MyConfigsEvent.OnImportText(value as String))
                return Unit
            }
            6 -> {
                // A scan result without contents is dropped silently, and Unit is still returned.
                val contents = (value as ScanIntentResult).contents
                if (contents != null) {
                    callback(MyConfigsEvent.OnImportText(contents))
                }
                return Unit
            }
            7 -> return `EmailScreenKt$EmailScreen$lambda$2$0$$inlined$onDispose$1`(callback)
            // Unlike the other branches, mode 8 forwards the raw string itself, not an event
            // wrapping it.
            8 -> {
                val raw = value as String
                // Only forward scans that look like a pairing code or a link
                if (raw.contains("code=", false) || raw.startsWith("http", false)) {
                    callback(raw)
                }
                return Unit
            }
            9 -> {
                callback(PairTvEvent.ManualCodeChanged(value as String))
                return Unit
            }
            10 -> {
                callback(PairTvEvent.CodeScanned(value as String))
                return Unit
            }
            11 -> {
                callback(ProtocolsEvent.OnProtocolSelected(value as Protocol))
                return Unit
            }
            12 -> {
                // The event is named ChaneAdMode, and the value must be a DevAdMode.
                callback(SettingsEvent.ChaneAdMode(value as DevAdMode))
                return Unit
            }
            13 -> {
                callback(SplitTunnelingEvent.SearchChanged(value as String))
                return Unit
            }
            14 -> {
                callback(StatisticsEvent.OnMetricSelected(value as StatisticsMetric))
                return Unit
            }
            else -> {
                // Builds a copy of the exception; the copy is dropped if its message does not match the original
                val exception = value as Throwable
                // runCatching turns any throw from the callback, or from a result that is null or
                // not a Throwable, into a null return.
                return runCatching {
                    val copy = callback(exception) as Throwable
                    // The copy is kept when its message equals the original's, or when it equals
                    // the original's toString(); for IOException("boom"), a copy saying "boom" or
                    // "java.io.IOException: boom" is kept, one saying "other" gives null, and two
                    // null messages count as equal.
                    if (exception.message != copy.message && copy.message != exception.toString()) {
                        null
                    } else {
                        copy
                    }
                }.getOrNull()
            }
        }
    }
}
