/*
 * Builds PairTvViewModel instances for Dagger from three providers. get reads one value from each,
 * in constructor order, and passes them to newInstance, which calls the constructor directly. Each
 * get call makes a new view model; create only wraps the providers.
 */
package com.prilelor.uvnative.presentation.ui.pairtv;

import com.prilelor.uvnative.domain.use_case.deviceauth.DecideDeviceCodeUseCase;
import com.prilelor.uvnative.domain.use_case.deviceauth.LookupDeviceCodeUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory type for PairTvViewModel.
 */
@ScopeMetadata
@QualifierMetadata("com.prilelor.uvnative.di.IoDispatcher")
@DaggerGenerated
public final class PairTvViewModel_Factory implements Factory<PairTvViewModel> {
  private final Provider<LookupDeviceCodeUseCase> lookupUseCaseProvider;

  private final Provider<DecideDeviceCodeUseCase> decideUseCaseProvider;

  /**
   * Per the qualifier metadata on this class, the dispatcher binding is the one marked with the
   * IoDispatcher qualifier, not an unqualified CoroutineDispatcher.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PairTvViewModel_Factory(Provider<LookupDeviceCodeUseCase> lookupUseCaseProvider, Provider<DecideDeviceCodeUseCase> decideUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.lookupUseCaseProvider = lookupUseCaseProvider;
    this.decideUseCaseProvider = decideUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PairTvViewModel get() {
    // Each provider's get runs once per view model, in the order lookup, decide, dispatcher.
    return newInstance(lookupUseCaseProvider.get(), decideUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static PairTvViewModel_Factory create(Provider<LookupDeviceCodeUseCase> lookupUseCaseProvider, Provider<DecideDeviceCodeUseCase> decideUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PairTvViewModel_Factory(lookupUseCaseProvider, decideUseCaseProvider, dispatcherProvider);
  }

  /**
   * Static entry point for callers that already hold the three dependencies.
   */
  public static PairTvViewModel newInstance(LookupDeviceCodeUseCase lookupUseCase, DecideDeviceCodeUseCase decideUseCase, CoroutineDispatcher dispatcher) {
    return new PairTvViewModel(lookupUseCase, decideUseCase, dispatcher);
  }
}
