package com.syrania.library.network.di;

import com.syrania.library.network.api.AuthServiceAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideApiFactory implements Factory<AuthServiceAPI> {
  @Override
  public final AuthServiceAPI get() {
    throw null;
  }
}
