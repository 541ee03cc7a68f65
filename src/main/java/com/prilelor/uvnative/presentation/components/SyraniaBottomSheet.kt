/*
 * Wraps the Material3 modal bottom sheet with theme defaults: a background-coloured container, a
 * scrim at 40% alpha, zero content insets and a custom drag handle. The default sheet state skips
 * the partly expanded stop, so the sheet opens fully. Every parameter is passed straight to
 * ModalBottomSheet, so a caller can override any default.
 */
package com.prilelor.uvnative.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.LocalDarkTheme

/**
 * copy(0.4f) changes only the scrim colour's alpha. The default zero insets mean the content gets
 * no system-bar padding, so callers that need it must pass their own insets. Passing null for
 * dragHandle removes the handle entirely.
 */
@Composable
@JvmName("SyraniaBottomSheet")
fun SyraniaBottomSheet(
    onDismissRequest: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    containerColor: Color = AppTheme.syraniaColors.background,
    scrimColor: Color = AppTheme.syraniaColors.scrim.copy(0.4f),
    contentWindowInsets: @Composable () -> WindowInsets = { WindowInsets(0, 0, 0, 0) },
    dragHandle: @Composable (() -> Unit)? = { DragHandle() },
    properties: ModalBottomSheetProperties = ModalBottomSheetProperties(),
    sheetContent: @Composable ColumnScope.() -> Unit,
) {
    val isDarkTheme = LocalDarkTheme.current
    val context = LocalContext.current

    // This function always composes the sheet. Removing it after onDismissRequest fires is up to
    // the caller, for example by clearing a flag that guards this call.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = containerColor,
        scrimColor = scrimColor,
        dragHandle = dragHandle,
        contentWindowInsets = contentWindowInsets,
        properties = properties,
        content = sheetContent
    )
}

@Composable
private fun DragHandle() {
    // A 75 by 6 dp bar with 12dp of padding above and below, giving a 30dp tall slot. The 50
    // percent corner radius gives a 3dp radius on a 6dp height, which fully rounds both ends.
    Box(
        modifier = Modifier
            .padding(vertical = 12.dp)
            .width(75.dp)
            .height(6.dp)
            .background(
                color = AppTheme.colors.dragHandle,
                shape = RoundedCornerShape(50),
            )
    )
}
