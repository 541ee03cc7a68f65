package com.prilelor.uvnative.data.repository.action;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies SingularSdidRepository. The scope and qualifier metadata are empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingularSdidRepository_Factory implements Factory<SingularSdidRepository> {
  @Override
  public SingularSdidRepository get() {
    throw null;
  }
}
