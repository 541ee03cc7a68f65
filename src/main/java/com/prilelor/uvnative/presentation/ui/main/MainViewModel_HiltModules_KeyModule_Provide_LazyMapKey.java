/*
 * Holds MainViewModel's fully qualified class name, the key name for KeyModule's LazyClassKey
 * entry.
 */
package com.prilelor.uvnative.presentation.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.prilelor.uvnative.presentation.ui.main.MainViewModel";
}
