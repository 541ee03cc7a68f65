/*
 * Adapts a no-argument callback to one-argument slots. Each mode casts the argument to its
 * expected type, so a mismatched or null argument throws. The else branch returns the callback's
 * result.
 */
package com.prilelor.uvnative.presentation.ui.home.home

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.SwipeToDismissBoxValue

/**
 * Adapts a no-argument callback to a one-argument function. [mode] selects the expected
 * argument type and the returned value.
 */
class HomeInvokeCallback(val onInvoke: () -> Any?, val mode: Int,) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (mode) {
        0 -> {
            arg as String
            onInvoke()
            Unit
        }

        1 -> {
            arg as String
            onInvoke()
            Unit
        }

        2 -> {
            arg as SwipeToDismissBoxValue
            // Only an end-to-start swipe fires the callback, and every value returns false.
            if (arg == SwipeToDismissBoxValue.EndToStart) onInvoke()
            false
        }

        3 -> {
            arg as KeyboardActionScope
            onInvoke()
            Unit
        }

        4 -> {
            arg as Boolean
            onInvoke()
            Unit
        }

        else -> onInvoke()
    }
}
