package com.syrania.library.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TokenInterceptor_Factory implements Factory<TokenInterceptor> {
  @Override
  public final TokenInterceptor get() {
    throw null;
  }
}
