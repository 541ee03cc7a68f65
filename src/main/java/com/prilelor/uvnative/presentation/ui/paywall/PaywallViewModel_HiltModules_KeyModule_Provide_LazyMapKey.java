/*
 * Stores the PaywallViewModel class name that keys the KeyModule set entry; it must equal the
 * BindsModule key string.
 */
package com.prilelor.uvnative.presentation.ui.paywall;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PaywallViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.prilelor.uvnative.presentation.ui.paywall.PaywallViewModel";
}
