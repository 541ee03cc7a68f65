/*
 * Builds SingularSdidRepository from a DeviceRemoteDataSource and a SingularTracker. create
 * captures both providers, get resolves each one per call and passes them to newInstance, and
 * newInstance runs the constructor directly for callers that already hold both objects. The
 * metadata records Singleton scope, but get itself keeps no instance, so every call returns a new
 * repository.
 */
package com.prilelor.uvnative.data.repository.action;

import com.prilelor.analytics.singular.SingularTracker;
import com.prilelor.uvnative.data.datasource.action.DeviceRemoteDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies SingularSdidRepository.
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
public final class SingularSdidRepository_Factory implements Factory<SingularSdidRepository> {
  private final Provider<DeviceRemoteDataSource> deviceRemoteDataSourceProvider;

  // Like the data source provider, this is only resolved inside get, so no tracker is obtained
  // until a repository is requested.
  private final Provider<SingularTracker> singularTrackerProvider;

  public SingularSdidRepository_Factory(
      Provider<DeviceRemoteDataSource> deviceRemoteDataSourceProvider,
      Provider<SingularTracker> singularTrackerProvider) {
    this.deviceRemoteDataSourceProvider = deviceRemoteDataSourceProvider;
    this.singularTrackerProvider = singularTrackerProvider;
  }

  @Override
  public SingularSdidRepository get() {
    // The data source comes first and the tracker second, matching the constructor's parameter
    // order.
    return newInstance(deviceRemoteDataSourceProvider.get(), singularTrackerProvider.get());
  }

  public static SingularSdidRepository_Factory create(
      Provider<DeviceRemoteDataSource> deviceRemoteDataSourceProvider,
      Provider<SingularTracker> singularTrackerProvider) {
    return new SingularSdidRepository_Factory(deviceRemoteDataSourceProvider, singularTrackerProvider);
  }

  public static SingularSdidRepository newInstance(DeviceRemoteDataSource deviceRemoteDataSource,
      SingularTracker singularTracker) {
    return new SingularSdidRepository(deviceRemoteDataSource, singularTracker);
  }
}
