/*
 * Builds AckPurchaseScheduler from a Context for Dagger. create keeps the context provider, get
 * resolves it on each call and hands it to newInstance, and newInstance builds the scheduler
 * directly.
 */
package com.prilelor.uvnative.data.repository.inAppBilling;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies AckPurchaseScheduler.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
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
public final class AckPurchaseScheduler_Factory implements Factory<AckPurchaseScheduler> {
  // The qualifier metadata marks this as the Hilt application context rather than an activity
  // context. get does not cache, so reuse under the recorded Singleton scope depends on whatever
  // holds this factory.
  private final Provider<Context> contextProvider;

  public AckPurchaseScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AckPurchaseScheduler get() {
    return newInstance(contextProvider.get());
  }

  public static AckPurchaseScheduler_Factory create(Provider<Context> contextProvider) {
    return new AckPurchaseScheduler_Factory(contextProvider);
  }

  public static AckPurchaseScheduler newInstance(Context context) {
    return new AckPurchaseScheduler(context);
  }
}
