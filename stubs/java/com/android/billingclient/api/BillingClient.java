// Stand-in for Google Play Billing's BillingClient: no store here, so the account owns nothing until a test's own testPurchase call.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BillingClient {
  public @interface BillingResponseCode {
    int OK = 0;
    int BILLING_UNAVAILABLE = 3;
    int ITEM_UNAVAILABLE = 4;
    int ITEM_ALREADY_OWNED = 7;
  }

  public @interface SkuType {
    String SUBS = "subs";
  }

  // The account's purchases and the clients to tell of new ones, shared as the store app shares them.
  private static final List<Purchase> purchases = new ArrayList<>();
  private static final List<WeakReference<BillingClient>> clients = new ArrayList<>();

  private final PurchasesUpdatedListener listener;

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
    clients.add(new WeakReference<>(this));
  }

  /**
   * The context is ignored in this stub, whereas the library's client uses it to bind to the Play
   * Store's billing service.
   */
  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;
    private boolean pendingPurchasesEnabled;

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder enablePendingPurchases() {
      pendingPurchasesEnabled = true;
      return this;
    }

    public BillingClient build() {
      if (listener == null || !pendingPurchasesEnabled) {
        throw new IllegalArgumentException("A listener and pending purchases are required");
      }
      return new BillingClient(listener);
    }
  }

  public void startConnection(BillingClientStateListener listener) {
    // Setup always answers OK here; the library's connection can fail or disconnect.
    post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
  }

  /** Answers with details for each requested sku. */
  public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
    List<SkuDetails> details = new ArrayList<>();
    for (String sku : params.getSkusList()) {
      // Any sku gets details in this stub, while the library returns only products the store
      // knows.
      details.add(new SkuDetails(sku));
    }
    post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
  }

  public Purchase.PurchasesResult queryPurchases(String skuType) {
    List<Purchase> owned = new ArrayList<>();
    for (Purchase purchase : purchases) {
      if (purchase.getType().equals(skuType)) {
        owned.add(purchase);
      }
    }
    return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK), owned);
  }

  /** There is no store app to open, so the flow fails at once and the listener hears it too. */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    BillingResult result = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE);
    post(() -> listener.onPurchasesUpdated(result, null));
    return result;
  }

  /**
   * Test-only hook, never called by the app: the account buys the subscription {@code sku}, every
   * live client's PurchasesUpdatedListener hears of it on the main thread and queryPurchases
   * returns it. A null sku clears the account's purchases.
   */
  public static void testPurchase(String sku) {
    if (sku == null) {
      purchases.clear();
      return;
    }
    Purchase purchase = new Purchase(sku, SkuType.SUBS, Purchase.PurchaseState.PURCHASED);
    purchases.add(purchase);
    List<Purchase> bought = new ArrayList<>();
    bought.add(purchase);
    for (Iterator<WeakReference<BillingClient>> it = clients.iterator(); it.hasNext(); ) {
      BillingClient client = it.next().get();
      if (client == null) {
        it.remove();
      } else {
        post(() -> client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), bought));
      }
    }
  }

  private static void post(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
