/*
 * Lets Dagger build ProtocolsViewModel from five providers. get asks each provider for one value
 * and hands the values to newInstance, which calls the constructor, so every get call yields a new
 * view model. Whether the dependencies are shared between view models depends on the providers
 * passed in. create wraps the providers in a factory, and newInstance serves callers that already
 * hold resolved values.
 */
package com.prilelor.uvnative.presentation.ui.settings.protocols;

import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import com.prilelor.analytics.AnalyticsHelper;
import com.prilelor.uvnative.data.datasource.protocol.ProtocolDatasource;
import com.syrania.library.network.storage.NewStorageService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata names Hilt's ApplicationContext qualifier, recording that one of the
 * constructor's dependencies is bound under it.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ProtocolsViewModel_Factory implements Factory<ProtocolsViewModel> {
  private final Provider<NewStorageService> storageServiceProvider;

  private final Provider<ProtocolDatasource> protocolDatasourceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Context> contextProvider;

  public ProtocolsViewModel_Factory(Provider<NewStorageService> storageServiceProvider, Provider<ProtocolDatasource> protocolDatasourceProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider) {
    this.storageServiceProvider = storageServiceProvider;
    this.protocolDatasourceProvider = protocolDatasourceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProtocolsViewModel get() {
    // Arguments follow the constructor's order: storage, datasource, saved state, analytics,
    // context. Any change to that constructor's parameters must be mirrored here and in
    // newInstance.
    return newInstance(storageServiceProvider.get(), protocolDatasourceProvider.get(), savedStateHandleProvider.get(), analyticsHelperProvider.get(), contextProvider.get());
  }

  public static ProtocolsViewModel_Factory create(Provider<NewStorageService> storageServiceProvider, Provider<ProtocolDatasource> protocolDatasourceProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider) {
    return new ProtocolsViewModel_Factory(storageServiceProvider, protocolDatasourceProvider, savedStateHandleProvider, analyticsHelperProvider, contextProvider);
  }

  /**
   * Takes values that are already resolved, so it uses none of the providers held by a factory.
   */
  public static ProtocolsViewModel newInstance(NewStorageService storageService, ProtocolDatasource protocolDatasource, SavedStateHandle savedStateHandle, AnalyticsHelper analyticsHelper, Context context) {
    return new ProtocolsViewModel(storageService, protocolDatasource, savedStateHandle, analyticsHelper, context);
  }
}
