package com.syrania.library.network.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public final Gson get() {
    throw null;
  }
}
