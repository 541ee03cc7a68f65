/*
 * Fills the three injected fields of NebulaFirebaseMessagingService (the notification manager,
 * storage and notification repository) from providers given at construction. create is the
 * factory. injectMembers asks each provider for a value and hands it to one static setter per
 * field.
 */
package com.prilelor.uvnative.services.notification.push.fcm;

import com.prilelor.uvnative.data.repository.action.NotificationRepository;
import com.prilelor.uvnative.services.notification.NotificationManager;
import com.syrania.library.network.storage.NewStorageService;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NebulaFirebaseMessagingService_MembersInjector implements MembersInjector<NebulaFirebaseMessagingService> {
  /**
   * Providers are kept, not values: nothing is resolved until injectMembers runs, and each run
   * calls get() again.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<NewStorageService> storageProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public NebulaFirebaseMessagingService_MembersInjector(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NewStorageService> storageProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.storageProvider = storageProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  /**
   * Static factory that takes the same providers in the same order as the constructor.
   */
  public static MembersInjector<NebulaFirebaseMessagingService> create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NewStorageService> storageProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NebulaFirebaseMessagingService_MembersInjector(notificationManagerProvider, storageProvider, notificationRepositoryProvider);
  }

  @Override
  public void injectMembers(NebulaFirebaseMessagingService instance) {
    // Fields are set in this order. A provider that throws leaves the fields after it unset.
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectStorage(instance, storageProvider.get());
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
  }

  /**
   * Each setter writes the field directly, so the field must not be private. The annotation string
   * names the field it fills.
   */
  @InjectedFieldSignature("com.prilelor.uvnative.services.notification.push.fcm.NebulaFirebaseMessagingService.notificationManager")
  public static void injectNotificationManager(NebulaFirebaseMessagingService instance,
      NotificationManager notificationManager) {
    // Overwrites any earlier value, so a second injectMembers call replaces all three references.
    instance.notificationManager = notificationManager;
  }

  @InjectedFieldSignature("com.prilelor.uvnative.services.notification.push.fcm.NebulaFirebaseMessagingService.storage")
  public static void injectStorage(NebulaFirebaseMessagingService instance,
      NewStorageService storage) {
    instance.storage = storage;
  }

  @InjectedFieldSignature("com.prilelor.uvnative.services.notification.push.fcm.NebulaFirebaseMessagingService.notificationRepository")
  public static void injectNotificationRepository(NebulaFirebaseMessagingService instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }
}
