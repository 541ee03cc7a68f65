/*
 * Dagger factory for RefreshTokenRepository that wires it to a TokenRemoteDatasource and a
 * LoginManager obtained through providers. create captures the two providers; get resolves them
 * and hands the values to newInstance, which calls the constructor in the same argument order.
 */
package com.oblenor.library.network.repository;

import com.oblenor.library.network.datasource.TokenRemoteDatasource;
import com.oblenor.library.network.utils.LoginManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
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
public final class RefreshTokenRepository_Factory implements Factory<RefreshTokenRepository> {
  private final Provider<TokenRemoteDatasource> remoteDataSourceProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public RefreshTokenRepository_Factory(Provider<TokenRemoteDatasource> remoteDataSourceProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public RefreshTokenRepository get() {
    // Each call resolves both dependencies again and builds a new repository; the datasource is
    // fetched before the login manager because Java evaluates arguments left to right.
    return newInstance(remoteDataSourceProvider.get(), loginManagerProvider.get());
  }

  public static RefreshTokenRepository_Factory create(
      Provider<TokenRemoteDatasource> remoteDataSourceProvider,
      Provider<LoginManager> loginManagerProvider) {
    return new RefreshTokenRepository_Factory(remoteDataSourceProvider, loginManagerProvider);
  }

  public static RefreshTokenRepository newInstance(TokenRemoteDatasource remoteDataSource,
      LoginManager loginManager) {
    return new RefreshTokenRepository(remoteDataSource, loginManager);
  }
}
