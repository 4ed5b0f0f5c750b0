/* Stand-in for AppLovin MAX: one ad. Nothing is paid here, so its revenue is 0. */
package com.applovin.mediation;

public class MaxAd {
  private final String adUnitId;
  private final MaxAdFormat format;

  public MaxAd(String adUnitId, MaxAdFormat format) {
    this.adUnitId = adUnitId;
    this.format = format;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public MaxAdFormat getFormat() {
    return format;
  }

  public String getNetworkName() {
    return "AppLovin";
  }

  public double getRevenue() {
    return 0;
  }

  public String getPlacement() {
    return null;
  }
}
