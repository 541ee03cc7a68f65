/*
 * Builds MainViewModel instances from three providers, for the storage service, the context
 * repository and the profile repository. get() resolves them in that order and passes them to
 * newInstance, which calls the constructor. create() is a static alternative to the constructor
 * and adds no caching.
 */
package com.prilelor.uvnative.presentation.ui.main;

import com.prilelor.uvnative.data.repository.profile.ProfileRepository;
import com.prilelor.uvnative.data.repository.splash.ContextRepository;
import com.syrania.library.network.storage.NewStorageService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainViewModel_Factory implements Factory<MainViewModel> {
    /**
     * Providers rather than values, so nothing is resolved until get().
     */
    private final Provider<NewStorageService> storageServiceProvider;

    private final Provider<ContextRepository> contextRepositoryProvider;

    private final Provider<ProfileRepository> profileRepositoryProvider;

    public MainViewModel_Factory(Provider<NewStorageService> storageServiceProvider,
            Provider<ContextRepository> contextRepositoryProvider,
            Provider<ProfileRepository> profileRepositoryProvider) {
        this.storageServiceProvider = storageServiceProvider;
        this.contextRepositoryProvider = contextRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    @Override
    public final MainViewModel get() {
        // Every call returns a new MainViewModel; whether its dependencies are shared depends on
        // each provider's scope.
        return newInstance(storageServiceProvider.get(), contextRepositoryProvider.get(), profileRepositoryProvider.get());
    }

    public static MainViewModel_Factory create(Provider<NewStorageService> storageServiceProvider,
            Provider<ContextRepository> contextRepositoryProvider,
            Provider<ProfileRepository> profileRepositoryProvider) {
        return new MainViewModel_Factory(storageServiceProvider, contextRepositoryProvider, profileRepositoryProvider);
    }

    /**
     * Parameter order matches the MainViewModel constructor, and since all three types differ, a
     * misordered call fails to compile.
     */
    public static MainViewModel newInstance(NewStorageService storageService, ContextRepository contextRepository,
            ProfileRepository profileRepository) {
        return new MainViewModel(storageService, contextRepository, profileRepository);
    }
}
