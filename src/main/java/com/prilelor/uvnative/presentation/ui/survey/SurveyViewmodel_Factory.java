/*
 * Builds a SurveyViewmodel for Dagger. get pulls a SurveyRemoteDatasource and an AnalyticsHelper
 * from their providers and passes them to newInstance, which calls the constructor. No caching
 * happens here, so every get returns a new viewmodel.
 */
package com.prilelor.uvnative.presentation.ui.survey;

import com.prilelor.analytics.AnalyticsHelper;
import com.prilelor.uvnative.data.repository.survey.SurveyRemoteDatasource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SurveyViewmodel_Factory implements Factory<SurveyViewmodel> {
  private final Provider<SurveyRemoteDatasource> remoteDatasourceProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public SurveyViewmodel_Factory(Provider<SurveyRemoteDatasource> remoteDatasourceProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.remoteDatasourceProvider = remoteDatasourceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public SurveyViewmodel get() {
    // Providers are read in constructor order, datasource first. Whether they hand back shared
    // objects depends on their own bindings.
    return newInstance(remoteDatasourceProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * create only wraps the providers. Nothing is resolved until get.
   */
  public static SurveyViewmodel_Factory create(Provider<SurveyRemoteDatasource> remoteDatasourceProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new SurveyViewmodel_Factory(remoteDatasourceProvider, analyticsHelperProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers.
   */
  public static SurveyViewmodel newInstance(SurveyRemoteDatasource remoteDatasource, AnalyticsHelper analyticsHelper) {
    return new SurveyViewmodel(remoteDatasource, analyticsHelper);
  }
}
