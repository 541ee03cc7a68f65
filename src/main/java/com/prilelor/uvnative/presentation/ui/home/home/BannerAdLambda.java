/*
 * Recomposes the AdMob banner composable by calling it again with the modifier, ad unit id, ad
 * size, two callbacks and flags captured when the lambda was made.
 */
package com.prilelor.uvnative.presentation.ui.home.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.google.android.gms.ads.AdSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerAdLambda implements Function2 {
    // Both values recompose the same banner.
    public final int kind;
    public final AdSize adSize;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Modifier modifier;
    public final int changed;
    public final String adUnitId;

    /**
     * Parameters arrive as modifier, adUnitId, adSize, then the two callbacks, which matches
     * AdMobBanner's order. The two Function0 callbacks share a type, so swapping them compiles but
     * changes which one AdMobBanner receives first.
     */
    public BannerAdLambda(Modifier modifier, String adUnitId, AdSize adSize, Function0 firstCallback, Function0 secondCallback, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.adUnitId = adUnitId;
        this.adSize = adSize;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Number) flagsObj).intValue();
                // Sets bit 0 on the captured flags before the update, so a changed value of 6 is
                // passed in as 7. The result goes to AdMobBanner along with a trailing 0.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BanneradKt.AdMobBanner(this.modifier, this.adUnitId, this.adSize, this.firstCallback, this.secondCallback, composer, flags, 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Number) flagsObj).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BanneradKt.AdMobBanner(this.modifier, this.adUnitId, this.adSize, this.firstCallback, this.secondCallback, composer, flags, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
