package com.oblenor.library.network.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RefreshTokenRepository_Factory implements Factory<RefreshTokenRepository> {
  @Override
  public final RefreshTokenRepository get() {
    throw null;
  }
}
