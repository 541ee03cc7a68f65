/*
 * Holds the view model's fully qualified class name as a string, the key of BindsModule's lazy
 * class-keyed map entry.
 */
package com.prilelor.uvnative.presentation.ui.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SubscriptionDetailViewmodel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.prilelor.uvnative.presentation.ui.subscription.SubscriptionDetailViewmodel";
}
