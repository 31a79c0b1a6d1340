/*
 * Supplies a TimeTrackingManager from a TimeTrackingModule: get forwards to the static
 * provideTimeTrackingManager, which calls the module and throws if the module returns null.
 */
package com.cydara.driver_assistant.di;

import com.cydara.driver_assistant.model.time_tracking.TimeTrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeTrackingModule_ProvideTimeTrackingManagerFactory implements Factory<TimeTrackingManager> {
  private final TimeTrackingModule module;

  public TimeTrackingModule_ProvideTimeTrackingManagerFactory(TimeTrackingModule module) {
    this.module = module;
  }

  @Override
  public TimeTrackingManager get() {
    // Nothing is cached, so each call to get runs the module method again.
    return provideTimeTrackingManager(module);
  }

  public static TimeTrackingModule_ProvideTimeTrackingManagerFactory create(
      TimeTrackingModule module) {
    return new TimeTrackingModule_ProvideTimeTrackingManagerFactory(module);
  }

  public static TimeTrackingManager provideTimeTrackingManager(TimeTrackingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimeTrackingManager());
  }
}
