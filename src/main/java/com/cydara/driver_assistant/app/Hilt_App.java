/*
 * Base Application that owns the app-wide dependency component and injects the App subclass from
 * it. The single component manager hands out the same component on every generatedComponent()
 * call. That component is built through DaggerApp_HiltComponents_SingletonC, with an
 * ApplicationContextModule wrapping this application.
 */
package com.cydara.driver_assistant.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Holds the singleton component, built on first use, and injects App at the start of onCreate.
 */
public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
  /**
   * The manager is created with the object, but the builder lambda runs only when the component is
   * first requested, after this application exists.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Injection happens before Application.onCreate, so App's injected fields are already set once
   * its own super.onCreate call returns.
   */
  @Override
  public void onCreate() {
    ((App_GeneratedInjector) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
    super.onCreate();
  }
}
