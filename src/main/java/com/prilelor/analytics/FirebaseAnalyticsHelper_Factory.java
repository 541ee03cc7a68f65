package com.prilelor.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory binding FirebaseAnalyticsHelper into the component graph.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebaseAnalyticsHelper_Factory implements Factory<FirebaseAnalyticsHelper> {
  @Override
  public FirebaseAnalyticsHelper get() {
    throw null;
  }
}
