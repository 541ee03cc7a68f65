/*
 * Adapts the settings data to a three-argument content slot. It receives padding, a composer and
 * an int, then calls SettingsScreenKt.SettingsContent with its twelve stored values followed by
 * those three. It does no work of its own. To add a value to SettingsContent, add a field here, a
 * constructor parameter, and a matching argument in SettingsScaffoldContent, which builds this
 * object.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import com.prilelor.analytics.AnalyticsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SettingsScreenContent implements Function3 {
    public final SheetState firstSheetState;
    public final AnalyticsHelper analyticsHelper;
    /**
     * Unlike the other fields, the Context is not held by SettingsScaffoldContent. That class
     * supplies it at the moment it builds this object.
     */
    public final Context context;
    public final MutableState selectedItem;
    public final Boolean enabledFlag;
    public final State uiState;
    public final Function1 onDismiss;
    public final SheetState secondSheetState;
    public final MutableState dialogState;
    public final SheetState thirdSheetState;
    public final NavController navController;
    public final MutableState expandedState;

    public SettingsScreenContent(SheetState firstSheetState, SheetState secondSheetState, SheetState thirdSheetState, State uiState, MutableState dialogState, Function1 onDismiss, MutableState selectedItem, NavController navController, MutableState expandedState, AnalyticsHelper analyticsHelper, Context context, Boolean enabledFlag) {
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
        this.context = context;
        this.enabledFlag = enabledFlag;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        PaddingValues p = (PaddingValues) p1;
        Composer composer = (Composer) p2;
        // p3 must be an Integer; a null or any other type throws at this cast or unboxing.
        int intValue = ((Integer) p3).intValue();
        // Arguments follow constructor order. The incoming int is passed on unchanged, and the
        // final 0 is a fixed extra int.
        SettingsScreenKt.SettingsContent(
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
            this.context,
            this.enabledFlag,
            p,
            composer,
            intValue, 0);
        return Unit.INSTANCE;
    }
}
