/*
 * Builds MaintenanceViewModel instances for Dagger from a MaintenanceRepository provider. get asks
 * the provider for a repository on every call and passes it to newInstance, so each get returns a
 * new view model. create only wraps the provider, and newInstance lets a caller build a view model
 * from a repository it already holds.
 */
package com.prilelor.uvnative.presentation.ui.maintenance;

import com.prilelor.uvnative.data.repository.maintenance.MaintenanceRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaintenanceViewModel_Factory implements Factory<MaintenanceViewModel> {
  private final Provider<MaintenanceRepository> maintenanceRepositoryProvider;

  public MaintenanceViewModel_Factory(Provider<MaintenanceRepository> maintenanceRepositoryProvider) {
    this.maintenanceRepositoryProvider = maintenanceRepositoryProvider;
  }

  @Override
  public MaintenanceViewModel get() {
    // The repository is fetched at get time, not at construction, so the provider's own scoping
    // decides whether view models share a repository.
    return newInstance(maintenanceRepositoryProvider.get());
  }

  public static MaintenanceViewModel_Factory create(Provider<MaintenanceRepository> maintenanceRepositoryProvider) {
    return new MaintenanceViewModel_Factory(maintenanceRepositoryProvider);
  }

  public static MaintenanceViewModel newInstance(MaintenanceRepository maintenanceRepository) {
    return new MaintenanceViewModel(maintenanceRepository);
  }
}
