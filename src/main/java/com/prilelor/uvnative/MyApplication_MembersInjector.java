package com.prilelor.uvnative;

import com.prilelor.analytics.BrimeLioSuperProperties;
import com.prilelor.uvnative.data.repository.splash.upgrade.AppUpgradeTaskRunner;
import com.prilelor.uvnative.services.notification.push.onesignal.OneSignalPushManager;
import com.syrania.library.network.storage.NewStorageService;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Sets the four @Inject fields of MyApplication.
 */
@QualifierMetadata
@DaggerGenerated
public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<NewStorageService> storageProvider;

  private final Provider<BrimeLioSuperProperties> brimeLioSuperPropertiesProvider;

  private final Provider<AppUpgradeTaskRunner> upgradeTaskRunnerProvider;

  private final Provider<OneSignalPushManager> oneSignalPushManagerProvider;

  public MyApplication_MembersInjector(Provider<NewStorageService> storageProvider,
      Provider<BrimeLioSuperProperties> brimeLioSuperPropertiesProvider,
      Provider<AppUpgradeTaskRunner> upgradeTaskRunnerProvider,
      Provider<OneSignalPushManager> oneSignalPushManagerProvider) {
    this.storageProvider = storageProvider;
    this.brimeLioSuperPropertiesProvider = brimeLioSuperPropertiesProvider;
    this.upgradeTaskRunnerProvider = upgradeTaskRunnerProvider;
    this.oneSignalPushManagerProvider = oneSignalPushManagerProvider;
  }

  public static MembersInjector<MyApplication> create(Provider<NewStorageService> storageProvider,
      Provider<BrimeLioSuperProperties> brimeLioSuperPropertiesProvider,
      Provider<AppUpgradeTaskRunner> upgradeTaskRunnerProvider,
      Provider<OneSignalPushManager> oneSignalPushManagerProvider) {
    return new MyApplication_MembersInjector(storageProvider, brimeLioSuperPropertiesProvider, upgradeTaskRunnerProvider, oneSignalPushManagerProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    injectStorage(instance, storageProvider.get());
    injectBrimeLioSuperProperties(instance, brimeLioSuperPropertiesProvider.get());
    injectUpgradeTaskRunner(instance, upgradeTaskRunnerProvider.get());
    injectOneSignalPushManager(instance, oneSignalPushManagerProvider.get());
  }

  @InjectedFieldSignature("com.prilelor.uvnative.MyApplication.storage")
  public static void injectStorage(MyApplication instance, NewStorageService storage) {
    instance.storage = storage;
  }

  @InjectedFieldSignature("com.prilelor.uvnative.MyApplication.brimeLioSuperProperties")
  public static void injectBrimeLioSuperProperties(MyApplication instance,
      BrimeLioSuperProperties brimeLioSuperProperties) {
    instance.brimeLioSuperProperties = brimeLioSuperProperties;
  }

  @InjectedFieldSignature("com.prilelor.uvnative.MyApplication.upgradeTaskRunner")
  public static void injectUpgradeTaskRunner(MyApplication instance,
      AppUpgradeTaskRunner upgradeTaskRunner) {
    instance.upgradeTaskRunner = upgradeTaskRunner;
  }

  @InjectedFieldSignature("com.prilelor.uvnative.MyApplication.oneSignalPushManager")
  public static void injectOneSignalPushManager(MyApplication instance,
      OneSignalPushManager oneSignalPushManager) {
    instance.oneSignalPushManager = oneSignalPushManager;
  }
}
