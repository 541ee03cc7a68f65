/*
 * Defines the component hierarchy of the app's dependency graph as nested Dagger component and
 * subcomponent classes. SingletonC is the root, and builder modules in its list make
 * ActivityRetainedC and ServiceC its children. ActivityRetainedC parents ActivityC and ViewModelC,
 * ActivityC parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. A parent reaches
 * a child only through the child's Builder, which a small builder module binds to the matching
 * Hilt builder interface, and each component lists the injector and entry-point interfaces that
 * callers cast it to.
 */
package com.prilelor.uvnative;

import com.prilelor.uvnative.data.repository.inAppBilling.HiltWrapper_AckPurchaseWorkerDeps;
import com.prilelor.uvnative.presentation.MaintenanceActivity_GeneratedInjector;
import com.prilelor.uvnative.presentation.ui.main.MainActivity_GeneratedInjector;
import com.prilelor.uvnative.services.notification.push.fcm.NebulaFirebaseMessagingService_GeneratedInjector;
import com.prilelor.uvnative.services.vpn.service.V2RayVpnService_GeneratedInjector;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import jakarta.inject.Singleton;

/**
 * Serves only as a namespace for the nested components and modules and declares no members of its
 * own.
 */
public final class MyApplication_HiltComponents {
  /**
   * The root component, singleton-scoped. Its modules combine Hilt's application-context module
   * and FragmentGetContextFix flag module, AnalyticsModule, NetworkModule, the app's own di
   * modules, and the two builder modules that attach the activity-retained and service children.
   * Both the jakarta and javax Singleton annotations are present, so bindings scoped with either
   * one, such as BrimeLioSuperProperties under javax, belong here. Implementing
   * MyApplication_GeneratedInjector lets Hilt_MyApplication inject the application; the other
   * interfaces expose builders and dependencies to framework code.
   */
  @Component(modules = {
      dagger.hilt.android.internal.modules.ApplicationContextModule.class,
      dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      com.prilelor.analytics.AnalyticsModule.class,
      com.syrania.library.network.di.NetworkModule.class,
      com.prilelor.uvnative.di.AnalyticsBindingModule.class,
      com.prilelor.uvnative.di.AngConfigManagerModule.class,
      com.prilelor.uvnative.di.AppModule.class,
      com.prilelor.uvnative.di.AppUpgradeModule.class,
      com.prilelor.uvnative.di.CoroutineScopeModule.class,
      com.prilelor.uvnative.di.DispatcherModule.class,
      com.prilelor.uvnative.di.ManagerModule.class,
      com.prilelor.uvnative.di.OneSignalBindingModule.class,
      com.prilelor.uvnative.di.OneSignalProvideModule.class,
      com.prilelor.uvnative.di.OwnConfigModule.class,
      com.prilelor.uvnative.di.SingularBindingModule.class,
      com.prilelor.uvnative.di.SingularProvideModule.class,
      com.prilelor.uvnative.di.SplitTunnelingModule.class,
      ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class
  })
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      HiltWrapper_AckPurchaseWorkerDeps,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC that lives as long as an activity's retained state, across configuration
   * changes. Its modules add the builders for ActivityC and ViewModelC, Hilt's retained-lifecycle
   * and SavedStateHandle support, and one KeyModule per view model, which registers that view
   * model's key with the activity-level factory. Each of the 23 view models appears both here and
   * as a BindsModule in ViewModelC, so adding a view model means adding it to both lists.
   */
  @Subcomponent(modules = {
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule.class,
      com.prilelor.uvnative.presentation.ui.account.AccountViewModel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.action.NotificationsViewModel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.home.HomeViewModel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.home.locations.LocationsViewModel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterViewModel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.main.MainViewModel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.maintenance.MaintenanceViewModel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.myconfigs.MyConfigsViewModel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.onboarding.google_auth.SignInViewModel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.pairtv.PairTvViewModel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.paywall.PaywallViewModel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.pricing.PlansViewModel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.settings.protocols.ProtocolsViewModel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.settings.settings_main.HelpViewModel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.settings.settings_main.SettingsViewModel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.settings.settings_main.ShareInvitationViewModel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.settings.settings_main.VpnSettingsViewModel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingViewModel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.specialoffer.SpecialOfferViewModel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.statistics.StatisticsViewModel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.subscription.SubscriptionDetailViewmodel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.subscription.SubscriptionsViewmodel_HiltModules.KeyModule.class,
      com.prilelor.uvnative.presentation.ui.survey.SurveyViewmodel_HiltModules.KeyModule.class
  })
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Adds nothing of its own, taking its methods from the Hilt builder interface; the parent
    // reaches it through ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * V2RayVpnService and the FCM service get injection through this component; another injected
   * service must add its injector interface here.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements V2RayVpnService_GeneratedInjector,
      NebulaFirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Framework code reaches this builder through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint on SingletonC, via the binding in
     * ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Per-activity component under ActivityRetainedC. Implementing
   * MaintenanceActivity_GeneratedInjector and MainActivity_GeneratedInjector lets these two
   * activities be field-injected, and another injected activity would need its injector interface
   * added here. Its modules attach the FragmentC and ViewC builders and Hilt's activity and
   * default view-model-factory modules, while the entry points let Hilt get the view-model factory
   * and the fragment and view builders from an activity.
   */
  @Subcomponent(modules = {
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class,
      dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class
  })
  @ActivityScoped
  public abstract static class ActivityC implements MaintenanceActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityCBuilderModule binds this builder so ActivityRetainedC can create activity
    // components.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * View-scoped component for views whose context is an activity; it has no modules and implements
   * no injector interface, so it serves only view-scoped bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound by ViewCBuilderModule, which ActivityC includes, so view components are built from the
     * activity component.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component made for each view model under ActivityRetainedC. Each BindsModule adds its view
   * model to the multibound map that HiltViewModelFactory reads through
   * ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(modules = {
      dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      com.prilelor.uvnative.presentation.ui.account.AccountViewModel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.action.NotificationsViewModel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.home.HomeViewModel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.home.locations.LocationsViewModel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterViewModel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.main.MainViewModel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.maintenance.MaintenanceViewModel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.myconfigs.MyConfigsViewModel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.onboarding.google_auth.SignInViewModel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.pairtv.PairTvViewModel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.paywall.PaywallViewModel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.pricing.PlansViewModel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.settings.protocols.ProtocolsViewModel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.settings.settings_main.HelpViewModel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.settings.settings_main.SettingsViewModel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.settings.settings_main.ShareInvitationViewModel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.settings.settings_main.VpnSettingsViewModel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingViewModel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.specialoffer.SpecialOfferViewModel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.statistics.StatisticsViewModel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.subscription.SubscriptionDetailViewmodel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.subscription.SubscriptionsViewmodel_HiltModules.BindsModule.class,
      com.prilelor.uvnative.presentation.ui.survey.SurveyViewmodel_HiltModules.BindsModule.class
  })
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound by ViewModelCBuilderModule, which ActivityRetainedC includes, so each view model
    // component is a child of the retained component rather than of an activity.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-fragment component under ActivityC. It lists no fragment injector interface, so no
   * fragment is field-injected here; the entry points give fragments their default view-model
   * factories and the builder for views inside fragments.
   */
  @Subcomponent(modules = {
      ViewWithFragmentCBuilderModule.class
  })
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Reached through FragmentCBuilderModule, one of ActivityC's modules.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Scoped like ViewC, but created under FragmentC for views hosted in a fragment; it too has no
   * modules or injectors.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound by ViewWithFragmentCBuilderModule, the only module of FragmentC.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Each builder module here names one subcomponent, making it a child of whichever component
   * includes the module, and binds that subcomponent's Builder to the Hilt builder interface
   * framework code requests. DisableInstallInCheck lets these modules omit InstallIn, since
   * components list them explicitly.
   */
  @dagger.Module(subcomponents = ViewC.class)
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * A request for ViewComponentBuilder receives ViewC.Builder.
     */
    @dagger.Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @dagger.Module(subcomponents = ActivityRetainedC.class)
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Included by SingletonC, so ActivityRetainedComponentBuilder requests resolve to
     * ActivityRetainedC.Builder.
     */
    @dagger.Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @dagger.Module(subcomponents = ActivityC.class)
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * Included by ActivityRetainedC, so activity components hang under the retained component.
     */
    @dagger.Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @dagger.Module(subcomponents = ViewModelC.class)
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * Included by ActivityRetainedC next to ActivityCBuilderModule.
     */
    @dagger.Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @dagger.Module(subcomponents = FragmentC.class)
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * Included by ActivityC.
     */
    @dagger.Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(subcomponents = ServiceC.class)
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Included by SingletonC, making services children of the root component.
     */
    @dagger.Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Included by FragmentC.
     */
    @dagger.Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
