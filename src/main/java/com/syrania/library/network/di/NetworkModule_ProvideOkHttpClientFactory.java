/*
 * Builds the OkHttpClient binding for Dagger: get() resolves each dependency from its provider and
 * hands them to the module's provideOkHttpClient, which makes the client. The factory holds no
 * instance, so every get() builds a new client; the singleton scope recorded in the metadata is
 * kept by the component, which caches scoped bindings outside the factory. Of the dependencies,
 * only the refresh-token repository arrives as a Lazy.
 */
package com.syrania.library.network.di;

import com.oblenor.library.network.repository.RefreshTokenRepository;
import com.oblenor.library.network.utils.LoginManager;
import com.prilelor.analytics.AnalyticsHelper;
import com.syrania.library.network.BaseUrlInterceptor;
import com.syrania.library.network.HeaderInterceptor;
import com.syrania.library.network.TokenInterceptor;
import com.syrania.library.network.storage.NewStorageService;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import okhttp3.OkHttpClient;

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
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  // The module instance whose provideOkHttpClient does the building; the factory only gathers its
  // arguments.
  private final NetworkModule module;

  // Providers are stored unresolved, so constructing the factory creates none of the interceptors
  // or services.
  private final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  private final Provider<LoginManager> loginManagerProvider;

  // Held as a Provider but handed on as a Lazy by get(), never resolved directly here.
  private final Provider<RefreshTokenRepository> refreshTokenRepositoryProvider;

  private final Provider<NewStorageService> storageServiceProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<RefreshTokenRepository> refreshTokenRepositoryProvider,
      Provider<NewStorageService> storageServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.module = module;
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.refreshTokenRepositoryProvider = refreshTokenRepositoryProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are resolved in parameter order. DoubleCheck.lazy wraps the repository provider so
    // nothing is built until the client code first calls get() on it, and later calls return that
    // same instance; an eager get() here would construct the repository while the client is still
    // being made.
    return provideOkHttpClient(module, baseUrlInterceptorProvider.get(), headerInterceptorProvider.get(), tokenInterceptorProvider.get(), loginManagerProvider.get(), DoubleCheck.lazy(refreshTokenRepositoryProvider), storageServiceProvider.get(), analyticsHelperProvider.get());
  }

  // Static entry equivalent to the constructor; it resolves nothing.
  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<RefreshTokenRepository> refreshTokenRepositoryProvider,
      Provider<NewStorageService> storageServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, baseUrlInterceptorProvider, headerInterceptorProvider, tokenInterceptorProvider, loginManagerProvider, refreshTokenRepositoryProvider, storageServiceProvider, analyticsHelperProvider);
  }

  // Callable without a factory instance when the arguments are already at hand.
  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      BaseUrlInterceptor baseUrlInterceptor, HeaderInterceptor headerInterceptor,
      TokenInterceptor tokenInterceptor, LoginManager loginManager,
      Lazy<RefreshTokenRepository> refreshTokenRepository, NewStorageService storageService,
      AnalyticsHelper analyticsHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, since
    // this binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(baseUrlInterceptor, headerInterceptor, tokenInterceptor, loginManager, refreshTokenRepository, storageService, analyticsHelper));
  }
}
