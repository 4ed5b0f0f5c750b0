/* Stand-in for AppLovin MAX: the ad formats that the game uses. */
package com.applovin.mediation;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
  public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER");
  public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER");
  public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED");

  private final String label;

  private MaxAdFormat(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }

  /** The banner's height in dp. */
  public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
    return new AppLovinSdkUtils.Size(50);
  }
}
