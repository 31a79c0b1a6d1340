/*
 * Base class that SubscriptionFragment extends, tying it to a fragment-level dependency component.
 * onAttach builds a context wrapper once and then injects. getContext and the layout inflater both
 * hand out wrappers bound to this fragment, so views created from them can reach the component.
 * The component manager is made lazily under double-checked locking.
 */
package com.cydara.driver_assistant.features.subscription;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cydara.driver_assistant.base.BaseDialogFragment;
import com.cydara.driver_assistant.databinding.FragmentSubscriptionBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SubscriptionFragment: injects it on attach, wraps its context and inflater so views
 * reach the fragment component, and supplies the default view-model factory.
 */
public abstract class Hilt_SubscriptionFragment extends BaseDialogFragment<FragmentSubscriptionBinding, SubscriptionViewModel, SubscriptionViewState, SubscriptionViewEvent, SubscriptionViewAction>
    implements GeneratedComponentManagerHolder {
  /**
   * Null until the first onAttach, so getContext() returns null before then.
   */
  private ContextWrapper componentContext;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Only the first attach wraps the context.
    if (componentContext == null) {
      // super.getContext() bypasses the override below, which would return this still-null field.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    // Runs after the wrapper exists; the injected flag makes a reattach skip it.
    inject();
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the parent inflater's context on every call, so each inflation goes through a fresh
    // wrapper bound to this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked: a thread that loses the race finds the manager already set once inside the
    // lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SubscriptionFragment_GeneratedInjector) generatedComponent()).injectSubscriptionFragment(UnsafeCasts.<SubscriptionFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses the fragment's Hilt factory, else the inherited one.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }
}
