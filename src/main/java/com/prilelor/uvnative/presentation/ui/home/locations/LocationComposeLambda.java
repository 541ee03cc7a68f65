/*
 * Wraps one Function0 callback and, on invoke, renders the composable chosen by variant with that
 * callback: a server-unavailable message, a button, the notification permission check or the
 * pair-TV top bar. The Composer is always the first invoke argument. Only the button case reads
 * the second argument, as an Integer of changed flags; the other cases use flags computed from the
 * constant 1.
 */
package com.prilelor.uvnative.presentation.ui.home.locations;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.ComposableSingletons$MyConfigsScreenKt;
import com.prilelor.uvnative.presentation.ui.notifpermission.PermissionNotificationScreenKt;
import com.prilelor.uvnative.presentation.ui.pairtv.pairtv.PairTvComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LocationComposeLambda implements Function2 {
   // Selects which composable this lambda renders.
   public final int variant;
   public final Function0 $onClick;

   public LocationComposeLambda(int changed, int variant, Function0 onClick) {
      this.variant = variant;
      this.$onClick = onClick;
   }

   /**
    * Shorthand that fixes variant to 1, the button case.
    */
   public LocationComposeLambda(Function0 onClick) {
      this.variant = 1;
      this.$onClick = onClick;
   }

   public final Object invoke(Object obj, Object obj2) {
      int i = this.variant;
      Function0 onClick;
      Composer composer;
      switch (i) {
         case 0:
            composer = (Composer)obj;
            onClick = this.$onClick;
            LocationScreenKt.ServersUnavailable(onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         case 1:
            composer = (Composer)obj;
            // Worked values for the check below: changed = 3 gives a first argument of 1 and a
            // second of true; changed = 2 gives 0 and false; changed = 0 gives 0 and true.
            int changed = (Integer)obj2;
            // Render the button only when the composer asks for execution, otherwise skip the group.
            if (composer.q(changed & 1, (changed & 3) != 2)) {
               ButtonKt.b(this.$onClick, null, false, null, null, null, ComposableSingletons$MyConfigsScreenKt.buttonContent, composer, 805306368, 510);
            } else {
               composer.F();
            }
            break;
         case 2:
            composer = (Composer)obj;
            onClick = this.$onClick;
            PermissionNotificationScreenKt.CheckNotificationPermission(onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         case 3:
            composer = (Composer)obj;
            onClick = this.$onClick;
            PermissionNotificationScreenKt.CheckNotificationPermission(onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         // Every value outside 0 to 3, negatives included, lands here and shows the pair-TV top
         // bar.
         default:
            composer = (Composer)obj;
            onClick = this.$onClick;
            PairTvComponentsKt.pairTvTopBar(onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
      }

      return Unit.INSTANCE;
   }
}
