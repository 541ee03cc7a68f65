/*
 * Builds OneSignalPushManager objects for Dagger from a NewStorageService and a PushSyncScheduler.
 * get resolves both providers and forwards them to newInstance, which calls the constructor.
 * Nothing is cached here, so each get yields a new manager even though the annotation records a
 * Singleton scope.
 */
package com.prilelor.uvnative.services.notification.push.onesignal;

import com.syrania.library.network.storage.NewStorageService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    
    
    "rawtypes"
})
public final class OneSignalPushManager_Factory implements Factory<OneSignalPushManager> {
  private final Provider<NewStorageService> storageServiceProvider;

  private final Provider<PushSyncScheduler> pushSyncSchedulerProvider;

  public OneSignalPushManager_Factory(Provider<NewStorageService> storageServiceProvider,
      Provider<PushSyncScheduler> pushSyncSchedulerProvider) {
    this.storageServiceProvider = storageServiceProvider;
    this.pushSyncSchedulerProvider = pushSyncSchedulerProvider;
  }

  @Override
  public OneSignalPushManager get() {
    // Storage is resolved before the scheduler, matching the constructor parameter order.
    return newInstance(storageServiceProvider.get(), pushSyncSchedulerProvider.get());
  }

  // create wraps the providers without resolving them.
  public static OneSignalPushManager_Factory create(
      Provider<NewStorageService> storageServiceProvider,
      Provider<PushSyncScheduler> pushSyncSchedulerProvider) {
    return new OneSignalPushManager_Factory(storageServiceProvider, pushSyncSchedulerProvider);
  }

  // Direct construction for callers that already hold both dependencies.
  public static OneSignalPushManager newInstance(NewStorageService storageService,
      PushSyncScheduler pushSyncScheduler) {
    return new OneSignalPushManager(storageService, pushSyncScheduler);
  }
}
