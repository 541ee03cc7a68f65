package com.prilelor.uvnative.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for AdManagerImpl. The scope and qualifier metadata are empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdManagerImpl_Factory implements Factory<AdManagerImpl> {
  @Override
  public AdManagerImpl get() {
    throw null;
  }
}
