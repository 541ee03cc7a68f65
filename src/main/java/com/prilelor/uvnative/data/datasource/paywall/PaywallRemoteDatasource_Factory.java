package com.prilelor.uvnative.data.datasource.paywall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies PaywallRemoteDatasource. The scope and qualifier metadata are
 * empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaywallRemoteDatasource_Factory implements Factory<PaywallRemoteDatasource> {
  @Override
  public PaywallRemoteDatasource get() {
    throw null;
  }
}
