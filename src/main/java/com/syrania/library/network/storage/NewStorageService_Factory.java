package com.syrania.library.network.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewStorageService_Factory implements Factory<NewStorageService> {
  @Override
  public final NewStorageService get() {
    throw null;
  }
}
