/*
 * Renders an error page with a message and a retry callback: the location error content for
 * variant 0, or the plan page error for any other variant. Both receive the same modifier, message
 * and retry action.
 */
package com.prilelor.uvnative.presentation.ui.home.locations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.prilelor.uvnative.presentation.ui.pricing.PlanPageErrorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PageErrorContent implements Function2 {
   // 0: location error page, otherwise plan error page.
   public final int variant;
   public final int $$changed;
   public final Modifier $modifier;
   public final String $message;
   public final Function0 $onRetry;

   public PageErrorContent(Modifier modifier, String message, Function0 onRetry, int changed, int variant) {
      this.variant = variant;
      this.$modifier = modifier;
      this.$message = message;
      this.$onRetry = onRetry;
      this.$$changed = changed;
   }

   public final Object invoke(Object obj, Object obj2) {
      int i = variant;
      // The stored changed value gets bit 1 forced on before conversion, so for example 4 becomes
      // 5; only the plan error call takes a trailing 0.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      Modifier modifier = this.$modifier;
      Function0 onRetry = this.$onRetry;
      String str = this.$message;
      switch (i) {
         case 0:
            LocationPageErrorKt.ErrorContent(modifier, str, onRetry, (Composer)obj, flags);
            break;
         default:
            PlanPageErrorKt.PlanPageError(modifier, str, onRetry, (Composer)obj, flags, 0);
            break;
      }

      return Unit.INSTANCE;
   }
}
