package com.prilelor.uvnative.presentation.ui.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

//LEFT-OUT// import app.nav.actions.ScreenContentLambda
import com.syrania.library.designsystem.theme.AppTheme
import com.prilelor.uvnative.presentation.ui.main.AppConfiguration
import com.prilelor.uvnative.presentation.ui.main.MainViewModel

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
class SplashSheetLambda(
    val viewModel: MainViewModel,
    val sheetState: SheetState,
    val isSheetVisible: MutableState<Boolean>,
    val appConfiguration: AppConfiguration,
    val onRetry: () -> Unit,
    val softUpdateShown: MutableState<Boolean>
) : Function3<Any?, Any?, Any?, Any?> {
    private val content: @Composable (PaddingValues) -> Unit = { it ->
        if (isSheetVisible.value) {
            val containerColor = AppTheme.colors.background
            val color = AppTheme.colors.scrim.copy(alpha = 0.4f)
            // A new SoftUpdateDismissAction is created only when the view model changes; otherwise
            // the stored instance is reused across passes.
            val dismissAction = remember(viewModel) { SoftUpdateDismissAction(viewModel, isSheetVisible, 0) }
            // The sheet is emitted only while isSheetVisible.value is true; the column below
            // is emitted either way.
            ModalBottomSheet(
                onDismissRequest = dismissAction as () -> Unit,
                sheetState = sheetState,
                containerColor = containerColor,
                scrimColor = color,
                //LEFT-OUT// content = ScreenContentLambda(it, viewModel, sheetState, isSheetVisible, 5) as @Composable ColumnScope.() -> Unit,
                // ScreenContentLambda kind 5's body, drawn here until app/nav/actions/ScreenContentLambda.kt compiles.
                content = {
                    val update = (viewModel.mainState.value.appConfiguration as AppConfiguration.Fetched).context.update!!
                    SoftUpdateContent(update, Modifier, it.calculateBottomPadding().value,
                        remember(viewModel) { SoftUpdateDismissAction(viewModel, isSheetVisible, 1) } as () -> Unit, sheetState)
                },
            )
        }
        Column(
            modifier = Modifier.background(AppTheme.colors.background, RectangleShape).fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            splashBody()
        }
    }

    @Composable
    private fun splashBody() {
        if (appConfiguration is AppConfiguration.Fetched) {
            val config = appConfiguration.context
            // Force update is tested before soft update, so with both flags set only
            // ForceUpdateScreen appears. With this flag set, a null update throws
            // IllegalArgumentException.
            if (config.isForceUpdateEnable()) {
                val update = config.update ?: throw IllegalArgumentException("Required value was null.")
                ForceUpdateScreen(update)
                return
            }
            if (config.isSoftUpdateEnable()) {
                // Returns before loading, error or the effect. The effect below starts only once
                // the sheet is closed: setting softUpdateShown here opens the sheet and keeps the effect from
                // being started.
                softUpdateShown.value = true
                return
            }
        }
        if (appConfiguration is AppConfiguration.Loading) {
            SplashLoading()
        } else if (appConfiguration is AppConfiguration.Error) {
            SplashError(appConfiguration.issueType, reconnectVpn = onRetry)
        } else {
            // Reached for Fetched without either update flag and for any AppConfiguration
            // other than Loading and Error.
            if (!isSheetVisible.value) {
                // Cached the same way as the dismiss action: rebuilt only on a view model change.
                val effect = remember(viewModel) { SplashScreenEffect(viewModel, null) }
                LaunchedEffect(Unit) { effect(this) }
            }
        }
    }

    /**
     * p1 must be PaddingValues and p3 an Int, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)
        return Unit
    }
}
