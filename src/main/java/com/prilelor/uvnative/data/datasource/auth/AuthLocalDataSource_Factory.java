package com.prilelor.uvnative.data.datasource.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for AuthLocalDataSource. The scope and qualifier metadata are empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthLocalDataSource_Factory implements Factory<AuthLocalDataSource> {
  @Override
  public AuthLocalDataSource get() {
    throw null;
  }
}
