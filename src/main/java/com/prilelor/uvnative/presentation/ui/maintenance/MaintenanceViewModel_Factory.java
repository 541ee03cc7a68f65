package com.prilelor.uvnative.presentation.ui.maintenance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory type for MaintenanceViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaintenanceViewModel_Factory implements Factory<MaintenanceViewModel> {
  @Override
  public MaintenanceViewModel get() {
    throw null;
  }
}
