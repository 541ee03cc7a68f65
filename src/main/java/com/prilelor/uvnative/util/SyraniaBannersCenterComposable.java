/*
 * Restart lambda for the home banner. Compose calls invoke with a Composer, and the lambda calls
 * HomeBanner again with the captured modifier, banner type, badge count, title, the five click
 * callbacks, the screen and two flag words. Both branches of the kind switch make the same call
 * with the same arguments, so the value of kind does not change what is drawn. The incoming
 * integer argument is unboxed in both branches but never read.
 */
package com.prilelor.uvnative.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.prilelor.analytics.AppScreenName;
import com.prilelor.uvnative.presentation.ui.home.home.HomeBannerType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SyraniaBannersCenterComposable implements Function2 {
    /**
     * Chooses between the two switch branches. Since they are identical, any value gives the same
     * result.
     */
    public final int kind;
    public final Modifier modifier;
    public final HomeBannerType bannerType;
    /**
     * Boxed Integer, so a null badge count is passed to HomeBanner as is.
     */
    public final Integer badgeCount;
    public final String title;
    public final Function0 onBannerClick;
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final AppScreenName.Screen screen;
    /**
     * Flag word captured when the lambda was built; each invoke passes it through
     * updateChangedFlags after setting its lowest bit.
     */
    public final int changed;
    /**
     * Forwarded unchanged as HomeBanner's last argument, so parameters that were defaulted stay
     * defaulted on restart.
     */
    public final int defaultFlags;

    public SyraniaBannersCenterComposable(
            Modifier modifier, HomeBannerType bannerType, Integer badgeCount, String title, Function0 onBannerClick,
            Function0 onAction1, Function0 onAction2, Function0 onAction3, Function0 onAction4,
            AppScreenName.Screen screen, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.bannerType = bannerType;
        this.badgeCount = badgeCount;
        this.title = title;
        this.onBannerClick = onBannerClick;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.screen = screen;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // A captured changed of 2 becomes 3 here before updateChangedFlags.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SyraniaInternalBannersCenterKt.HomeBanner(
                        modifier, bannerType, badgeCount, title, onBannerClick,
                        onAction1, onAction2, onAction3, onAction4, screen, composer, updatedChanged, defaultFlags);
                return Unit.INSTANCE;
            // Covers every kind except 0, for example 1, with the same call as case 0.
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SyraniaInternalBannersCenterKt.HomeBanner(
                        modifier, bannerType, badgeCount, title, onBannerClick,
                        onAction1, onAction2, onAction3, onAction4, screen, composer2, updatedChanged2, defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
