package com.syrania.library.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  @Override
  public final HeaderInterceptor get() {
    throw null;
  }
}
