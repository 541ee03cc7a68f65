/*
 * Builds NotificationRepository from a NotificationRemoteDataSource and a NewStorageService.
 * create captures both providers, get resolves them on each call and hands them to newInstance,
 * and newInstance calls the constructor directly. The Singleton scope recorded in the metadata is
 * not enforced here: get makes a new repository every time, so reuse of a single instance has to
 * come from whatever holds this factory.
 */
package com.prilelor.uvnative.data.repository.action;

import com.prilelor.uvnative.data.datasource.action.NotificationRemoteDataSource;
import com.syrania.library.network.storage.NewStorageService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies NotificationRepository.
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
public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider<NotificationRemoteDataSource> remoteDataSourceProvider;

  private final Provider<NewStorageService> storageServiceProvider;

  public NotificationRepository_Factory(
      Provider<NotificationRemoteDataSource> remoteDataSourceProvider,
      Provider<NewStorageService> storageServiceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public NotificationRepository get() {
    // The remote source is requested first and storage second, and both go to newInstance in the
    // constructor's parameter order.
    return newInstance(remoteDataSourceProvider.get(), storageServiceProvider.get());
  }

  public static NotificationRepository_Factory create(
      Provider<NotificationRemoteDataSource> remoteDataSourceProvider,
      Provider<NewStorageService> storageServiceProvider) {
    return new NotificationRepository_Factory(remoteDataSourceProvider, storageServiceProvider);
  }

  public static NotificationRepository newInstance(NotificationRemoteDataSource remoteDataSource,
      NewStorageService storageService) {
    return new NotificationRepository(remoteDataSource, storageService);
  }
}
