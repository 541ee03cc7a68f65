/*
 * Recomposes FeatureCheckIcon with two captured flags when Compose calls back, passing the
 * Composer through and ignoring the int second argument.
 */
package com.prilelor.uvnative.presentation.ui.paywall.featurelist_paywall;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeatureListPaywallFlagsLambda implements Function2 {

    public final boolean isChecked;
    public final boolean isPremium;

    public FeatureListPaywallFlagsLambda(int i, boolean z, boolean z2) {
        this.isChecked = z;
        this.isPremium = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // A fixed value of 49 goes in regardless of what the caller passes, so the changed flags
        // here never depend on the call site.
        int flags = RecomposeScopeImplKt.updateChangedFlags(49);
        FeatureListPaywallScreenKt.FeatureCheckIcon(this.isChecked, this.isPremium, composer, flags);
        return Unit.INSTANCE;
    }
}
