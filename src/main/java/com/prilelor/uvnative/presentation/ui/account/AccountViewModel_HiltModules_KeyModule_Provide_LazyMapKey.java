/*
 * Holds AccountViewModel's fully qualified name as a string, the lazy class key for the KeyModule
 * key-set entry.
 */
package com.prilelor.uvnative.presentation.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.prilelor.uvnative.presentation.ui.account.AccountViewModel";
}
