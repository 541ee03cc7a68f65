/*
 * Opens either the terms or the privacy URL from the current PlansState in an external viewer when
 * invoked. The URL is read at call time, not when the action is built. Kinds 1, 2 and 4 pick the
 * terms URL and every other kind picks the privacy URL. A null or empty URL does nothing.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State

/**
 * Implements the no-argument function type, so an instance can be passed straight to an onClick
 * parameter.
 */
class OpenLinkAction constructor(
     val state: State<PlansState>,
     val context: Context,
     val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1, 2, 4 -> {
                state.value.termsUrl.let { url ->
                    if (!url.isNullOrEmpty()) {
                        Intent(
                            Intent.ACTION_VIEW
                        ).apply {
                            data = Uri.parse(url)
                        }.let { intent ->
                            context.startActivity(intent)
                        }
                    }
                }
            }
            else -> {
                state.value.privacyUrl.let { url ->
                    if (!url.isNullOrEmpty()) {
                        Intent(
                            Intent.ACTION_VIEW
                        ).apply {
                            data = Uri.parse(url)
                        }.let { intent ->
                            context.startActivity(intent)
                        }
                    }
                }
            }
        }
    }

}
