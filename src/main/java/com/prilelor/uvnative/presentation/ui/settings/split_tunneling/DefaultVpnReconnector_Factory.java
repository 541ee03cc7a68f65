/*
 * Supplies DefaultVpnReconnector instances for dependency injection. Each one is built from a
 * Context taken from the stored provider at the moment get is called.
 */
package com.prilelor.uvnative.presentation.ui.settings.split_tunneling;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DefaultVpnReconnector_Factory implements Factory<DefaultVpnReconnector> {
  private final Provider<Context> contextProvider;

  public DefaultVpnReconnector_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultVpnReconnector get() {
    // The Context is fetched on each call, and every get builds a new reconnector instead of
    // reusing one.
    return newInstance(contextProvider.get());
  }

  public static DefaultVpnReconnector_Factory create(Provider<Context> contextProvider) {
    return new DefaultVpnReconnector_Factory(contextProvider);
  }

  /**
   * Builds a reconnector straight from a given Context, with no provider involved.
   */
  public static DefaultVpnReconnector newInstance(Context context) {
    return new DefaultVpnReconnector(context);
  }
}
