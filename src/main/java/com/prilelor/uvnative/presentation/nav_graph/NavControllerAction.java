package com.prilelor.uvnative.presentation.nav_graph;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavControllerAction implements Function0 {
    // Selects which navigation call this instance performs.
    public final int variant;
    public final NavHostController navController;

    public NavControllerAction(NavHostController navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        int selected = this.variant;

        // Variant 0 calls navigateUp(). Variant 1 and every other value call popBackStack(), so the two non-zero cases
        // behave identically.
        switch (selected) {
            case 0 -> this.navController.navigateUp();
            case 1 -> this.navController.popBackStack();
            default -> this.navController.popBackStack();
        }

        return Unit.INSTANCE;
    }
}
