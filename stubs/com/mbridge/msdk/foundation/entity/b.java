/* Stand-in for the ad network SDK's campaign parsers: a unit from a response's data, or none. */
package com.mbridge.msdk.foundation.entity;

import org.json.JSONObject;

public class b {
  public static CampaignUnit parseV5CampaignUnit(JSONObject data, String unitId) {
    return data == null ? null : new CampaignUnit(unitId, "v5", data);
  }

  public static CampaignUnit parseCampaignUnit(JSONObject data, String unitId) {
    return data == null ? null : new CampaignUnit(unitId, "v4", data);
  }
}
