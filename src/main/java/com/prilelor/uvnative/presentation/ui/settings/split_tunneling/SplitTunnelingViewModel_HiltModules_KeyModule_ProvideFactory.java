/*
 * Supplies the constant true for the view model's key-set map entry through a single shared
 * factory instance.
 */
package com.prilelor.uvnative.presentation.ui.settings.split_tunneling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SplitTunnelingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static SplitTunnelingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the one instance held by InstanceHolder, which is created when that holder
    // class is first initialised.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return true;
  }

  public static final class InstanceHolder {
    static final SplitTunnelingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplitTunnelingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
