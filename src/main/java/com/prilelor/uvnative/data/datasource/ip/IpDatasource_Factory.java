package com.prilelor.uvnative.data.datasource.ip;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for IpDatasource. The scope and qualifier metadata are empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IpDatasource_Factory implements Factory<IpDatasource> {
  @Override
  public IpDatasource get() {
    throw null;
  }
}
