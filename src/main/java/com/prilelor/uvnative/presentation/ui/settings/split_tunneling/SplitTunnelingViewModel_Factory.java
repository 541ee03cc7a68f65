package com.prilelor.uvnative.presentation.ui.settings.split_tunneling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory type registered for SplitTunnelingViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplitTunnelingViewModel_Factory implements Factory<SplitTunnelingViewModel> {
  @Override
  public SplitTunnelingViewModel get() {
    throw null;
  }
}
