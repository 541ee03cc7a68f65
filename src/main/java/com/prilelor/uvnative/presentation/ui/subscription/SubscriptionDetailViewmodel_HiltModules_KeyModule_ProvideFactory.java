/*
 * Supplies the constant true that KeyModule contributes to Hilt's view model key set. get()
 * returns it boxed for the graph and provide() returns the raw value. The factory holds no state,
 * so create() returns one shared instance every time instead of allocating a new one.
 */
package com.prilelor.uvnative.presentation.ui.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionDetailViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static SubscriptionDetailViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return true;
  }

  // Holds the one instance create() returns.
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class InstanceHolder {
    // The holder initializes on first access, which the JVM makes lazy and thread safe.
    static final SubscriptionDetailViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionDetailViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
