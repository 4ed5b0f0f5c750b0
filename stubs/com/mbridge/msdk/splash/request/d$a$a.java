/* Stand-in for the ad network SDK: hands a loaded campaign unit to its request. */
package com.mbridge.msdk.splash.request;

import com.mbridge.msdk.foundation.entity.CampaignUnit;

class d$a$a implements Runnable {
  private final CampaignLoadTask task;
  private final CampaignUnit unit;

  d$a$a(CampaignLoadTask task, CampaignUnit unit) {
    this.task = task;
    this.unit = unit;
  }

  @Override
  public void run() {
    task.request.onCampaignUnit(unit);
  }
}
