/*
 * Stand-in for Google's consent service: the app's one consent state. No one is here to answer a
 * consent form, so a form that is required ends with an error and consent stays not obtained.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
  private static ConsentInformation consentInformation;

  public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError error);
  }

  public static synchronized ConsentInformation getConsentInformation(Context context) {
    if (consentInformation == null) {
      consentInformation = new ConsentInformation();
    }
    return consentInformation;
  }

  public static void loadAndShowConsentFormIfRequired(
      Activity activity, OnConsentFormDismissedListener listener) {
    FormError error =
        getConsentInformation(activity).isConsentRequired()
            ? new FormError("Consent form needs an answer from the user")
            : null;
    new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(error));
  }
}
