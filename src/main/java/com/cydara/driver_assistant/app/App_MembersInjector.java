/*
 * Sets the App's timeTrackingManager field: injectMembers pulls one instance from the provider and
 * hands it to the static injectTimeTrackingManager, which assigns the field directly, so the field
 * must stay non-private.
 */
package com.cydara.driver_assistant.app;

import com.cydara.driver_assistant.model.time_tracking.TimeTrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<TimeTrackingManager> timeTrackingManagerProvider;

  public App_MembersInjector(Provider<TimeTrackingManager> timeTrackingManagerProvider) {
    this.timeTrackingManagerProvider = timeTrackingManagerProvider;
  }

  public static MembersInjector<App> create(
      Provider<TimeTrackingManager> timeTrackingManagerProvider) {
    return new App_MembersInjector(timeTrackingManagerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each call asks the provider again; whether the instance is shared depends on its binding.
    injectTimeTrackingManager(instance, timeTrackingManagerProvider.get());
  }

  public static void injectTimeTrackingManager(App instance,
      TimeTrackingManager timeTrackingManager) {
    instance.timeTrackingManager = timeTrackingManager;
  }
}
