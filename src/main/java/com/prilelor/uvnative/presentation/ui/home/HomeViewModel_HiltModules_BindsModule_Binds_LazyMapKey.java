/*
 * Holds HomeViewModel's fully qualified class name, the string used as the lazy class key for the
 * view-model map binding.
 */
package com.prilelor.uvnative.presentation.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   public static String lazyClassKeyName = "com.prilelor.uvnative.presentation.ui.home.HomeViewModel";
}
