package com.prilelor.uvnative.presentation.ui.settings.split_tunneling;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.prilelor.uvnative.data.entity.splash.UpdateInfo;
import com.prilelor.uvnative.presentation.ui.splash.UpdateChangelogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for two item types. The InstalledApp constructor sets kind 0 and redraws
 * AppRow. The UpdateInfo constructor sets kind 1 and redraws UpdateChangelog. payload is
 * stored as Object and cast back by kind, so the constructor used decides which cast runs.
 */
public final class RecomposeContentAction implements Function2 {
    public final int kind;
    public final Object payload;
    public final Modifier modifier;
    public final long size;
    public final Function0 onClick;
    public final int changedBits;

    /**
     * param becomes changedBits and reaches AppRow as its icon, between modifier
     * and size (the tint). param2 is not stored.
     */
    public RecomposeContentAction(InstalledApp payload, Modifier modifier, int param, long size, Function0 onClick, int param2) {
        this.kind = 0;
        this.payload = payload;
        this.modifier = modifier;
        this.changedBits = param;
        this.size = size;
        this.onClick = onClick;
    }

    public RecomposeContentAction(UpdateInfo payload, Modifier modifier, long size, Function0 onClick, int param) {
        this.kind = 1;
        this.payload = payload;
        this.modifier = modifier;
        this.size = size;
        this.onClick = onClick;
        this.changedBits = param;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer p = (Composer) p1;
        ((Integer) p2).intValue();
        switch (this.kind) {
            case 0: {
                // For an installed app the mask is built from the constant 1. For the changelog,
                // changedBits itself gets bit 0 set, so 2 becomes 3.
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                SplitTunnelingScreenKt.AppRow((InstalledApp) this.payload, this.modifier, this.changedBits, this.size, this.onClick, p, i);
                return Unit.INSTANCE;
            }
            default: {
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                UpdateChangelogKt.UpdateChangelog((UpdateInfo) this.payload, this.modifier, this.size, this.onClick, p, i, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
