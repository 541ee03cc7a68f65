package com.prilelor.uvnative.data.repository.inAppBilling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for IapOrderStore. The scope and qualifier metadata are empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IapOrderStore_Factory implements Factory<IapOrderStore> {
  @Override
  public IapOrderStore get() {
    throw null;
  }
}
