/*
 * Builds the settings screen's outer content. When the test passes, it gets a Context from the
 * composer and wraps every stored value, plus that Context, in a SettingsScreenContent. That
 * object takes padding values and calls SettingsScreenKt.SettingsContent. It is passed through
 * ComposableLambdaKt.c into ScaffoldKt.a as the tenth argument.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main;

import android.content.Context;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavController;

import com.prilelor.analytics.AnalyticsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SettingsScaffoldContent implements Function2 {
    public final SheetState firstSheetState;
    public final AnalyticsHelper analyticsHelper;
    public final MutableState selectedItem;
    public final Boolean enabledFlag;
    public final State uiState;
    public final Function1 onDismiss;
    public final SheetState secondSheetState;
    public final MutableState dialogState;
    public final SheetState thirdSheetState;
    public final NavController navController;
    public final MutableState expandedState;

    /**
     * Parameter order differs from field order. Each argument is stored unchanged and later
     * forwarded in this constructor's order.
     */
    public SettingsScaffoldContent(SheetState firstSheetState, SheetState secondSheetState, SheetState thirdSheetState, State uiState, MutableState dialogState, Function1 onDismiss, MutableState selectedItem, NavController navController, MutableState expandedState, AnalyticsHelper analyticsHelper, Boolean enabledFlag) {
        this.firstSheetState = firstSheetState;
        this.secondSheetState = secondSheetState;
        this.thirdSheetState = thirdSheetState;
        this.uiState = uiState;
        this.dialogState = dialogState;
        this.onDismiss = onDismiss;
        this.selectedItem = selectedItem;
        this.navController = navController;
        this.expandedState = expandedState;
        this.analyticsHelper = analyticsHelper;
        this.enabledFlag = enabledFlag;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Only bits 0 and 1 of this int feed the test below. A value of 2 (binary 10) gives a
        // false second argument, while 3 (binary 11) gives true with bit 0 set.
        int intValue = ((Integer) p2).intValue();
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            // The Context is obtained here, inside the drawing branch, and passed on to the
            // content rather than kept in a field.
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // Scaffold body receives the padding values and renders the settings content
            Function3 functionBox = new SettingsScreenContent(
                this.firstSheetState,
                this.secondSheetState,
                this.thirdSheetState,
                this.uiState,
                this.dialogState,
                this.onDismiss,
                this.selectedItem,
                this.navController,
                this.expandedState,
                this.analyticsHelper,
                context,
                this.enabledFlag);
            // Only the tenth argument carries content; the nine before it are null, 0 or 0L. The
            // constants -639000790, 805306368 and 511 are passed as they stand.
            ScaffoldKt.a(null, null, null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.c(-639000790, functionBox, composer), composer, 805306368, 511);
        } else {
            // Nothing changed: skip this group
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
