/*
 * Supplies a BillingManager to Dagger by passing a Context from contextProvider into
 * BillingModule.provideBillingManager. The static provideBillingManager wraps that module call in
 * a null check.
 */
package com.cydara.driver_assistant.di;

import android.content.Context;

import com.cydara.driver_assistant.model.billing.BillingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingModule_ProvideBillingManagerFactory implements Factory<BillingManager> {
  private final BillingModule module;

  private final Provider<Context> contextProvider;

  public BillingModule_ProvideBillingManagerFactory(BillingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingManager get() {
    // The Context is resolved again on every call and nothing is cached, so each get runs the
    // module method again.
    return provideBillingManager(module, contextProvider.get());
  }

  public static BillingModule_ProvideBillingManagerFactory create(BillingModule module,
      Provider<Context> contextProvider) {
    return new BillingModule_ProvideBillingManagerFactory(module, contextProvider);
  }

  public static BillingManager provideBillingManager(BillingModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingManager(context));
  }
}
