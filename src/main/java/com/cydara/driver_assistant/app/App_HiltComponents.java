/*
 * Declares the dependency-injection component tree: a singleton root, an activity-retained child
 * below it, then activity, fragment and view children, plus a service child of the root. Each
 * parent installs a builder module whose @Binds maps the child's Builder to the library's generic
 * builder type, and an entry point on the parent lets the matching component manager fetch that
 * builder. Injector interfaces on a component give it the inject methods for the App, the
 * activities or the fragment.
 */
package com.cydara.driver_assistant.app;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.cydara.driver_assistant.di.ApiModule;
import com.cydara.driver_assistant.di.BillingModule;
import com.cydara.driver_assistant.di.TimeTrackingModule;
import com.cydara.driver_assistant.features.about_company.AboutCompanyActivity_GeneratedInjector;
import com.cydara.driver_assistant.features.about_company.AboutCompanyViewModel_HiltModule;
import com.cydara.driver_assistant.features.disclaimer.DisclaimerActivity_GeneratedInjector;
import com.cydara.driver_assistant.features.disclaimer.DisclaimerViewModel_HiltModule;
import com.cydara.driver_assistant.features.feedback.FeedbackActivity_GeneratedInjector;
import com.cydara.driver_assistant.features.feedback.FeedbackViewModel_HiltModule;
import com.cydara.driver_assistant.features.legal.LegalActivity_GeneratedInjector;
import com.cydara.driver_assistant.features.legal.LegalViewModel_HiltModule;
import com.cydara.driver_assistant.features.monitoring.MonitoringActivity_GeneratedInjector;
import com.cydara.driver_assistant.features.monitoring.MonitoringViewModel_HiltModule;
import com.cydara.driver_assistant.features.monitoring.demo.DemoMonitoringActivity_GeneratedInjector;
import com.cydara.driver_assistant.features.monitoring.demo.DemoMonitoringViewModel_HiltModule;
import com.cydara.driver_assistant.features.permission.PermissionActivity_GeneratedInjector;
import com.cydara.driver_assistant.features.permission.PermissionViewModel_HiltModule;
import com.cydara.driver_assistant.features.settings.SettingsActivity_GeneratedInjector;
import com.cydara.driver_assistant.features.settings.SettingsViewModel_HiltModule;
import com.cydara.driver_assistant.features.start.StartActivity_GeneratedInjector;
import com.cydara.driver_assistant.features.start.StartViewModel_HiltModule;
import com.cydara.driver_assistant.features.subscription.SubscriptionFragment_GeneratedInjector;
import com.cydara.driver_assistant.features.subscription.SubscriptionViewModel_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * Private constructor: the class only groups the nested components and modules.
   */
  private App_HiltComponents() {
  }

  /**
   * Leaf below FragmentC with no modules of its own, so it sees only the bindings of its
   * ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC that inherits activity bindings and adds fragment view-model factory
   * modules. SubscriptionFragment is the only fragment with an injector here; the entry point
   * hands out the ViewWithFragmentC builder.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          DefaultViewModelFactories.FragmentModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements SubscriptionFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound in FragmentCBuilderModule and fetched through ActivityC's
    // FragmentComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View component under ActivityC for views tied directly to an activity; it installs no modules.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC with inject methods for each of the nine activities listed. Its
   * entry points let the fragment and view component managers fetch the FragmentC and ViewC
   * builders.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          DefaultViewModelFactories.ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements AboutCompanyActivity_GeneratedInjector,
      DisclaimerActivity_GeneratedInjector,
      FeedbackActivity_GeneratedInjector,
      LegalActivity_GeneratedInjector,
      MonitoringActivity_GeneratedInjector,
      DemoMonitoringActivity_GeneratedInjector,
      PermissionActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      StartActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound in ActivityCBuilderModule and fetched through ActivityRetainedC's
    // ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AboutCompanyViewModel_HiltModule.class,
          ActivityCBuilderModule.class,
          DemoMonitoringViewModel_HiltModule.class,
          DisclaimerViewModel_HiltModule.class,
          FeedbackViewModel_HiltModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LegalViewModel_HiltModule.class,
          MonitoringViewModel_HiltModule.class,
          PermissionViewModel_HiltModule.class,
          SettingsViewModel_HiltModule.class,
          StartViewModel_HiltModule.class,
          SubscriptionViewModel_HiltModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound in ActivityRetainedCBuilderModule and fetched from SingletonC through its
    // ActivityRetainedComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC with no modules, so services see only singleton bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApiModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          BillingModule.class,
          TimeTrackingModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Each builder module below names one child in subcomponents, which makes its Builder available
   * in the parent that installs it; this one sits in FragmentC. Removing a module from a parent's
   * list cuts that child off.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so fragments hang under the activity component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, linking the retained component to the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
