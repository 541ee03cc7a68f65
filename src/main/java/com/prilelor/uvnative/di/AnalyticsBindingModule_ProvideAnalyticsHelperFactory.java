/*
 * Dagger factory that builds the app's AnalyticsHelper. On each get it takes one helper from each
 * of the Firebase, BrimeLio and Singular providers and hands all three to the module's
 * provideAnalyticsHelper, whose result is what injectors receive. The Singleton scope recorded in
 * ScopeMetadata is applied by the component that uses this factory, not here. get itself caches
 * nothing and calls the module again every time.
 */
package com.prilelor.uvnative.di;

import com.prilelor.analytics.AnalyticsHelper;
import com.prilelor.analytics.BrimeLioAnalyticsHelper;
import com.prilelor.analytics.FirebaseAnalyticsHelper;
import com.prilelor.analytics.singular.SingularAnalyticsHelper;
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
public final class AnalyticsBindingModule_ProvideAnalyticsHelperFactory implements Factory<AnalyticsHelper> {
  private final AnalyticsBindingModule module;

  // Each helper is held as a provider, so none of the three is built until get runs.
  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<BrimeLioAnalyticsHelper> brimeLioAnalyticsHelperProvider;

  private final Provider<SingularAnalyticsHelper> singularAnalyticsHelperProvider;

  public AnalyticsBindingModule_ProvideAnalyticsHelperFactory(AnalyticsBindingModule module,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<BrimeLioAnalyticsHelper> brimeLioAnalyticsHelperProvider,
      Provider<SingularAnalyticsHelper> singularAnalyticsHelperProvider) {
    this.module = module;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.brimeLioAnalyticsHelperProvider = brimeLioAnalyticsHelperProvider;
    this.singularAnalyticsHelperProvider = singularAnalyticsHelperProvider;
  }

  @Override
  public AnalyticsHelper get() {
    // Java evaluates the arguments left to right, so the Firebase, BrimeLio and Singular helpers
    // are obtained in that order. A failure in any of them surfaces before provideAnalyticsHelper
    // is entered.
    return provideAnalyticsHelper(module, firebaseAnalyticsHelperProvider.get(), brimeLioAnalyticsHelperProvider.get(), singularAnalyticsHelperProvider.get());
  }

  // create only wraps the module and providers; nothing is resolved until get is called.
  public static AnalyticsBindingModule_ProvideAnalyticsHelperFactory create(
      AnalyticsBindingModule module,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<BrimeLioAnalyticsHelper> brimeLioAnalyticsHelperProvider,
      Provider<SingularAnalyticsHelper> singularAnalyticsHelperProvider) {
    return new AnalyticsBindingModule_ProvideAnalyticsHelperFactory(module, firebaseAnalyticsHelperProvider, brimeLioAnalyticsHelperProvider, singularAnalyticsHelperProvider);
  }

  public static AnalyticsHelper provideAnalyticsHelper(AnalyticsBindingModule instance,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper,
      BrimeLioAnalyticsHelper brimeLioAnalyticsHelper,
      SingularAnalyticsHelper singularAnalyticsHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // helper fails at injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsHelper(firebaseAnalyticsHelper, brimeLioAnalyticsHelper, singularAnalyticsHelper));
  }
}
