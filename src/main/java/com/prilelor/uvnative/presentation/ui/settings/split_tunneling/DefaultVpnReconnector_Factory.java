package com.prilelor.uvnative.presentation.ui.settings.split_tunneling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory type registered for DefaultVpnReconnector.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultVpnReconnector_Factory implements Factory<DefaultVpnReconnector> {
  @Override
  public DefaultVpnReconnector get() {
    throw null;
  }
}
