/*
 * Supplies DomainFallbackRepository, which needs no dependencies, so every caller of create gets
 * the same factory object.
 */
package com.prilelor.uvnative.data.repository.changedomain;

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
public final class DomainFallbackRepository_Factory implements Factory<DomainFallbackRepository> {
  @Override
  public DomainFallbackRepository get() {
    return newInstance();
  }

  public static DomainFallbackRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainFallbackRepository newInstance() {
    return new DomainFallbackRepository();
  }

  // The JVM initializes this class once, on the first read of INSTANCE, so every create call
  // returns the same factory without locking; get still makes a new repository each time.
  private static final class InstanceHolder {
    static final DomainFallbackRepository_Factory INSTANCE = new DomainFallbackRepository_Factory();
  }
}
