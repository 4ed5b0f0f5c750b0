/* Stand-in for the ad network SDK: the campaigns of one unit, as a response gave them. */
package com.mbridge.msdk.foundation.entity;

import org.json.JSONObject;

public class CampaignUnit {
  public final String unitId;
  public final String format;
  public final JSONObject data;

  CampaignUnit(String unitId, String format, JSONObject data) {
    this.unitId = unitId;
    this.format = format;
    this.data = data;
  }
}
