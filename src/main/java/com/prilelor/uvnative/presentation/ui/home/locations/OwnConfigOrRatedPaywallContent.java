/*
 * Renders either an own-config row or the rated paywall screen, depending on which constructor
 * built the object. The two constructors fill the same shared fields with different types, and
 * invoke casts them back according to variant before calling OwnConfigRow or RatedPayWallScreen.
 * Both paths derive their flags from the stored changed value with bit 1 set, and both pass the
 * stored defaults unchanged.
 */
package com.prilelor.uvnative.presentation.ui.home.locations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.prilelor.uvnative.data.entity.ownconfig.OwnConfig;
import com.prilelor.uvnative.data.entity.paywall.RatedPage;
import com.prilelor.uvnative.presentation.ui.paywall.rated_paywall.RatedPaywallScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OwnConfigOrRatedPaywallContent implements Function2 {
   // 0: own config row, otherwise rated paywall screen.
   public final int variant;
   /**
    * Holds a Function1 handler for variant 0 and a RatedPage for variant 1; subject and
    * callbackOrText likewise hold an OwnConfig or a NavController, and a Function2 or a String.
    */
   public final Object handlerOrPage;
   public final boolean flag;
   public final Modifier modifier;
   public final int changed;
   public final int defaults;
   public final Object callbackOrText;
   public final Object subject;

   /**
    * Sets variant 1, so invoke treats subject as a NavController, handlerOrPage as a RatedPage and
    * callbackOrText as a String.
    */
   public OwnConfigOrRatedPaywallContent(Modifier modifier, NavController navController, RatedPage page, boolean flag, String text, int changed, int defaults) {
      this.variant = 1;
      this.modifier = modifier;
      this.subject = navController;
      this.handlerOrPage = page;
      this.flag = flag;
      this.callbackOrText = text;
      this.changed = changed;
      this.defaults = defaults;
   }

   public OwnConfigOrRatedPaywallContent(OwnConfig config, boolean flag, Modifier modifier, Function1 handler, Function2 callback, int changed, int defaults) {
      this.variant = 0;
      this.subject = config;
      this.flag = flag;
      this.modifier = modifier;
      this.handlerOrPage = handler;
      this.callbackOrText = callback;
      this.changed = changed;
      this.defaults = defaults;
   }

   public final Object invoke(Object obj, Object obj2) {
      int i = this.variant;
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // Variant is fixed by the constructor that filled the slots, so each cast matches; a slot
      // holding the other variant's type would fail with ClassCastException.
      switch(i) {
         case 0:
            OwnConfigRowKt.OwnConfigRow((OwnConfig)this.subject, this.flag, this.modifier, (Function1)this.handlerOrPage, (Function2)this.callbackOrText, (Composer)obj, flags, this.defaults);
            break;
         default:
            RatedPaywallScreenKt.RatedPayWallScreen(this.modifier, (NavController)this.subject, (RatedPage)this.handlerOrPage, this.flag, (String)this.callbackOrText, (Composer)obj, flags, this.defaults);
      }

      return Unit.INSTANCE;
   }
}
