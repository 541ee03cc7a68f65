/*
 * Holds, as a string, the class name that keys the BindsModule map entry, marked so shrinking
 * tools rewrite it along with the class.
 */
package com.prilelor.uvnative.presentation.ui.myconfigs;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class MyConfigsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.prilelor.uvnative.presentation.ui.myconfigs.MyConfigsViewModel";
}
