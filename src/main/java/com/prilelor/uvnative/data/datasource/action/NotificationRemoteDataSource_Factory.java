/*
 * Supplies NotificationRemoteDataSource objects to Dagger, each built around a NebulaApi. The
 * provider handed to create is kept and only queried inside get, so the api is resolved when an
 * instance is requested rather than when the factory is made. newInstance is the plain constructor
 * call that both paths end in.
 */
package com.prilelor.uvnative.data.datasource.action;

import com.prilelor.uvnative.data.remote.NebulaApi;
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
public final class NotificationRemoteDataSource_Factory implements Factory<NotificationRemoteDataSource> {
  private final Provider<NebulaApi> serviceProvider;

  public NotificationRemoteDataSource_Factory(Provider<NebulaApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NotificationRemoteDataSource get() {
    // Returns a new object on each call; nothing is stored between calls.
    return newInstance(serviceProvider.get());
  }

  public static NotificationRemoteDataSource_Factory create(Provider<NebulaApi> serviceProvider) {
    return new NotificationRemoteDataSource_Factory(serviceProvider);
  }

  public static NotificationRemoteDataSource newInstance(NebulaApi service) {
    return new NotificationRemoteDataSource(service);
  }
}
