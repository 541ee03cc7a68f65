/*
 * Captures the full argument set of the locations screen content and replays it into
 * LocationScreenKt.LocationContent whenever it is invoked with a Composer. Unlike the
 * constant-flag wrappers, it keeps the caller's changed value and derives the flags from it, so
 * every forwarded call starts from the same stored value.
 */
package com.prilelor.uvnative.presentation.ui.home.locations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocationScreenContent implements Function2 {
   public final boolean $expanded;
   public final Function1 $onDismiss;
   public final Function1 $onSelect;
   public final String $checked;
   public final List $servers;
   public final String $enabled;
   public final boolean $loading;
   public final String $errorMessage;
   public final Function0 $onRetry;
   public final boolean $showAction;
   public final String $actionText;
   public final Function0 $onAction;
   public final int $$changed;

   public LocationScreenContent(boolean expanded, Function1 onDismiss, Function1 onSelect, String checked, List servers, String enabled, boolean loading, String errorMessage, Function0 onRetry, boolean showAction, String actionText, Function0 onAction, int changed) {
      this.$expanded = expanded;
      this.$onDismiss = onDismiss;
      this.$onSelect = onSelect;
      this.$checked = checked;
      this.$servers = servers;
      this.$enabled = enabled;
      this.$loading = loading;
      this.$errorMessage = errorMessage;
      this.$onRetry = onRetry;
      this.$showAction = showAction;
      this.$actionText = actionText;
      this.$onAction = onAction;
      this.$$changed = changed;
   }

   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer)obj;
      // Bit 1 is forced on before conversion: a stored changed value of 0 becomes 1 and 6 becomes
      // 7, while a value that already has the bit, such as 5, stays 5.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      // Arguments follow LocationContent's parameter order exactly. Swapping the String fields
      // would still compile but would pass the wrong text.
      LocationScreenKt.LocationContent(this.$expanded, this.$onDismiss, this.$onSelect, this.$checked, this.$servers, this.$enabled, this.$loading, this.$errorMessage, this.$onRetry, this.$showAction, this.$actionText, this.$onAction, composer, flags, 0);
      return Unit.INSTANCE;
   }
}
