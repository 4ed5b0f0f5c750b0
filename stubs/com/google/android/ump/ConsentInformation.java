/*
 * Stand-in for Google's consent service: the consent state. An update needs an active network;
 * consent is then required in the EEA debug geography and not required elsewhere.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
  private static final int UNKNOWN = 0;
  private static final int NOT_REQUIRED = 1;
  private static final int REQUIRED = 2;
  private int consentStatus = UNKNOWN;

  public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
  }

  ConsentInformation() {}

  public void requestConsentInfoUpdate(
      Activity activity,
      ConsentRequestParameters params,
      OnConsentInfoUpdateSuccessListener successListener,
      OnConsentInfoUpdateFailureListener failureListener) {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    boolean online = connectivityManager != null && connectivityManager.getActiveNetwork() != null;
    Handler handler = new Handler(Looper.getMainLooper());
    if (!online) {
      handler.post(
          () -> failureListener.onConsentInfoUpdateFailure(new FormError("No active network")));
      return;
    }
    boolean eea =
        params.debugSettings != null
            && params.debugSettings.debugGeography
                == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
    consentStatus = eea ? REQUIRED : NOT_REQUIRED;
    handler.post(successListener::onConsentInfoUpdateSuccess);
  }

  boolean isConsentRequired() {
    return consentStatus == REQUIRED;
  }

  /**
   * Only NOT_REQUIRED allows ads here, because this stub has no obtained state; in the real UMP
   * SDK canRequestAds is also true once consent has been obtained.
   */
  public boolean canRequestAds() {
    return consentStatus == NOT_REQUIRED;
  }

  public void reset() {
    consentStatus = UNKNOWN;
  }
}
