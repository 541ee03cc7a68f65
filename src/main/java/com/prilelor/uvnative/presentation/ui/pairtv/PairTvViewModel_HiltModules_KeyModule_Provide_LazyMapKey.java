/*
 * Holds the fully qualified name of PairTvViewModel as a string, the lazy class key for
 * KeyModule's map binding.
 */
package com.prilelor.uvnative.presentation.ui.pairtv;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PairTvViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.prilelor.uvnative.presentation.ui.pairtv.PairTvViewModel";
}
