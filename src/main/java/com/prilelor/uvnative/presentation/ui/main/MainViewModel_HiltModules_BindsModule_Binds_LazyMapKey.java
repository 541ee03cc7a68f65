/*
 * Holds MainViewModel's fully qualified class name, the key name for BindsModule's LazyClassKey
 * entry.
 */
package com.prilelor.uvnative.presentation.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.prilelor.uvnative.presentation.ui.main.MainViewModel";
}
