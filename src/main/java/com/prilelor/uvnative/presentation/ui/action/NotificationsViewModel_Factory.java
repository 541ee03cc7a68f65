/*
 * Creates NotificationsViewModel instances from a single push-manager provider, either through get
 * or directly through newInstance.
 */
package com.prilelor.uvnative.presentation.ui.action;

import com.prilelor.uvnative.services.notification.push.onesignal.OneSignalPushManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered for NotificationsViewModel; get builds one from the push manager.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  /**
   * Kept as a Provider, so the push manager is resolved on each get call rather than when the
   * factory is built.
   */
  private final Provider<OneSignalPushManager> oneSignalPushManagerProvider;

  public NotificationsViewModel_Factory(Provider<OneSignalPushManager> oneSignalPushManagerProvider) {
    this.oneSignalPushManagerProvider = oneSignalPushManagerProvider;
  }

  @Override
  public NotificationsViewModel get() {
    return newInstance(oneSignalPushManagerProvider.get());
  }

  /**
   * Wraps the provider without resolving it.
   */
  public static NotificationsViewModel_Factory create(Provider<OneSignalPushManager> oneSignalPushManagerProvider) {
    return new NotificationsViewModel_Factory(oneSignalPushManagerProvider);
  }

  /**
   * Skips the provider and passes the given manager straight to the NotificationsViewModel
   * constructor.
   */
  public static NotificationsViewModel newInstance(OneSignalPushManager oneSignalPushManager) {
    return new NotificationsViewModel(oneSignalPushManager);
  }
}
