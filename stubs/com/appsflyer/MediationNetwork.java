/* Stand-in for AppsFlyer: the mediation network that served an ad. */
package com.appsflyer;

public enum MediationNetwork {
  APPLOVIN_MAX
}
