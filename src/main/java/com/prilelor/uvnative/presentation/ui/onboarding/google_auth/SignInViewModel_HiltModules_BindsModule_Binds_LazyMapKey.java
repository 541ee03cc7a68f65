/*
 * Holds the fully qualified name of SignInViewModel as a string, used as the lazy class key of
 * BindsModule's map binding.
 */
package com.prilelor.uvnative.presentation.ui.onboarding.google_auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.prilelor.uvnative.presentation.ui.onboarding.google_auth.SignInViewModel";
}
