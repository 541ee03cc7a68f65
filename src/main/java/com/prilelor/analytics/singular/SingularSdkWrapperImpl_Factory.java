/*
 * Provides SingularSdkWrapperImpl, which SingularAnalyticsHelper_Factory and
 * SingularTrackerImpl_Factory take as a dependency, through a stateless shared factory.
 */
package com.prilelor.analytics.singular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SingularSdkWrapperImpl_Factory implements Factory<SingularSdkWrapperImpl> {
  @Override
  public SingularSdkWrapperImpl get() {
    // Each get() builds a new wrapper; this factory never shares one instance between callers.
    return newInstance();
  }

  public static SingularSdkWrapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SingularSdkWrapperImpl newInstance() {
    return new SingularSdkWrapperImpl();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when the holder class is first loaded.
     */
    static final SingularSdkWrapperImpl_Factory INSTANCE = new SingularSdkWrapperImpl_Factory();
  }
}
