/*
 * Renders either the add-own-config button or the thank-you screen, and both are given the same
 * modifier and action callback. The variant chosen at construction decides which one, and any
 * value other than 0 gives the thank-you screen.
 */
package com.prilelor.uvnative.presentation.ui.home.locations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.prilelor.uvnative.presentation.ui.survey.ThankYouScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OwnConfigRowOrThankYouContent implements Function2 {
   // 0: add-config button, otherwise thank-you screen.
   public final int variant;
   public final Modifier $modifier;
   public final Function0 $onAction;

   public OwnConfigRowOrThankYouContent(Modifier modifier, Function0 onAction, int changed, int variant) {
      this.variant = variant;
      this.$modifier = modifier;
      this.$onAction = onAction;
   }

   public final Object invoke(Object obj, Object obj2) {
      Composer composer;
      switch(this.variant) {
         case 0:
            composer = (Composer)obj;
            int buttonFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            OwnConfigRowKt.addOwnConfigButton(this.$modifier, this.$onAction, composer, buttonFlags, 0);
            break;
         default:
            composer = (Composer)obj;
            // This path derives its flags from 49 rather than 1. Both calls pass 0 as their final
            // argument, and the second invoke argument is unused.
            ThankYouScreenKt.ThankYouScreen(this.$modifier, this.$onAction, composer, RecomposeScopeImplKt.updateChangedFlags(49), 0);
      }

      return Unit.INSTANCE;
   }
}
