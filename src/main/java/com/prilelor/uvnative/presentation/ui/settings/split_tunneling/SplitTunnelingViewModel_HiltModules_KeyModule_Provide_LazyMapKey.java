/*
 * Holds the view model's fully qualified class name as the lazy class key string for the key-set
 * provider's map entry.
 */
package com.prilelor.uvnative.presentation.ui.settings.split_tunneling;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SplitTunnelingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingViewModel";
}
