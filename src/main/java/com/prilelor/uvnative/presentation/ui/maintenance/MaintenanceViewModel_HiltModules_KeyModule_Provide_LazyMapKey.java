/*
 * Holds, as a string, the class name that keys the KeyModule set entry, marked so shrinking tools
 * rewrite it along with the class.
 */
package com.prilelor.uvnative.presentation.ui.maintenance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class MaintenanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.prilelor.uvnative.presentation.ui.maintenance.MaintenanceViewModel";
}
