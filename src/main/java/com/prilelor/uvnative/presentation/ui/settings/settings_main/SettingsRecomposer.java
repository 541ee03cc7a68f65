/*
 * Re-runs one of three preview composables, chosen by kind, when called with a composer. Each call
 * gets that composer together with the changedBits saved at construction.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingScreenKt;
import com.prilelor.uvnative.util.SyraniaInternalBannersCenterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsRecomposer implements Function2 {
    public final int kind;
    public final int changedBits;

    /**
     * param is not stored; only changedBits and kind are kept.
     */
    public SettingsRecomposer(int changedBits, int param, int kind) {
        this.kind = kind;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer p = (Composer) p1;
        ((Integer) p2).intValue();
        // The incoming int is unboxed and dropped just above. Each branch instead passes the
        // stored changedBits and the result of RecomposeScopeImplKt.a(1) to its preview.
        switch (this.kind) {
            case 0: {
                int changedBits = this.changedBits;
                int flags = RecomposeScopeImplKt.a(1);
                SubscriptionStatusHeaderKt.SubscriptionStatusHeaderPreview(changedBits, flags, p);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedBits = this.changedBits;
                int flags = RecomposeScopeImplKt.a(1);
                SplitTunnelingScreenKt.SplitTunnelingScreenPreview(changedBits, flags, p);
                return Unit.INSTANCE;
            }
            // Kinds other than 0 and 1 draw the internal banners preview.
            default: {
                int changedBits = this.changedBits;
                int flags = RecomposeScopeImplKt.a(1);
                SyraniaInternalBannersCenterKt.InternalBannersPreview(changedBits, flags, p);
                return Unit.INSTANCE;
            }
        }
    }
}
