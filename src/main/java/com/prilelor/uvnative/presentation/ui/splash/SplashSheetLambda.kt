package com.prilelor.uvnative.presentation.ui.splash

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode

import app.nav.actions.ScreenContentLambda
import com.syrania.library.designsystem.theme.AppTheme
import com.prilelor.uvnative.presentation.ui.main.AppConfiguration
import com.prilelor.uvnative.presentation.ui.main.MainViewModel

import unnamed.Helpers

class SplashSheetLambda(
    val viewModel: MainViewModel,
    val sheetState: SheetState,
    val isSheetVisible: MutableState<Boolean>,
    val appConfiguration: AppConfiguration,
    val onRetry: () -> Unit,
    val softUpdateShown: MutableState<Boolean>
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 must be PaddingValues and p3 an Int, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val it: PaddingValues = p1 as PaddingValues
        val composer: Composer = p2 as Composer
        var changed: Int = p3 as Int

        // Same changed setup as the banner rows. M(it) decides between 4 and 2, and the test below
        // uses the 19/18 mask.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.M(it)) 4 else 2)
        }
        if (composer.q(changed and 1, (changed and 19) != 18)) {
            val sheetVisible = isSheetVisible.value
            val empty = Composer.Companion.a
            if (sheetVisible) {
                composer.N(1775193465)
                val containerColor = AppTheme.getAppColors(composer).background()
                val color = Color.b(AppTheme.getAppColors(composer).scrim(), 0.4f)
                val viewModelChanged = composer.A(viewModel)
                var dismissAction = composer.y()
                // A new SoftUpdateDismissAction is created only when A(viewModel) is true or the
                // slot read back is Composer.Companion.a. Otherwise the stored instance is reused
                // across passes.
                if (viewModelChanged || dismissAction === empty) {
                    dismissAction = SoftUpdateDismissAction(viewModel, isSheetVisible, 0)
                    composer.r(dismissAction)
                }
                val function0 = dismissAction as Function0<*>
                val composableLambdaImpl = ComposableLambdaKt.c(
                    -62303270,
                    ScreenContentLambda(it, viewModel, sheetState, isSheetVisible, 5),
                    composer
                )
                // The sheet is emitted only while isSheetVisible.value is true; the column below
                // is emitted either way.
                ModalBottomSheetKt.a(
                    function0,
                    null,
                    sheetState,
                    0.0f,
                    false,
                    null,
                    containerColor,
                    0L,
                    0.0f,
                    color,
                    `ComposableSingletons$SplashScreenKt`.splashScreenContent,
                    null,
                    null,
                    composableLambdaImpl,
                    composer,
                    0,
                    3078,
                    6586
                )
            } else {
                composer.N(1772645327)
            }
            composer.H()
            val backgroundColor = AppTheme.getAppColors(composer).background()
            val shape = RectangleShapeKt.a
            val modifier = BackgroundKt.b(Modifier.Companion.a, backgroundColor, shape).f1(SizeKt.c)
            val columnMeasurePolicy = ColumnKt.a(Arrangement.e, Alignment.Companion.n, composer, 54)
            val compositeKeyHash = composer.I()
            val persistentCompositionLocalMap = composer.o()
            val materializedModifier = ComposedModifierKt.d(composer, modifier)
            val nodeFactory = ComposeUiNode.Companion.b
            // Emits the Column node that hosts the splash body
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            if (composer.f()) {
                composer.E(nodeFactory)
            } else {
                composer.p()
            }
            Updater.a(composer, columnMeasurePolicy, ComposeUiNode.Companion.f)
            Updater.a(composer, persistentCompositionLocalMap, ComposeUiNode.Companion.e)
            val setCompositeKeyHash = ComposeUiNode.Companion.g
            // composeWithKey runs when f is true or when the value from y differs from
            // compositeKeyHash.
            if (composer.f() || composer.y() != compositeKeyHash) {
                Helpers.composeWithKey(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.a(composer, materializedModifier, ComposeUiNode.Companion.d)
            composer.N(539842652)
            if (appConfiguration is AppConfiguration.Fetched) {
                composer.N(539866738)
                val config = (appConfiguration as AppConfiguration.Fetched).config
                // Force update is tested before soft update, so with both flags set only
                // ForceUpdateScreen appears. With this flag set, a null update throws
                // IllegalArgumentException.
                if (config.isForceUpdateEnable) {
                    composer.N(539918167)
                    val update = config.update ?: throw IllegalArgumentException("Required value was null.")
                    ForceUpdateScreenKt.ForceUpdateScreen(update, null, composer, 0)
                    // Three N calls are open on this path, hence three H calls before s and the
                    // return.
                    composer.H()
                    composer.H()
                    composer.H()
                    composer.s()
                    return Unit
                }
                composer.N(535550949)
                composer.H()
                // One of the three N calls was already closed by the H above, so this exit needs
                // only two.
                if (config.isSoftUpdateEnable) {
                    // Returns before loading, error or the effect. The effect below starts only
                    // while softUpdateShown is false, so setting it here keeps the effect from
                    // being started.
                    softUpdateShown.value = true
                    composer.H()
                    composer.H()
                    composer.s()
                    return Unit
                }
            } else {
                composer.N(535550949)
            }
            composer.H()
            if (appConfiguration is AppConfiguration.Loading) {
                composer.N(540276310)
                SplashLoadingKt.SplashLoading(null, composer, 0)
                composer.H()
            } else if (appConfiguration is AppConfiguration.Error) {
                composer.N(540366954)
                val issueType = (appConfiguration as AppConfiguration.Error).issueType
                SplashErrorKt.SplashError(issueType, null, onRetry, composer, 0)
                composer.H()
            } else {
                // Reached for Fetched without either update flag and for any AppConfiguration
                // other than Loading and Error.
                if (!softUpdateShown.value) {
                    composer.N(540495170)
                    val viewModelChanged = composer.A(viewModel)
                    var effect = composer.y()
                    // Cached the same way as the dismiss action: rebuilt only on a view model
                    // change or an empty slot.
                    if (viewModelChanged || effect === empty) {
                        effect = SplashScreenEffect(viewModel, null)
                        composer.r(effect)
                    }
                    EffectsKt.e(composer, Unit, effect as Function2<*, *, *>)
                } else {
                    composer.N(535550949)
                }
                composer.H()
            }
            composer.H()
            composer.s()
            return Unit
        } else {
            composer.F()
        }
        return Unit
    }
}
