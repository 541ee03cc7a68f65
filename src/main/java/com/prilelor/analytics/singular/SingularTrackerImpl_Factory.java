package com.prilelor.analytics.singular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory binding SingularTrackerImpl into the component graph.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingularTrackerImpl_Factory implements Factory<SingularTrackerImpl> {
  @Override
  public SingularTrackerImpl get() {
    throw null;
  }
}
