/* Stand-in for SafeDK's ad-click check: it reports each intent it is given to the log. */
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.util.Log;

public class BrandSafetyUtils {
  public static void detectAdClick(Intent intent, String sdkPackage) {
    Log.d("SafeDK", "detectAdClick " + sdkPackage + " " + intent);
  }
}
