/*
 * Draws one labelled action row, chosen by kind, with the stored title and click callback when
 * called with a composer.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.prilelor.uvnative.util.SyraniaInternalBannersCenterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsSectionRecomposer implements Function2 {
    public final int kind;
    /**
     * Boxed Integer, handed to the row unchanged, null included.
     */
    public final Integer title;
    public final Function0 onClick;
    public final int changedBits;

    public SettingsSectionRecomposer(Integer title, Function0 onClick, int changedBits, int kind) {
        this.kind = kind;
        this.title = title;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The composer is the only incoming argument that is used; the int is unboxed and dropped.
        Composer p = (Composer) p1;
        ((Integer) p2).intValue();
        // Each branch sets bit 0 of the stored changedBits before passing it through
        // RecomposeScopeImplKt.a. For example, 6 (binary 110) becomes 7 (111), and 7 stays 7.
        switch (this.kind) {
            case 0: {
                int changedBits = this.changedBits;
                int i = RecomposeScopeImplKt.a(changedBits | 1);
                SubscriptionStatusHeaderKt.PrimaryActionItem(this.title, this.onClick, p, i);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedBits = this.changedBits;
                int i = RecomposeScopeImplKt.a(changedBits | 1);
                SubscriptionStatusHeaderKt.SecondaryActionItem(this.title, this.onClick, p, i);
                return Unit.INSTANCE;
            }
            // Kinds other than 0 and 1 draw the internal banner item.
            default: {
                int changedBits = this.changedBits;
                int i = RecomposeScopeImplKt.a(changedBits | 1);
                SyraniaInternalBannersCenterKt.InternalBannerItem(this.title, this.onClick, p, i);
                return Unit.INSTANCE;
            }
        }
    }
}
