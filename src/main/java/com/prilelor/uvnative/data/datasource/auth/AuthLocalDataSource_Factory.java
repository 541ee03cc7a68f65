/*
 * Supplies AuthLocalDataSource to Dagger, built on a NewStorageService. create stores the storage
 * provider, and get pulls a storage service from it on each call and forwards it to newInstance.
 * newInstance runs the constructor with a storage service the caller already has.
 */
package com.prilelor.uvnative.data.datasource.auth;

import com.syrania.library.network.storage.NewStorageService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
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
public final class AuthLocalDataSource_Factory implements Factory<AuthLocalDataSource> {
  // This provider is not resolved until get is called, so building the factory never touches
  // storage.
  private final Provider<NewStorageService> storageProvider;

  public AuthLocalDataSource_Factory(Provider<NewStorageService> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public AuthLocalDataSource get() {
    return newInstance(storageProvider.get());
  }

  public static AuthLocalDataSource_Factory create(Provider<NewStorageService> storageProvider) {
    return new AuthLocalDataSource_Factory(storageProvider);
  }

  public static AuthLocalDataSource newInstance(NewStorageService storage) {
    return new AuthLocalDataSource(storage);
  }
}
