package com.syrania.library.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseUrlInterceptor_Factory implements Factory<BaseUrlInterceptor> {
  @Override
  public final BaseUrlInterceptor get() {
    throw null;
  }
}
