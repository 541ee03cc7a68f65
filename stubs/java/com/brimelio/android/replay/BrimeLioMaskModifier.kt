// Stand-in for the BrimeLio session replay mask modifier (com.brimelio.android.replay), which no registry serves:
// brimeLioMask() marks a node in the semantics tree so a replay would hide it.
package com.brimelio.android.replay

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.semantics

object BrimeLioMaskModifier {
    @JvmField
    val BrimeLioReplayMask = SemanticsPropertyKey<Boolean>("BrimeLioReplayMask")

    fun Modifier.brimeLioMask(isEnabled: Boolean = true): Modifier =
        semantics { set(BrimeLioReplayMask, isEnabled) }
}
