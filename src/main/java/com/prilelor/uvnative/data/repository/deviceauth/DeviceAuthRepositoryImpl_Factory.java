package com.prilelor.uvnative.data.repository.deviceauth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies DeviceAuthRepositoryImpl. The scope and qualifier metadata are
 * empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceAuthRepositoryImpl_Factory implements Factory<DeviceAuthRepositoryImpl> {
  @Override
  public DeviceAuthRepositoryImpl get() {
    throw null;
  }
}
