package com.cydara.driver_assistant.features.monitoring.demo;

/**
 * Generated entry point to inject the members of {@link DemoMonitoringActivity}.
 */
public interface DemoMonitoringActivity_GeneratedInjector {
  /**
   * Fills the injectable members of the given activity from its component.
   */
  void injectDemoMonitoringActivity(DemoMonitoringActivity demoMonitoringActivity);
}
