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
public final class AnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  @Override
  public FirebaseAnalytics get() {
    // Throws a NullPointerException instead of passing a null FirebaseAnalytics to injection sites
    // if the Firebase extension property returns null.
    return Preconditions.checkNotNullFromProvides(AnalyticsKt.getAnalytics(Firebase.INSTANCE));
  }

  public static final class InstanceHolder {
  }
}
