package com.prilelor.uvnative.data.datasource.action;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies NotificationRemoteDataSource. The scope and qualifier metadata are
 * empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationRemoteDataSource_Factory implements Factory<NotificationRemoteDataSource> {
  @Override
  public NotificationRemoteDataSource get() {
    throw null;
  }
}
