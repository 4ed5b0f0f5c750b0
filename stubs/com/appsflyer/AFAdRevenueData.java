/* Stand-in for AppsFlyer: one ad impression's revenue. */
package com.appsflyer;

public class AFAdRevenueData {
  final String monetizationNetwork;
  final MediationNetwork mediationNetwork;
  final String currency;
  final double revenue;

  public AFAdRevenueData(
      String monetizationNetwork, MediationNetwork mediationNetwork, String currency,
      double revenue) {
    this.monetizationNetwork = monetizationNetwork;
    this.mediationNetwork = mediationNetwork;
    this.currency = currency;
    this.revenue = revenue;
  }
}
