/*
 * Dagger factory that builds an AngConfigManagerWrapperImpl from an application Context. The
 * Context comes from the Provider given to create or the constructor. Each get() asks that
 * Provider again, so it returns a new instance unless the caller scopes it.
 */
package com.prilelor.uvnative.services.vpn.util;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public final class AngConfigManagerWrapperImpl_Factory implements Factory<AngConfigManagerWrapperImpl> {
  private final Provider<Context> appContextProvider;

  public AngConfigManagerWrapperImpl_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public final AngConfigManagerWrapperImpl get() {
    return newInstance(appContextProvider.get());
  }

  public static AngConfigManagerWrapperImpl_Factory create(Provider<Context> appContextProvider) {
    return new AngConfigManagerWrapperImpl_Factory(appContextProvider);
  }

  /**
   * Static path that skips the Provider. It lets generated components or tests pass an already
   * resolved Context straight to the constructor.
   */
  public static AngConfigManagerWrapperImpl newInstance(Context appContext) {
    return new AngConfigManagerWrapperImpl(appContext);
  }
}
