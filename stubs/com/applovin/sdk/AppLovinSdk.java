/* Stand-in for the AppLovin SDK's entry point: only its configuration is asked for. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
  private final AppLovinSdkConfiguration configuration;

  private AppLovinSdk(Context context) {
    configuration = new AppLovinSdkConfiguration(context);
  }

  public static AppLovinSdk getInstance(Context context) {
    return new AppLovinSdk(context);
  }

  public AppLovinSdkConfiguration getConfiguration() {
    return configuration;
  }
}
