package com.oblenor.library.network.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TokenRemoteDatasource_Factory implements Factory<TokenRemoteDatasource> {
  @Override
  public final TokenRemoteDatasource get() {
    throw null;
  }
}
