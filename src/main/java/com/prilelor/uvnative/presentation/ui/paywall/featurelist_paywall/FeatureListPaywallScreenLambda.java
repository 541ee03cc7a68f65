/*
 * Recomposes the feature list paywall page when Compose calls back. invoke casts the first
 * argument to a Composer, discards the int second argument, and re-calls PaywallFeatureListPage
 * with every captured value in the order the constructor received them.
 */
package com.prilelor.uvnative.presentation.ui.paywall.featurelist_paywall;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.prilelor.uvnative.presentation.ui.paywall.PaywallContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeatureListPaywallScreenLambda implements Function2 {

    public final Modifier modifier;
    public final NavController navController;
    public final PaywallContent.FeatureList content;
    public final boolean hasTrial;
    public final Function1 onEvent;
    public final boolean showClose;
    public final String source;
    public final int changed;
    /**
     * Passed through untouched as the final argument, unlike changed, which is adjusted before
     * use.
     */
    public final int defaults;

    public FeatureListPaywallScreenLambda(Modifier modifier, NavController navController, PaywallContent.FeatureList featureList, boolean z, Function1 function1, boolean z2, String str, int i, int i2) {
        this.modifier = modifier;
        this.navController = navController;
        this.content = featureList;
        this.hasTrial = z;
        this.onEvent = function1;
        this.showClose = z2;
        this.source = str;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORing 1 into the captured value keeps any bits already set, so 0 becomes 1 and 5 stays
        // 5, before the runtime converts it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FeatureListPaywallScreenKt.PaywallFeatureListPage(this.modifier, this.navController, this.content, this.hasTrial, this.onEvent, this.showClose, this.source, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
