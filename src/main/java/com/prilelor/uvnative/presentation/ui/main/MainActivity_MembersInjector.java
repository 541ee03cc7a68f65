/*
 * Fills MainActivity's injected fields. injectMembers asks each provider for a value and writes
 * analyticsHelper, then storageService, straight into the activity. The static inject methods each
 * set one field and can be called with values already at hand; the InjectedFieldSignature strings
 * name the target fields.
 */
package com.prilelor.uvnative.presentation.ui.main;

import com.prilelor.analytics.AnalyticsHelper;
import com.syrania.library.network.storage.NewStorageService;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * Providers are asked on every injectMembers call, not at construction.
     */
    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    private final Provider<NewStorageService> storageServiceProvider;

    public MainActivity_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider,
            Provider<NewStorageService> storageServiceProvider) {
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.storageServiceProvider = storageServiceProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<AnalyticsHelper> analyticsHelperProvider,
            Provider<NewStorageService> storageServiceProvider) {
        return new MainActivity_MembersInjector(analyticsHelperProvider, storageServiceProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(MainActivity mainActivity) {
        // If the first provider throws, storageService is left unset.
        injectAnalyticsHelper(mainActivity, analyticsHelperProvider.get());
        injectStorageService(mainActivity, storageServiceProvider.get());
    }

    @InjectedFieldSignature("com.prilelor.uvnative.presentation.ui.main.MainActivity.analyticsHelper")
    public static void injectAnalyticsHelper(MainActivity instance, AnalyticsHelper analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }

    @InjectedFieldSignature("com.prilelor.uvnative.presentation.ui.main.MainActivity.storageService")
    public static void injectStorageService(MainActivity instance, NewStorageService storageService) {
        instance.storageService = storageService;
    }
}
