/*
 * Runs one of four MainActivity actions as a Function0, picked by the int action. Action 0 sends
 * OnRetrySplash to the main view model, 1 builds a NewStorageService for the activity, 2 returns
 * isMaintenanceShown as a Boolean, and any other value sets that flag and returns Unit.
 */
package com.prilelor.uvnative.presentation.ui.main;

import com.syrania.library.network.storage.NewStorageService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityAction implements Function0 {

    /**
     * Values 0 to 2 pick a case, and every other value, including negatives, takes the default
     * branch that sets the flag.
     */
    public final int action;
    public final MainActivity activity;

    public MainActivityAction(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                mainActivity.getMainViewModel().onEvent(MainEvent.OnRetrySplash.INSTANCE);
                return unit;
            }
            case 1: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                // Each call builds a new storage service bound to this activity.
                return new NewStorageService(mainActivity);
            }
            case 2:
                // Action 2 reads the flag and the default action sets it. MainActivity clears it
                // when the maintenance ends.
                return Boolean.valueOf(mainActivity.isMaintenanceShown);
            default:
                mainActivity.isMaintenanceShown = true;
                return unit;
        }
    }
}
