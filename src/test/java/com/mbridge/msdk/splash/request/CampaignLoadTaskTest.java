/*
 * Checks that CampaignLoadTask picks its parser from the version string and hands the parsed unit
 * to the request only through the main looper.
 */
package com.mbridge.msdk.splash.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CampaignLoadTaskTest {
  private static d load(String response, String version) throws Exception {
    d request = new d("splash-unit");
    new CampaignLoadTask(request, new JSONObject(response), version, new ArrayList<>(), 0).run();
    // Still null right after run, so the result is posted rather than set during run.
    assertNull(request.campaignUnit);
    shadowOf(Looper.getMainLooper()).idle();
    return request;
  }

  @Test
  public void versionPicksTheParserAndTheUnitReachesTheRequestOnTheMainThread() throws Exception {
    String response = "{\"data\":{\"ads\":[]}}";
    d v5 = load(response, "v5");
    assertEquals("v5", v5.campaignUnit.format);
    assertEquals("splash-unit", v5.campaignUnit.unitId);
    assertEquals("v4", load(response, "v4").campaignUnit.format);
    // A null version falls back to the v4 parser.
    assertEquals("v4", load(response, null).campaignUnit.format);
    // A data value that is a string rather than an object yields no unit.
    assertNull(load("{\"data\":\"none\"}", "v5").campaignUnit);
  }
}
