package com.prilelor.uvnative.presentation.ui.home.locations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationsViewModel_Factory implements Factory<LocationsViewModel> {
  @Override
  public LocationsViewModel get() {
    throw null;
  }
}
