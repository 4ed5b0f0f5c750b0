/* Stand-in for Google Play Billing: the callback of a product query. */
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
  void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result);
}
