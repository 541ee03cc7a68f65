/*
 * Builds IapOrderStore around a NewStorageService. create stores the storage provider, and get
 * resolves a storage service on each call and forwards it to newInstance. newInstance builds the
 * store directly from a storage service the caller already has.
 */
package com.prilelor.uvnative.data.repository.inAppBilling;

import com.syrania.library.network.storage.NewStorageService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for IapOrderStore.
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
public final class IapOrderStore_Factory implements Factory<IapOrderStore> {
  private final Provider<NewStorageService> storageProvider;

  public IapOrderStore_Factory(Provider<NewStorageService> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public IapOrderStore get() {
    // No store is cached here: despite the Singleton scope in the metadata, each get call returns
    // a new IapOrderStore.
    return newInstance(storageProvider.get());
  }

  public static IapOrderStore_Factory create(Provider<NewStorageService> storageProvider) {
    return new IapOrderStore_Factory(storageProvider);
  }

  public static IapOrderStore newInstance(NewStorageService storage) {
    return new IapOrderStore(storage);
  }
}
