// Stand-in for Google Play Billing's BillingClientStateListener: the end of connection setup.
package com.android.billingclient.api;

public interface BillingClientStateListener {
  void onBillingSetupFinished(BillingResult billingResult);
}
