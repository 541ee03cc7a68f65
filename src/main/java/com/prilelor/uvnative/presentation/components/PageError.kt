package com.prilelor.uvnative.presentation.components

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

@Composable
fun PageError(
    modifier: Modifier=Modifier,
    error: String,
    onBack: ()->Unit,
    onRetry: () -> Unit
) {
    val context = LocalContext.current
    // The scroll state from handleKeyboard is passed to connectionErrorContent together with the context
    // and the error message.
    val scrollState = handleKeyboard()

    Scaffold {
            connectionErrorContent(
                modifier=modifier,
                scrollState=scrollState,
                context=context,
                errorMessage = error,
                onBack = onBack,
                onRetry = onRetry
            )(it)
        }
}
