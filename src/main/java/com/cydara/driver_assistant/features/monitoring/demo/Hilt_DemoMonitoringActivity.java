/*
 * Base class for DemoMonitoringActivity that runs member injection before the inherited onCreate.
 * The injected flag keeps inject to a single run per instance, so repeated calls do nothing.
 */
package com.cydara.driver_assistant.features.monitoring.demo;

import android.os.Bundle;

import com.cydara.driver_assistant.features.monitoring.MonitoringActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DemoMonitoringActivity extends MonitoringActivity {
  private boolean injected = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injecting before super.onCreate means fields are filled before the parent's creation code
    // uses them.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DemoMonitoringActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<DemoMonitoringActivity>unsafeCast(this)).generatedComponent()).injectDemoMonitoringActivity(UnsafeCasts.<DemoMonitoringActivity>unsafeCast(this));
    }
  }
}
