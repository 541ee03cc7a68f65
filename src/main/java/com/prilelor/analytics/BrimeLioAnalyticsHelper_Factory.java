package com.prilelor.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory binding BrimeLioAnalyticsHelper into the component graph.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrimeLioAnalyticsHelper_Factory implements Factory<BrimeLioAnalyticsHelper> {
  @Override
  public BrimeLioAnalyticsHelper get() {
    throw null;
  }
}
