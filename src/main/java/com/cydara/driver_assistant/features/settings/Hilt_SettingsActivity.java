/*
 * Base class that SettingsActivity extends so the activity-level component can inject it and build
 * its view models. One manager is built on demand and reused for every later component request.
 * onCreate injects first, then hands over to BaseMVVMActivity.
 */
package com.cydara.driver_assistant.features.settings;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cydara.driver_assistant.base.BaseMVVMActivity;
import com.cydara.driver_assistant.databinding.FragmentSettingsBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SettingsActivity: injects it ahead of onCreate and supplies the default
 * view-model factory.
 */
public abstract class Hilt_SettingsActivity extends BaseMVVMActivity<FragmentSettingsBinding, SettingsViewModel, SettingsViewState, SettingsViewEvent, SettingsViewAction>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a manager published by one thread is seen complete by others.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before injecting, so later inject() calls return at once.
   */
  private boolean injected = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Before super.onCreate, so base-class setup can rely on injected fields.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check avoids locking once set; the inner one keeps a racing thread from building a
    // second manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SettingsActivity_GeneratedInjector) generatedComponent()).injectSettingsActivity(UnsafeCasts.<SettingsActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    // Hilt's activity factory, or the inherited one when that is null.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }
}
