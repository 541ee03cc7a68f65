/*
 * Recomposes parts of the home status area from one captured HomeScreenState. Kind 0 draws the
 * connection animation in place, and kind 1 calls HomeStatusSection again. The constructor used
 * sets the kind, so no other value can occur.
 */
package com.prilelor.uvnative.presentation.ui.home.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.syrania.library.designsystem.theme.AppThemeKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeStatusLambda implements Function2 {
    // 0 draws the connection animation, 1 recomposes the status section.
    public final int kind;
    public final HomeScreenState homeScreenState;

    public HomeStatusLambda(HomeScreenState homeScreenState) {
        this.kind = 0;
        this.homeScreenState = homeScreenState;
    }

    /**
     * Choosing this overload is what sets kind 1; the int value itself plays no part.
     */
    public HomeStatusLambda(HomeScreenState homeScreenState, int i) {
        this.kind = 1;
        this.homeScreenState = homeScreenState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                int changed = ((Number) flagsObj).intValue();
                // Unlike kind 1, this branch uses the flags passed in. A value of 2 gives false,
                // which lets the composer skip to the group end. A value of 0, 1 or 3 gives true,
                // so the animation is drawn.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Passes the connection animation state together with the theme flag from
                    // LocalDarkTheme.
                    HomeScreenKt.LottieSegmentedAnimation(this.homeScreenState.resolveAnimation(), ((Boolean) composer.consume(AppThemeKtKt.getLocalDarkTheme())).booleanValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Number) flagsObj).intValue();
                HomeStatusSectionKt.HomeStatusSection(this.homeScreenState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
