/*
 * Wraps a callback in one three-argument function whose behavior is fixed by the integer mode
 * given at construction. Modes 0 and 1 pass all three arguments unchanged to a stored composable
 * lambda, either an icon or a button. Each lambda remembers an ActionCallback built around
 * onAction, so the same handler is reused until onAction changes. Every other mode treats the
 * first argument as a Throwable and hands it to onAction.
 */
package com.prilelor.uvnative.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.ads.b_2
import com.soltarel.R
import com.prilelor.uvnative.util.noRippleClickable

/**
 * Implementing Function3 with Any? parameters lets one class serve both as composable content and
 * as a failure callback wherever a three-parameter function is expected.
 */
class AnimatedSearchAction(
    private val mode: Int,
    private val onAction: (Any?) -> Unit
) :
    Function3<Any?, Any?, Any?, Any> {

    // Mode 0: close icon that clears the search field.
    private val clearSearchIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
        val onClick = remember(onAction) { ActionCallback(0, onAction) }
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = stringResource(id = R.string.clear_search_content_description),
            modifier = Modifier.size(24.dp).noRippleClickable(onClick),
            contentScale = ContentScale.Fit,
            colorFilter = b_2.f()
        )
    }

    // Mode 1: full-width survey button.
    private val surveyButton: @Composable AnimatedVisibilityScope.() -> Unit = {
        val onClick = remember(onAction) { ActionCallback(28, onAction) }
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = true,
            content = { Text(text = stringResource(id = R.string.submit)) }
        )
    }

    // Composable modes run with the caller's composer; any other mode is a cancellation handler.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?
    ): Any {
        when(mode){
            0 -> {
                (clearSearchIcon as Function3<Any?, Any?, Any?, Any?>)(first, second, third)
            }
            1 -> {
                (surveyButton as Function3<Any?, Any?, Any?, Any?>)(first, second, third)
            }
            else -> {
                // For example, an instance with mode 2 invoked with an exception as first calls
                // onAction with that exception, and second and third are ignored.
                val cause = first as Throwable
                onAction(cause)
            }

        }
        // Unit is returned for every mode, so the caller never gets a value back from the
        // composable branches.
        return Unit
    }
}
