/*
 * Binds VerifyInvitationRepository, the interface, through an implementation class named
 * VerifyInvitationCodeRepositoryImpl. get takes that implementation from implProvider and passes
 * it to the module's provideVerifyInvitationRepository, whose result is injected. The Singleton
 * scope in the metadata is applied by the component that uses this factory. get keeps nothing
 * itself and calls the module again on every call.
 */
package com.prilelor.uvnative.di;

import com.prilelor.uvnative.data.repository.verify_invitation_code.VerifyInvitationCodeRepositoryImpl;
import com.prilelor.uvnative.domain.repository.VerifyInvitationRepository;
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
public final class AppModule_ProvideVerifyInvitationRepositoryFactory implements Factory<VerifyInvitationRepository> {
  private final AppModule module;

  // The provider's type is the implementation class, not the interface being bound.
  private final Provider<VerifyInvitationCodeRepositoryImpl> implProvider;

  public AppModule_ProvideVerifyInvitationRepositoryFactory(AppModule module,
      Provider<VerifyInvitationCodeRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public VerifyInvitationRepository get() {
    // The implementation is resolved first; its construction errors surface before the module
    // method runs.
    return provideVerifyInvitationRepository(module, implProvider.get());
  }

  public static AppModule_ProvideVerifyInvitationRepositoryFactory create(AppModule module,
      Provider<VerifyInvitationCodeRepositoryImpl> implProvider) {
    return new AppModule_ProvideVerifyInvitationRepositoryFactory(module, implProvider);
  }

  public static VerifyInvitationRepository provideVerifyInvitationRepository(AppModule instance, VerifyInvitationCodeRepositoryImpl impl) {
    // A null from the module is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideVerifyInvitationRepository(impl));
  }
}
