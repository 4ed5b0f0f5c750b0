/* Stand-in for AppLovin MAX: the callback of an ad's paid impression. */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
  void onAdRevenuePaid(MaxAd ad);
}
