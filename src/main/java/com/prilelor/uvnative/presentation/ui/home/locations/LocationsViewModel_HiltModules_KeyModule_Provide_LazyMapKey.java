/*
 * Keeps LocationsViewModel's fully qualified name as the lazy map key for the key-set entry; it
 * must match the binding module's key.
 */
package com.prilelor.uvnative.presentation.ui.home.locations;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LocationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.prilelor.uvnative.presentation.ui.home.locations.LocationsViewModel";
}
