package com.prilelor.uvnative.presentation.ui.pricing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for TrialRepository; get is its only member.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrialRepository_Factory implements Factory<TrialRepository> {
  @Override
  public TrialRepository get() {
    throw null;
  }
}
