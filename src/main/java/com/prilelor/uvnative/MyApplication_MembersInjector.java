/*
 * Fills MyApplication's fields from seven providers, which the constructor stores and
 * injectMembers reads. Five fields get an object straight from their provider, while
 * singularSdidRepository and profileRepository get a Lazy wrapper, so neither repository is built
 * during injection. Each field also has a static setter that assigns it directly and names the
 * field in InjectedFieldSignature.
 */
package com.prilelor.uvnative;

import com.prilelor.analytics.BrimeLioSuperProperties;
import com.prilelor.analytics.singular.SingularTracker;
import com.prilelor.uvnative.data.repository.action.SingularSdidRepository;
import com.prilelor.uvnative.data.repository.profile.ProfileRepository;
import com.prilelor.uvnative.data.repository.splash.upgrade.AppUpgradeTaskRunner;
import com.prilelor.uvnative.services.notification.push.onesignal.OneSignalPushManager;
import com.syrania.library.network.storage.NewStorageService;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Sets the seven @Inject fields of MyApplication.
 */
@QualifierMetadata
@DaggerGenerated
public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  /**
   * Providers are held, not called, until injectMembers runs; building this injector creates none
   * of the dependencies.
   */
  private final Provider<NewStorageService> storageProvider;

  private final Provider<BrimeLioSuperProperties> brimeLioSuperPropertiesProvider;

  private final Provider<AppUpgradeTaskRunner> upgradeTaskRunnerProvider;

  private final Provider<OneSignalPushManager> oneSignalPushManagerProvider;

  private final Provider<SingularTracker> singularTrackerProvider;

  /**
   * injectMembers never calls this provider; it only wraps it in a Lazy.
   */
  private final Provider<SingularSdidRepository> singularSdidRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public MyApplication_MembersInjector(Provider<NewStorageService> storageProvider,
      Provider<BrimeLioSuperProperties> brimeLioSuperPropertiesProvider,
      Provider<AppUpgradeTaskRunner> upgradeTaskRunnerProvider,
      Provider<OneSignalPushManager> oneSignalPushManagerProvider,
      Provider<SingularTracker> singularTrackerProvider,
      Provider<SingularSdidRepository> singularSdidRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.brimeLioSuperPropertiesProvider = brimeLioSuperPropertiesProvider;
    this.upgradeTaskRunnerProvider = upgradeTaskRunnerProvider;
    this.oneSignalPushManagerProvider = oneSignalPushManagerProvider;
    this.singularTrackerProvider = singularTrackerProvider;
    this.singularSdidRepositoryProvider = singularSdidRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<MyApplication> create(Provider<NewStorageService> storageProvider,
      Provider<BrimeLioSuperProperties> brimeLioSuperPropertiesProvider,
      Provider<AppUpgradeTaskRunner> upgradeTaskRunnerProvider,
      Provider<OneSignalPushManager> oneSignalPushManagerProvider,
      Provider<SingularTracker> singularTrackerProvider,
      Provider<SingularSdidRepository> singularSdidRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new MyApplication_MembersInjector(storageProvider, brimeLioSuperPropertiesProvider, upgradeTaskRunnerProvider, oneSignalPushManagerProvider, singularTrackerProvider, singularSdidRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Assigns the fields in declaration order; a provider that throws stops injection and leaves
   * every later field unset.
   */
  @Override
  public void injectMembers(MyApplication instance) {
    injectStorage(instance, storageProvider.get());
    injectBrimeLioSuperProperties(instance, brimeLioSuperPropertiesProvider.get());
    injectUpgradeTaskRunner(instance, upgradeTaskRunnerProvider.get());
    injectOneSignalPushManager(instance, oneSignalPushManagerProvider.get());
    injectSingularTracker(instance, singularTrackerProvider.get());
    // DoubleCheck.lazy defers the provider call to the first Lazy.get() and caches that result, so
    // later get() calls return the same repository even when the binding is unscoped.
    injectSingularSdidRepository(instance, DoubleCheck.lazy(singularSdidRepositoryProvider));
    // Same deferral for the profile repository: nothing is built until MyApplication calls get().
    injectProfileRepository(instance, DoubleCheck.lazy(profileRepositoryProvider));
  }

  /**
   * The direct assignment needs the field to be non-private and reachable from this package.
   */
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

  @InjectedFieldSignature("com.prilelor.uvnative.MyApplication.singularTracker")
  public static void injectSingularTracker(MyApplication instance, SingularTracker singularTracker) {
    instance.singularTracker = singularTracker;
  }

  /**
   * Stores the Lazy itself, not a repository, so MyApplication must call get() on it to get the
   * repository.
   */
  @InjectedFieldSignature("com.prilelor.uvnative.MyApplication.singularSdidRepository")
  public static void injectSingularSdidRepository(MyApplication instance,
      Lazy<SingularSdidRepository> singularSdidRepository) {
    instance.singularSdidRepository = singularSdidRepository;
  }

  @InjectedFieldSignature("com.prilelor.uvnative.MyApplication.profileRepository")
  public static void injectProfileRepository(MyApplication instance,
      Lazy<ProfileRepository> profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
