/*
 * Renders one of three composables chosen by an integer variant, using a single stored Modifier.
 * The Composer arrives as the first invoke argument, the second argument is ignored, and the
 * changed flags are always computed from the constant 1.
 */
package com.prilelor.uvnative.presentation.ui.home.locations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.MyConfigsScreenKt;
import com.prilelor.uvnative.presentation.ui.splash.SplashLoadingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentSwitch implements Function2 {
   // Selects which composable this lambda renders.
   public final int variant;
   public final Modifier modifier;

   public ComposeContentSwitch(Modifier modifier, int changed, int variant) {
      this.variant = variant;
      this.modifier = modifier;
   }

   public final Object invoke(Object obj, Object obj2) {
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      int i = variant;
      Modifier modifier = this.modifier;
      // Any variant other than 0 or 1, negatives included, falls through to the splash loader; the
      // last two calls also pass 0 as their final argument.
      switch (i) {
         case 0:
            EmptyServerResultSearchKt.EmptyServerResultSearch(modifier, (Composer)obj, flags);
            break;
         case 1:
            MyConfigsScreenKt.LinkShieldIcon(modifier, (Composer)obj, flags, 0);
            break;
         default:
            SplashLoadingKt.SplashLoading(modifier, (Composer)obj, flags, 0);
            break;
      }

      return Unit.INSTANCE;
   }
}
