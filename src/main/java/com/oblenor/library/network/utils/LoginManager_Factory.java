package com.oblenor.library.network.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginManager_Factory implements Factory<LoginManager> {
  @Override
  public final LoginManager get() {
    throw null;
  }
}
