/* Stand-in for Google Play Billing: a product as the store lists it. */
package com.android.billingclient.api;

public class ProductDetails {
  private final String productId;

  ProductDetails(String productId) {
    this.productId = productId;
  }

  public String getProductId() {
    return productId;
  }
}
