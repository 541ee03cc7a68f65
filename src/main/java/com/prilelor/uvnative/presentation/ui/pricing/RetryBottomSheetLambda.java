/*
 * Draws the retry bottom sheet content from a Compose callback, handing it an action that sends
 * PlansEvent.Rsync through the captured onEvent. The action is kept in the composition's
 * remembered slot, so the same object is reused across recompositions.
 */
package com.prilelor.uvnative.presentation.ui.pricing;

import androidx.compose.runtime.Composer;

import com.prilelor.uvnative.presentation.ui.pricing.checkout.RetryBottomSheetContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RetryBottomSheetLambda implements Function2 {

    public final Function1 onEvent;

    public RetryBottomSheetLambda(Function1 function1) {
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Runs when the low two bits differ from 2 (or the low bit forces it); 2 skips.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Function1 function1 = this.onEvent;
            boolean changed = composer.changed(function1);
            Object remembered = composer.rememberedValue();
            // Reuse the remembered callback unless onEvent changed
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new PlansEventAction(1, function1);
                composer.updateRememberedValue(remembered);
            }
            RetryBottomSheetContentKt.RetryBottomSheetContent(null, (Function0) remembered, composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
