package com.prilelor.uvnative.presentation.ui.paywall

import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.InstalledApp
import com.brimelio.android.replay.BrimeLioMaskModifier

import java.util.UUID

/**
 * Shared single-argument lambda; [caseId] selects which body runs.
 */
class PaywallLambda(val caseId: Int) : Function1<Any?, Any?> {
    /**
     * Each case casts p1 to its own type, so a caseId paired with the wrong argument type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> { // caseId: 0
            val it = p1 as NavOptionsBuilder
            // The popUpTo block here is case 1, so changing case 1 also changes this navigation.
            it.popUpTo("paywall") { PaywallLambda(1).invoke(this) }
            Unit
        }
        1 -> { // caseId: 1
            val it = p1 as PopUpToBuilder
            it.inclusive = true
            Unit
        }
        2 -> { // caseId: 2
            val it = p1 as PopUpToBuilder
            it.inclusive = true
            Unit
        }
        3 -> { // caseId: 3
            val it = p1 as NavOptionsBuilder
            // Cases 3 and 4 run the same steps, and their nested blocks (cases 2 and 5) have
            // identical bodies.
            it.popUpTo("paywall") { PaywallLambda(2).invoke(this) }
            it.launchSingleTop = true
            Unit
        }
        4 -> { // caseId: 4
            val it = p1 as NavOptionsBuilder
            it.popUpTo("paywall") { PaywallLambda(5).invoke(this) }
            it.launchSingleTop = true
            Unit
        }
        5 -> { // caseId: 5
            val it = p1 as PopUpToBuilder
            it.inclusive = true
            Unit
        }
        // Cases 6, 7 and 14 ignore the argument and return Unit, so any value, including null, is
        // accepted.
        6 -> { // caseId: 6
            Unit
        }
        7 -> { // caseId: 7
            Unit
        }
        8 -> { // caseId: 8
            val it = p1 as ResolveInfo
            it.activityInfo.applicationInfo
        }
        9 -> { // caseId: 9
            val it = p1 as ApplicationInfo
            it.packageName
        }
        10 -> { // caseId: 10
            val it = p1 as InstalledApp
            it.packageName
        }
        11 -> { // caseId: 11
            val it = p1 as InstalledApp
            it.packageName
        }
        12 -> { // caseId: 12
            val it = p1 as InstalledApp
            it.packageName
        }
        13 -> { // caseId: 13
            val it = p1 as InstalledApp
            it.packageName
        }
        14 -> { // caseId: 14
            Unit
        }
        15 -> { // caseId: 15
            // Returns the argument unchanged; a null or non-UUID value throws.
            p1 as UUID
        }
        16 -> { // caseId: 16
            val receiver = p1 as SemanticsPropertyReceiver
            BrimeLioMaskModifier.BrimeLioReplayMask
            receiver.set(BrimeLioMaskModifier.BrimeLioReplayMask, true)
            Unit
        }
        17 -> { // caseId: 17
            // Returns false for any argument, without casting it.
            false
        }
        // Cases 18 to 29 were copies of the analytics SDK's own lambdas (reads of its config and event
        // internals); the SDK keeps its own, and nothing in the app passes those ids.
        else -> Unit
    }
}
