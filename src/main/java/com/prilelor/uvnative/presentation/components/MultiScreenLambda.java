/*
 * Wraps one of four composable calls as a Function2 of composer and changed flags, so invoking it
 * with a composer repeats that call. The constructor used fixes variant and fills the shared
 * fields. invoke dispatches on variant, derives the flags, and calls VpnModule, VpnPowerButton,
 * EmptyState or HomeUpsellBanner with payload cast to Modifier, or to String for the banner.
 */
package com.prilelor.uvnative.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.prilelor.uvnative.presentation.ui.home.home.HomeUpsellBannerKt;
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.MyConfigsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiScreenLambda implements Function2 {
    public final boolean enabled;
    // A Modifier, or the banner text for variant 3.
    public final Object payload;
    public final Function0 onClick;
    /**
     * Stored as received and never changed. invoke ignores its own second argument and reads these
     * flags instead.
     */
    public final int changedFlags;
    // Selects which composable this instance renders.
    public final int variant;

    /**
     * The four constructors differ only in parameter order, and that order alone picks the
     * variant: this one sets 0 for VpnModule.
     */
    public MultiScreenLambda(Modifier modifier, Function0 onClick, boolean enabled, int changedFlags) {
        this.variant = 0;
        this.payload = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    public MultiScreenLambda(Modifier modifier, boolean enabled, Function0 onClick, int changedFlags) {
        this.variant = 1;
        this.payload = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    public MultiScreenLambda(boolean enabled, Function0 onClick, Modifier modifier, int changedFlags) {
        this.variant = 2;
        this.enabled = enabled;
        this.onClick = onClick;
        this.payload = modifier;
        this.changedFlags = changedFlags;
    }

    public MultiScreenLambda(int changedFlags, String text, Function0 onClick, boolean enabled) {
        this.variant = 3;
        this.enabled = enabled;
        this.payload = text;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        int selected = this.variant;
        Composer composer;
        int dirty;
        int flags;
        switch (selected) {
            case 0:
                composer = (Composer) composerObj;
                flags = this.changedFlags;
                // Bit 0 is forced on before updateChangedFlags, e.g. stored flags 6 become 7.
                // Every branch derives dirty the same way.
                dirty = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                VpnModuleKt.VpnModule((Modifier) this.payload, this.onClick, this.enabled, composer, dirty, 0);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) composerObj;
                flags = this.changedFlags;
                dirty = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                VpnModuleKt.VpnPowerButton((Modifier) this.payload, this.enabled, this.onClick, composer, dirty, 0);
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) composerObj;
                flags = this.changedFlags;
                dirty = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MyConfigsScreenKt.EmptyState(this.enabled, this.onClick, (Modifier) this.payload, composer, dirty, 0);
                return Unit.INSTANCE;
            // Only the fourth constructor reaches this branch, since the constructors set variant
            // to 0, 1, 2 or 3 and nothing else. That constructor is the one that stores a String
            // in payload, which the cast here requires.
            default:
                composer = (Composer) composerObj;
                flags = this.changedFlags;
                dirty = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                HomeUpsellBannerKt.HomeUpsellBanner(this.enabled, (String) this.payload, this.onClick, composer, dirty);
                return Unit.INSTANCE;
        }
    }
}
