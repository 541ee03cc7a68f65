/*
 * Holds every argument of one location row and, on invoke, re-renders that row through
 * LocationItemKt.LocationRow with the supplied Composer. The captured values never change after
 * construction, so each re-render shows the row as it was when this object was built. Flags come
 * from the constant 1, and the final argument is 0.
 */
package com.prilelor.uvnative.presentation.ui.home.locations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.prilelor.uvnative.data.entity.server.Quality;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocationItemContent implements Function2 {
   public final String $address;
   public final boolean $active;
   public final boolean $enabled;
   public final Quality $quality;
   public final boolean $highlighted;
   public final Modifier $modifier;
   public final Function1 $onClick;
   public final String $name;
   public final String $flag;
   public final boolean $selected;

   public LocationItemContent(String name, String address, String flag, boolean selected, boolean active, boolean enabled, Quality quality, boolean highlighted, Modifier modifier, Function1 onClick, int changed) {
      this.$name = name;
      this.$address = address;
      this.$flag = flag;
      this.$selected = selected;
      this.$active = active;
      this.$enabled = enabled;
      this.$quality = quality;
      this.$highlighted = highlighted;
      this.$modifier = modifier;
      this.$onClick = onClick;
   }

   public final Object invoke(Object obj, Object obj2) {
      // The second invoke argument is not read; only the Composer from the first argument is
      // passed on.
      LocationItemKt.LocationRow(this.$name, this.$address, this.$flag, this.$selected, this.$active, this.$enabled, this.$quality, this.$highlighted, this.$modifier, (Function1)this.$onClick, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(1), 0);
      return Unit.INSTANCE;
   }
}
