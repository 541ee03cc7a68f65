package com.prilelor.uvnative.presentation.ui.paywall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for PaywallViewModel; get is its only member.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaywallViewModel_Factory implements Factory<PaywallViewModel> {
  @Override
  public PaywallViewModel get() {
    throw null;
  }
}
