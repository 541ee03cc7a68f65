/*
 * Supplies the FirebaseAnalytics instance to the dependency graph by asking the Firebase Kotlin
 * extension for it on each get() call, since the binding is unscoped.
 */
package com.prilelor.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.Firebase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  @Override
  public FirebaseAnalytics get() {
    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    // Throws NullPointerException if the extension returns null, so a missing instance fails here
    // instead of later in a helper.
    Preconditions.checkNotNullFromProvides(analytics);
    return analytics;
  }

  public static final class InstanceHolder {
  }
}
