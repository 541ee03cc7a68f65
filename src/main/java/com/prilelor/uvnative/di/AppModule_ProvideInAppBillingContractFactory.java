/*
 * Binds InAppBillingContract for injection. The module's provideInAppBillingContract receives the
 * InAppBilling instance that implProvider yields, and its result is the contract that consumers
 * get. Under the Singleton scope metadata the component is expected to keep one instance; this
 * class keeps none.
 */
package com.prilelor.uvnative.di;

import com.prilelor.uvnative.presentation.ui.pricing.InAppBilling;
import com.prilelor.uvnative.presentation.ui.pricing.InAppBillingContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AppModule_ProvideInAppBillingContractFactory implements Factory<InAppBillingContract> {
  private final AppModule module;

  // Held as a provider, so InAppBilling is not built until get runs.
  private final Provider<InAppBilling> implProvider;

  public AppModule_ProvideInAppBillingContractFactory(AppModule module,
      Provider<InAppBilling> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public InAppBillingContract get() {
    // The InAppBilling instance is obtained first; if building it fails, the module method is
    // never called.
    return provideInAppBillingContract(module, implProvider.get());
  }

  public static AppModule_ProvideInAppBillingContractFactory create(AppModule module,
      Provider<InAppBilling> implProvider) {
    return new AppModule_ProvideInAppBillingContractFactory(module, implProvider);
  }

  public static InAppBillingContract provideInAppBillingContract(AppModule instance, InAppBilling impl) {
    // Dagger's precondition turns a null from the module into an immediate exception.
    return Preconditions.checkNotNullFromProvides(instance.provideInAppBillingContract(impl));
  }
}
