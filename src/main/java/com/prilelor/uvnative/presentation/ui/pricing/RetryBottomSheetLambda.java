package com.prilelor.uvnative.presentation.ui.pricing;

import androidx.compose.runtime.Composer;

import com.prilelor.uvnative.presentation.ui.pricing.checkout.RetryBottomSheetContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Content for the retry bottom sheet. Its callback sends PlansEvent.Rsync through onEvent.
 */
public final class RetryBottomSheetLambda implements Function2 {

    public final Function1 onEvent;

    public RetryBottomSheetLambda(Function1 function1) {
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // q receives the low bit and whether the low two bits differ from 2. An intValue of 2
        // gives 0 and false, and 3 gives 1 and true.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            Function1 function1 = this.onEvent;
            boolean changed = composer.M(function1);
            Object remembered = composer.y();
            // Reuse the remembered callback unless onEvent changed
            if (changed || remembered == Composer.Companion.a) {
                // Mode 1 makes this callback send PlansEvent.Rsync.
                remembered = new PlansEventAction(1, function1);
                composer.r(remembered);
            }
            RetryBottomSheetContentKt.RetryBottomSheetContent(null, (Function0) remembered, composer, 0, 1);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
