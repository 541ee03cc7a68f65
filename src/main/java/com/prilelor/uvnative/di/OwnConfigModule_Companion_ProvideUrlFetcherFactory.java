/*
 * Provides UrlFetcher from the module's companion object, so no module instance is needed and the
 * factory has no fields. It is unscoped: every get calls provideUrlFetcher again and returns
 * whatever that yields.
 */
package com.prilelor.uvnative.di;

import com.prilelor.uvnative.domain.manager.UrlFetcher;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class OwnConfigModule_Companion_ProvideUrlFetcherFactory implements Factory<UrlFetcher> {
  @Override
  public UrlFetcher get() {
    return provideUrlFetcher();
  }

  public static OwnConfigModule_Companion_ProvideUrlFetcherFactory create() {
    // Returns the one shared factory held in InstanceHolder, which the JVM initialises on first
    // access to that class, that is, on the first call to create.
    return InstanceHolder.INSTANCE;
  }

  public static UrlFetcher provideUrlFetcher() {
    return Preconditions.checkNotNullFromProvides(OwnConfigModule.Companion.provideUrlFetcher());
  }

  // The holder class defers creating the single factory until first use, and JVM
  // class-initialisation locking ensures only one is made.
  private static final class InstanceHolder {
    static final OwnConfigModule_Companion_ProvideUrlFetcherFactory INSTANCE = new OwnConfigModule_Companion_ProvideUrlFetcherFactory();
  }
}
