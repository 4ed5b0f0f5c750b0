/* Stand-in for AppLovin MAX: a rewarded ad, one for each ad unit id (see MaxFullscreenAd). */
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdFormat;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends MaxFullscreenAd {
  private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
  private final String adUnitId;

  private MaxRewardedAd(String adUnitId, Context context) {
    super(adUnitId, MaxAdFormat.REWARDED, context);
    this.adUnitId = adUnitId;
  }

  public static synchronized MaxRewardedAd getInstance(String adUnitId, Context context) {
    return instances.computeIfAbsent(adUnitId, id -> new MaxRewardedAd(id, context));
  }

  @Override
  public void destroy() {
    super.destroy();
    synchronized (MaxRewardedAd.class) {
      instances.remove(adUnitId);
    }
  }
}
