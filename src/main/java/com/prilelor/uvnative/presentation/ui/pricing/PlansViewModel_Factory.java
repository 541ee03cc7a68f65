package com.prilelor.uvnative.presentation.ui.pricing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for PlansViewModel; get is its only member.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlansViewModel_Factory implements Factory<PlansViewModel> {
  @Override
  public PlansViewModel get() {
    throw null;
  }
}
