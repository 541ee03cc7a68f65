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
    // The scroll state from handleKeyboard is passed to ScreenContent together with the context
    // and the error message.
    val scrollState = handleKeyboard()

    Scaffold {
            ScreenContent(
                modifier=modifier,
                scrollState=scrollState,
                context=context,
                message = error,
                onBack = onBack,
                onRetry = onRetry
            )
        }
}
