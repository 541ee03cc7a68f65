/*
 * Wraps a modifier and a plan as a two-argument Compose callback that draws one of two plan views
 * when the runtime calls it with a composer. The variant fixed at construction picks the view: 0
 * draws the plan summary, and any other value draws the full offer item. The incoming int mask is
 * read but not forwarded.
 */
package com.prilelor.uvnative.presentation.ui.specialoffer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.prilelor.uvnative.data.entity.pricing.Plan;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpecialOfferItemsComposable implements Function2 {
    public final Modifier modifier;
    public final Plan plan;
    public final int variant;

    public SpecialOfferItemsComposable(Modifier modifier, Plan plan, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.plan = plan;
    }

    public final Object invoke(Object obj, Object obj2) {
        int changed;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                // Each branch builds a fresh changed mask from 1 instead of passing on the
                // caller's bits, and hands it to the composable with the same modifier and plan.
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                SpecialOfferItemsKt.SpecialOfferPlanSummary(this.modifier, this.plan, composer, changed);
                break;
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                SpecialOfferItemsKt.SpecialOfferItem(this.modifier, this.plan, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
