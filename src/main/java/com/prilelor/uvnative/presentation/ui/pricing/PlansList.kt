/*
 * Wraps the pricing content in a Scaffold with the theme background and creates the state that
 * PlansListContent shares. That state is the Activity (when the context is one), a bottom sheet
 * state that skips the partial step, and a remembered dialog flag that starts false.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import android.app.Activity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.syrania.library.designsystem.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlansList(
    modifier: Modifier,
    state: State<Any>,
    onEvent: (PlansEvent) -> Unit,
    onRetry: () -> Unit
) {
    // This is null when the current context is not itself an Activity, because a safe cast does
    // not unwrap a wrapped context.
    val activity = LocalContext.current as? Activity
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showDialog = remember { mutableStateOf(false) }
    Scaffold(containerColor = AppTheme.colors.background) {
        PlansListContent(sheetState, modifier, showDialog, state, activity, onEvent, onRetry)
    }
}
