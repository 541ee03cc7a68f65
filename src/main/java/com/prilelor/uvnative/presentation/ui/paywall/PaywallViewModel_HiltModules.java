package com.prilelor.uvnative.presentation.ui.paywall;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the two Hilt modules for PaywallViewModel. KeyModule goes into ActivityRetainedComponent
 * and BindsModule into ViewModelComponent, and neither declares any members.
 */
@OriginatingElement(
    topLevelClass = PaywallViewModel.class
)
public final class PaywallViewModel_HiltModules {
  private PaywallViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
