/*
 * Holds the state of a suspended changeProtocolIfNeeded call: its fields survive suspension, and
 * invokeSuspend stores the result and re-enters that method with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.prilelor.uvnative.presentation.ui.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ChangeProtocolContinuation(
    val viewModel: HomeViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spilledValue: Any? = null
    var protocol: String? = null
    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label while keeping its lower bits.
        label = label or Int.MIN_VALUE
        return viewModel.changeProtocolIfNeeded(null, this)
    }
}
