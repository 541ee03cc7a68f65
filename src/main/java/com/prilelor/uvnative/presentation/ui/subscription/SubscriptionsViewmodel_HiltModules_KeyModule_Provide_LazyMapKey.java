/*
 * Stores the view model's class name as the key of KeyModule's lazy map entry; it names the same
 * class as the BindsModule key.
 */
package com.prilelor.uvnative.presentation.ui.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SubscriptionsViewmodel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.prilelor.uvnative.presentation.ui.subscription.SubscriptionsViewmodel";
}
