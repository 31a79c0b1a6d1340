/*
 * Builds DemoMonitoringViewModel instances for the Hilt view-model factory map. The injected
 * constructor keeps three providers. Each create call takes one object from each provider and
 * passes them to the demo view model's constructor.
 */
package com.cydara.driver_assistant.features.monitoring.demo;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.cydara.driver_assistant.model.billing.BillingManager;
import com.cydara.driver_assistant.model.time_tracking.TimeTrackingManager;
import com.cydara.driver_assistant.model.usecase.PostEventUsecase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DemoMonitoringViewModel_AssistedFactory implements ViewModelAssistedFactory<DemoMonitoringViewModel> {
  /**
   * Providers are kept instead of resolved values, so each dependency is looked up only when
   * create runs.
   */
  private final Provider<PostEventUsecase> postEventUsecase;

  private final Provider<TimeTrackingManager> timeTrackingManager;

  private final Provider<BillingManager> billingManager;

  @Inject
  DemoMonitoringViewModel_AssistedFactory(Provider<PostEventUsecase> postEventUsecase,
      Provider<TimeTrackingManager> timeTrackingManager,
      Provider<BillingManager> billingManager) {
    this.postEventUsecase = postEventUsecase;
    this.timeTrackingManager = timeTrackingManager;
    this.billingManager = billingManager;
  }

  @Override
  public DemoMonitoringViewModel create(final SavedStateHandle handle) {
    // The providers are read in the order use case, time tracking, billing, which follows the
    // constructor's parameter order.
    return new DemoMonitoringViewModel(postEventUsecase.get(), timeTrackingManager.get(), billingManager.get());
  }
}
