package com.prilelor.uvnative.data.repository.inAppBilling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies InAppBillingRemoteDatasource. The scope and qualifier metadata are
 * empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InAppBillingRemoteDatasource_Factory implements Factory<InAppBillingRemoteDatasource> {
  @Override
  public InAppBillingRemoteDatasource get() {
    throw null;
  }
}
