// Stand-in for Google Play Billing's Purchase: a product the account bought.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
  /**
   * Only PURCHASED is defined here, while the library's PurchaseState also defines
   * UNSPECIFIED_STATE (0) and PENDING (2).
   */
  public @interface PurchaseState {
    int PURCHASED = 1;
  }

  private final String sku;
  private final String type;
  private final int purchaseState;

  Purchase(String sku, String type, int purchaseState) {
    this.sku = sku;
    this.type = type;
    this.purchaseState = purchaseState;
  }

  public String getSku() {
    return sku;
  }

  String getType() {
    return type;
  }

  public int getPurchaseState() {
    return purchaseState;
  }

  public static class PurchasesResult {
    private final BillingResult billingResult;
    private final List<Purchase> purchasesList;

    PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
      this.billingResult = billingResult;
      this.purchasesList = purchasesList;
    }

    public int getResponseCode() {
      return billingResult.getResponseCode();
    }

    public List<Purchase> getPurchasesList() {
      return purchasesList;
    }
  }
}
