/*
 * Holds the fully qualified LoginRegisterViewModel class name as a string, the key name used by
 * BindsModule's binds entry through its LazyClassKey.
 */
package com.prilelor.uvnative.presentation.ui.login_register;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LoginRegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterViewModel";
}
