package com.prilelor.uvnative.data.repository.changedomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies DomainFallbackRepository. The scope and qualifier metadata are
 * empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainFallbackRepository_Factory implements Factory<DomainFallbackRepository> {
  @Override
  public DomainFallbackRepository get() {
    throw null;
  }
}
