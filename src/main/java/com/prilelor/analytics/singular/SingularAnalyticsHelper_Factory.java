package com.prilelor.analytics.singular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory binding SingularAnalyticsHelper into the component graph.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingularAnalyticsHelper_Factory implements Factory<SingularAnalyticsHelper> {
  @Override
  public SingularAnalyticsHelper get() {
    throw null;
  }
}
