/* Stand-in for the ad network SDK's splash request: its unit id, and the campaign unit it receives. */
package com.mbridge.msdk.splash.request;

import android.util.Log;

import com.mbridge.msdk.foundation.entity.CampaignUnit;

public class d {
  private final String unitId;
  CampaignUnit campaignUnit;

  public d(String unitId) {
    this.unitId = unitId;
  }

  static String access$22600(d request) {
    return request.unitId;
  }

  void onCampaignUnit(CampaignUnit unit) {
    campaignUnit = unit;
    Log.d("MBridgeSplash", "campaign unit for " + unitId + ": " + (unit == null ? "none" : unit.format));
  }
}
