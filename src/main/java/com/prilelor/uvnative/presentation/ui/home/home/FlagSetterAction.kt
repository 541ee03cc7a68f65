package com.prilelor.uvnative.presentation.ui.home.home

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

// kind 0 sets the referenced flag to true, any other kind sets it to false.
class FlagSetterAction(
    val ref: Ref.ObjectRef<MutableState<Any>>,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // ref.element is read when invoked, so whichever state was last stored in ref is
                // the one changed.
                ref.element.value = true
            }
            else -> {
                ref.element.value = false
            }
        }
    }
}
