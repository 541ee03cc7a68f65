package com.prilelor.uvnative.data.datasource.action;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies DeviceRemoteDataSource. The scope and qualifier metadata are empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceRemoteDataSource_Factory implements Factory<DeviceRemoteDataSource> {
  @Override
  public DeviceRemoteDataSource get() {
    throw null;
  }
}
