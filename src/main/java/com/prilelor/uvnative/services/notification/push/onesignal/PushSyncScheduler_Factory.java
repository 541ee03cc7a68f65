/*
 * Builds PushSyncScheduler for the dependency graph. The factory holds only a
 * NotificationRepository provider. Each get call asks that provider for a repository and hands it
 * to newInstance, so every call returns a new scheduler.
 */
package com.prilelor.uvnative.services.notification.push.onesignal;

import com.prilelor.uvnative.data.repository.action.NotificationRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the graph obtains PushSyncScheduler.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushSyncScheduler_Factory implements Factory<PushSyncScheduler> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public PushSyncScheduler_Factory(Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public PushSyncScheduler get() {
    // The repository is fetched at each get rather than when the factory is made, so whatever the
    // provider returns at that moment is used.
    return newInstance(notificationRepositoryProvider.get());
  }

  public static PushSyncScheduler_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new PushSyncScheduler_Factory(notificationRepositoryProvider);
  }

  // Builds a scheduler straight from a repository that is already at hand, without going through a
  // provider.
  public static PushSyncScheduler newInstance(NotificationRepository notificationRepository) {
    return new PushSyncScheduler(notificationRepository);
  }
}
