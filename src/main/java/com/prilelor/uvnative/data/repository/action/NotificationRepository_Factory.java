package com.prilelor.uvnative.data.repository.action;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies NotificationRepository. The scope and qualifier metadata are empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  @Override
  public NotificationRepository get() {
    throw null;
  }
}
