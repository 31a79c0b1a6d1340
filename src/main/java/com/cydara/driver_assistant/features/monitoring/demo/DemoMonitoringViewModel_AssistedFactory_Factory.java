/*
 * Dagger factory for DemoMonitoringViewModel_AssistedFactory, holding the three providers it
 * needs. create wraps those providers in a new instance of this class. get forwards to the static
 * newInstance, which hands the providers unchanged to the assisted factory's constructor. The
 * providers are not asked for values here, so the dependencies stay unresolved until the assisted
 * factory's create is called.
 */
package com.cydara.driver_assistant.features.monitoring.demo;

import com.cydara.driver_assistant.model.billing.BillingManager;
import com.cydara.driver_assistant.model.time_tracking.TimeTrackingManager;
import com.cydara.driver_assistant.model.usecase.PostEventUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemoMonitoringViewModel_AssistedFactory_Factory implements Factory<DemoMonitoringViewModel_AssistedFactory> {
  private final Provider<PostEventUsecase> postEventUsecaseProvider;

  private final Provider<TimeTrackingManager> timeTrackingManagerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  public DemoMonitoringViewModel_AssistedFactory_Factory(
      Provider<PostEventUsecase> postEventUsecaseProvider,
      Provider<TimeTrackingManager> timeTrackingManagerProvider,
      Provider<BillingManager> billingManagerProvider) {
    this.postEventUsecaseProvider = postEventUsecaseProvider;
    this.timeTrackingManagerProvider = timeTrackingManagerProvider;
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public DemoMonitoringViewModel_AssistedFactory get() {
    // A fresh assisted factory is constructed on each call, since this class stores no result.
    return newInstance(postEventUsecaseProvider, timeTrackingManagerProvider, billingManagerProvider);
  }

  public static DemoMonitoringViewModel_AssistedFactory_Factory create(
      Provider<PostEventUsecase> postEventUsecaseProvider,
      Provider<TimeTrackingManager> timeTrackingManagerProvider,
      Provider<BillingManager> billingManagerProvider) {
    return new DemoMonitoringViewModel_AssistedFactory_Factory(postEventUsecaseProvider, timeTrackingManagerProvider, billingManagerProvider);
  }

  /**
   * Being static, newInstance needs no instance of this class, only the three providers.
   */
  public static DemoMonitoringViewModel_AssistedFactory newInstance(
      Provider<PostEventUsecase> postEventUsecaseProvider,
      Provider<TimeTrackingManager> timeTrackingManagerProvider,
      Provider<BillingManager> billingManagerProvider) {
    return new DemoMonitoringViewModel_AssistedFactory(postEventUsecaseProvider, timeTrackingManagerProvider, billingManagerProvider);
  }
}
