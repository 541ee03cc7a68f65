package com.prilelor.uvnative.data.datasource.protocol;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ProtocolDatasource. The scope and qualifier metadata are empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProtocolDatasource_Factory implements Factory<ProtocolDatasource> {
  @Override
  public ProtocolDatasource get() {
    throw null;
  }
}
