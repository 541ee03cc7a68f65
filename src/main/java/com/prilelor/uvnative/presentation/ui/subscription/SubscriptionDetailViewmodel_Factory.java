package com.prilelor.uvnative.presentation.ui.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered for SubscriptionDetailViewmodel; Hilt's ViewModel map obtains
 * instances through get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionDetailViewmodel_Factory implements Factory<SubscriptionDetailViewmodel> {
  @Override
  public SubscriptionDetailViewmodel get() {
    throw null;
  }
}
