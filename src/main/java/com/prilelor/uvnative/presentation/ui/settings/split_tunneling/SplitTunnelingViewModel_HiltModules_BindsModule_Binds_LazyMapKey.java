/*
 * Holds the view model's fully qualified class name as the string used for the lazy map key of the
 * view model binding.
 */
package com.prilelor.uvnative.presentation.ui.settings.split_tunneling;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SplitTunnelingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingViewModel";
}
