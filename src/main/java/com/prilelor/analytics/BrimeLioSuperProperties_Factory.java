/*
 * Provides BrimeLioSuperProperties, whose binding the scope metadata marks as singleton, through
 * one shared factory object.
 */
package com.prilelor.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds no state: each get() call builds a new BrimeLioSuperProperties with no arguments.
 */
@ScopeMetadata("javax.inject.Singleton")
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
public final class BrimeLioSuperProperties_Factory implements Factory<BrimeLioSuperProperties> {
  @Override
  public BrimeLioSuperProperties get() {
    // No caching happens here despite the singleton scope; keeping a single instance is the job of
    // the component that wraps this factory.
    return newInstance();
  }

  // Returns the same shared factory on every call rather than allocating, which works because the
  // factory has no fields.
  public static BrimeLioSuperProperties_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrimeLioSuperProperties newInstance() {
    return new BrimeLioSuperProperties();
  }

  // The holder class is loaded, and INSTANCE built, only on the first create() call, relying on
  // the JVM's class-initialization lock for one-time creation.
  private static final class InstanceHolder {
    static final BrimeLioSuperProperties_Factory INSTANCE = new BrimeLioSuperProperties_Factory();
  }
}
