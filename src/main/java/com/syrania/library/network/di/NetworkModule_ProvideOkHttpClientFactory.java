package com.syrania.library.network.di;

import com.syrania.library.network.BaseUrlInterceptor;
import com.syrania.library.network.HeaderInterceptor;
import com.syrania.library.network.TokenInterceptor;
import dagger.internal.DaggerGenerated;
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
  private final NetworkModule module;

  private final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider) {
    this.module = module;
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, baseUrlInterceptorProvider.get(), headerInterceptorProvider.get(), tokenInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, baseUrlInterceptorProvider, headerInterceptorProvider, tokenInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      BaseUrlInterceptor baseUrlInterceptor, HeaderInterceptor headerInterceptor,
      TokenInterceptor tokenInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(baseUrlInterceptor, headerInterceptor, tokenInterceptor));
  }
}
