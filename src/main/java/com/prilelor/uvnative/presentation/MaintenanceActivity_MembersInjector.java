/*
 * Dagger members injector for MaintenanceActivity: it holds a provider of AnalyticsHelper and, on
 * each injectMembers call, fetches a value from it and assigns it to the activity's
 * analyticsHelper field; create is the static factory that builds it.
 */
package com.prilelor.uvnative.presentation;

import com.prilelor.analytics.AnalyticsHelper;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MaintenanceActivity_MembersInjector implements MembersInjector<MaintenanceActivity> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public MaintenanceActivity_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<MaintenanceActivity> create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new MaintenanceActivity_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(MaintenanceActivity instance) {
    // A value is fetched from the provider on every call, not once at construction.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.prilelor.uvnative.presentation.MaintenanceActivity.analyticsHelper")
  public static void injectAnalyticsHelper(MaintenanceActivity instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
