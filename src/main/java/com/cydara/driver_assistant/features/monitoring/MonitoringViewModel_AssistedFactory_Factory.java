/*
 * Dagger factory that yields MonitoringViewModel_AssistedFactory objects from three stored
 * providers. The static create wraps the providers in a new instance of this class. get delegates
 * to newInstance, which passes the provider objects themselves into the assisted factory's
 * constructor. No get call is made on them, so no dependency is resolved at this stage.
 */
package com.cydara.driver_assistant.features.monitoring;

import com.cydara.driver_assistant.model.billing.BillingManager;
import com.cydara.driver_assistant.model.time_tracking.TimeTrackingManager;
import com.cydara.driver_assistant.model.usecase.PostEventUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitoringViewModel_AssistedFactory_Factory implements Factory<MonitoringViewModel_AssistedFactory> {
  private final Provider<PostEventUsecase> postEventUsecaseProvider;

  private final Provider<TimeTrackingManager> timeTrackingManagerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  public MonitoringViewModel_AssistedFactory_Factory(
      Provider<PostEventUsecase> postEventUsecaseProvider,
      Provider<TimeTrackingManager> timeTrackingManagerProvider,
      Provider<BillingManager> billingManagerProvider) {
    this.postEventUsecaseProvider = postEventUsecaseProvider;
    this.timeTrackingManagerProvider = timeTrackingManagerProvider;
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public MonitoringViewModel_AssistedFactory get() {
    // Every call builds a new assisted factory; nothing is cached in this class.
    return newInstance(postEventUsecaseProvider, timeTrackingManagerProvider, billingManagerProvider);
  }

  public static MonitoringViewModel_AssistedFactory_Factory create(
      Provider<PostEventUsecase> postEventUsecaseProvider,
      Provider<TimeTrackingManager> timeTrackingManagerProvider,
      Provider<BillingManager> billingManagerProvider) {
    return new MonitoringViewModel_AssistedFactory_Factory(postEventUsecaseProvider, timeTrackingManagerProvider, billingManagerProvider);
  }

  /**
   * newInstance is static and takes the providers as arguments, so it can build an assisted
   * factory without an instance of this class.
   */
  public static MonitoringViewModel_AssistedFactory newInstance(
      Provider<PostEventUsecase> postEventUsecaseProvider,
      Provider<TimeTrackingManager> timeTrackingManagerProvider,
      Provider<BillingManager> billingManagerProvider) {
    return new MonitoringViewModel_AssistedFactory(postEventUsecaseProvider, timeTrackingManagerProvider, billingManagerProvider);
  }
}
