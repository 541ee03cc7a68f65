/*
 * Creates StatisticsViewModel for the dependency graph from a single analytics provider. get()
 * resolves the provider on each call and passes the result to newInstance. create() builds the
 * factory the graph holds, and newInstance can also be called with a helper that is already
 * resolved.
 */
package com.prilelor.uvnative.presentation.ui.statistics;

import com.prilelor.analytics.AnalyticsHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatisticsViewModel_Factory implements Factory<StatisticsViewModel> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public StatisticsViewModel_Factory(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public StatisticsViewModel get() {
    return newInstance(analyticsHelperProvider.get());
  }

  public static StatisticsViewModel_Factory create(Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new StatisticsViewModel_Factory(analyticsHelperProvider);
  }

  public static StatisticsViewModel newInstance(AnalyticsHelper analyticsHelper) {
    return new StatisticsViewModel(analyticsHelper);
  }
}
