/* Stand-in for AppsFlyer, which is out of reach here: each ad revenue goes to the log. */
package com.appsflyer;

import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
  private static final AppsFlyerLib instance = new AppsFlyerLib();

  private AppsFlyerLib() {}

  public static AppsFlyerLib getInstance() {
    return instance;
  }

  public void logAdRevenue(AFAdRevenueData data, Map<String, Object> additionalParameters) {
    Log.d("AppsFlyer", "logAdRevenue " + data.monetizationNetwork + " " + data.mediationNetwork
        + " " + data.revenue + " " + data.currency + " " + additionalParameters);
  }
}
