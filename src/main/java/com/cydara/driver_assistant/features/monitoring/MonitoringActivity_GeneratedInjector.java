package com.cydara.driver_assistant.features.monitoring;

/**
 * Generated entry point to inject the members of {@link MonitoringActivity}.
 */
public interface MonitoringActivity_GeneratedInjector {
  /**
   * Fills the injectable members of the given activity from its component.
   */
  void injectMonitoringActivity(MonitoringActivity monitoringActivity);
}
