/*
 * Stand-in for Google Play Billing's client. Play is out of reach here, so it stands for a store
 * that answers unpaid: a purchase flow opens and is then cancelled. Answers come on the main
 * thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
  private static final String TAG = "BillingClient";
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final PurchasesUpdatedListener listener;

  public static final class BillingResponseCode {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
  }

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public void startConnection(BillingClientStateListener stateListener) {
    handler.post(
        () -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
  }

  public void queryProductDetailsAsync(
      QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
    List<ProductDetails> details = new ArrayList<>();
    for (QueryProductDetailsParams.Product product : params.productList) {
      details.add(new ProductDetails(product.productId));
    }
    handler.post(
        () ->
            responseListener.onProductDetailsResponse(
                new BillingResult(BillingResponseCode.OK), new QueryProductDetailsResult(details)));
  }

  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    for (BillingFlowParams.ProductDetailsParams item : params.productDetailsParamsList) {
      Log.d(TAG, "launchBillingFlow " + item.productDetails.getProductId());
    }
    // The library opens Play's purchase screen; this stub only logs and posts USER_CANCELED with a
    // null purchase list, while still returning OK.
    handler.post(
        () ->
            listener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED), null));
    return new BillingResult(BillingResponseCode.OK);
  }

  public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
    Log.d(TAG, "consumeAsync " + params.purchaseToken);
    handler.post(
        () ->
            responseListener.onConsumeResponse(
                new BillingResult(BillingResponseCode.OK), params.purchaseToken));
  }

  public static class Builder {
    private PurchasesUpdatedListener listener;

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder enablePendingPurchases(PendingPurchasesParams params) {
      return this;
    }

    /**
     * This stub makes no checks; the library's build throws when no listener was set or pending
     * purchases were not enabled.
     */
    public BillingClient build() {
      return new BillingClient(listener);
    }
  }
}
