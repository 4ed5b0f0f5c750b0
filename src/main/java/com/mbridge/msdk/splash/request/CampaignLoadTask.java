/*
 * Parses the "data" object of a campaign response, picking a parser by version, and posts the
 * resulting unit together with this task as a d$a$a through a_2.c().
 */
package com.mbridge.msdk.splash.request;

import com.mbridge.msdk.foundation.entity.CampaignUnit;

import java.util.List;

import org.json.JSONObject;

class CampaignLoadTask implements Runnable {
   final d request;
   final JSONObject response;
   final String version;
   final List campaignList;
   final int index;

   CampaignLoadTask(d request, JSONObject response, String version, List campaignList, int index) {
      this.request = request;
      this.response = response;
      this.version = version;
      this.campaignList = campaignList;
      this.index = index;
   }

   @Override
   public void run() {
      // optJSONObject yields null when "data" is missing or not an object, and that null goes
      // straight to the parser.
      JSONObject data = this.response.optJSONObject("data");
      CampaignUnit unit;
      // Only exactly "v5" picks the v5 parser; null or any other version falls through to the
      // default one.
      if ("v5".equals(this.version)) {
         unit = com.mbridge.msdk.foundation.entity.b.parseV5CampaignUnit(data, d.access$22600(this.request));
      } else {
         unit = com.mbridge.msdk.foundation.entity.b.parseCampaignUnit(data, d.access$22600(this.request));
      }

      com.mbridge.msdk.foundation.same.threadpool.a_2.c().post(new d$a$a(this, unit));
   }
}
