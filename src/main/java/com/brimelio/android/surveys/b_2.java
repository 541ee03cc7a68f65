/*
 * Bundles a surveys integration, a PricingAction and two long values, captured once at
 * construction, into a Kotlin Function0 object so they can be passed around as one zero-argument
 * call.
 */
package com.brimelio.android.surveys;

import com.prilelor.uvnative.presentation.ui.pricing.PricingAction;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0 {
    public final BrimeLioSurveysIntegration a;
    public final PricingAction b;
    public final long c;
    public final long d;

    public b_2(BrimeLioSurveysIntegration integration, PricingAction pricingState, long startMillis, long endMillis) {
        this.a = integration;
        this.b = pricingState;
        this.c = startMillis;
        this.d = endMillis;
    }

    @Override
    public final Object invoke() {
        throw null;
    }
}
