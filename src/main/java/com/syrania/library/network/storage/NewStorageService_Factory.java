/*
 * Dagger factory that builds NewStorageService from a Context; the QualifierMetadata ties that
 * Context to the Hilt ApplicationContext binding. create keeps the provider, and get passes the
 * provider's value to newInstance, the constructor call.
 */
package com.syrania.library.network.storage;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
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
public final class NewStorageService_Factory implements Factory<NewStorageService> {
  private final Provider<Context> contextProvider;

  public NewStorageService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewStorageService get() {
    // Because this factory keeps no instance, each call fetches the context and constructs a new
    // NewStorageService.
    return newInstance(contextProvider.get());
  }

  public static NewStorageService_Factory create(Provider<Context> contextProvider) {
    return new NewStorageService_Factory(contextProvider);
  }

  public static NewStorageService newInstance(Context context) {
    return new NewStorageService(context);
  }
}
