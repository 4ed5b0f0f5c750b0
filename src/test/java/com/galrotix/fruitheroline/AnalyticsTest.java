/*
 * Checks the records that FruitHero_EN's analytics calls send through YFDataAgent, read back by
 * flushing the agent and parsing each of its log lines as JSON. The setup launches the game,
 * flushes what start-up queued and clears the log, so only records from the test body are found.
 * UserDataSet stores player values that later level and ad events carry: as the checks show, 0 is
 * the max level, 1 the streak, 2 the current level and 3 the coins.
 */
package com.galrotix.fruitheroline;

import static com.galrotix.fruitheroline.StartedGame.logged;
import static org.junit.Assert.assertEquals;

import com.fineboost.sdk.dataacqu.YFDataAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
  @Before
  public void startGame() {
    StartedGame.launch();
    YFDataAgent.flushData();
    ShadowLog.clear();
  }

  /** The properties of the flushed records of one type and event, in order. */
  private static List<JSONObject> flushed(String type, String event) throws JSONException {
    // The log is never cleared here, so each call sees every record flushed since the setup, not
    // only the new ones.
    StartedGame.idle();
    YFDataAgent.flushData();
    List<JSONObject> found = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YFDataAgent")) {
      JSONObject record = new JSONObject(item.msg);
      // optString gives "" for a record with no event, so asking for event "" matches the user_set
      // records.
      if (record.getString("type").equals(type) && record.optString("event").equals(event)) {
        found.add(record.getJSONObject("properties"));
      }
    }
    return found;
  }

  @Test
  public void levelEventsCarryTheValuesAndRaiseTheMaxLevel() throws JSONException {
    FruitHero_EN.UserDataSet(0, 5);
    FruitHero_EN.UserDataSet(1, 2);
    FruitHero_EN.UserDataSet(2, 5);
    FruitHero_EN.UserDataSet(3, 300);
    FruitHero_EN.YFDataEnventtrack(0, 30, 0, 0, 0);
    FruitHero_EN.YFDataEnventtrack(1, 30, 21, 9, 1);
    FruitHero_EN.UserDataSet(2, 3);
    FruitHero_EN.YFDataEnventtrack(1, 30, 25, 5, 0);
    FruitHero_EN.YFDataEnventtrack(2, 30, 30, 0, 2);
    // Type 3 adds neither a pass nor a fail record, as the counts of 2 passes and 1 fail show.
    FruitHero_EN.YFDataEnventtrack(3, 30, 30, 0, 2);
    StartedGame.idle();

    JSONObject enter = flushed("track", "level_enter").get(0);
    assertEquals(5, enter.getInt("current_level"));
    assertEquals(2, enter.getInt("winning_streak"));
    assertEquals(300, enter.getInt("current_coin"));
    assertEquals(30, enter.getInt("move_initial"));
    // Both passes are sent; passing level 5 raised the max to 6, passing level 3 left it there.
    List<JSONObject> passes = flushed("track", "level_pass");
    assertEquals(2, passes.size());
    assertEquals(21, passes.get(0).getInt("actual_moves_used"));
    assertEquals(9, passes.get(0).getInt("move_left"));
    assertEquals(1, passes.get(0).getInt("revive_times"));
    List<JSONObject> maxLevels = flushed("user_set", "");
    // The expected maxima fit a max of level + 1: 5 + 1 = 6 raises the max from 5 to 6, while 3 +
    // 1 = 4 leaves it at 6.
    assertEquals(6, maxLevels.get(0).getInt("max_level"));
    assertEquals(6, maxLevels.get(1).getInt("max_level"));
    assertEquals(6, FruitHero_EN.mMaxlevel);
    List<JSONObject> fails = flushed("track", "level_fail");
    assertEquals(1, fails.size());
    assertEquals(2, fails.get(0).getInt("revive_times"));
  }

  @Test
  public void adEventTakesTheMaxLevelWhenNoLevelIsSet() throws JSONException {
    FruitHero_EN.UserDataSet(0, 7);
    // A current level of 0 counts as unset, so the ad event reports the max level of 7 set just
    // above.
    FruitHero_EN.UserDataSet(2, 0);
    FruitHero_EN.YFAdsEnventtrack("Video_Ads", 1, 0, 404, "no fill");
    JSONObject ad = flushed("track", "eas_ad").get(0);
    assertEquals(7, ad.getInt("current_level"));
    assertEquals("Video_Ads", ad.getString("eas_ad_type"));
    assertEquals(404, ad.getInt("error_code"));
    assertEquals("no fill", ad.getString("error_message"));
  }

  @Test
  public void onlyLevelTenIsReportedAsAchieved() {
    // Only 9 and 10 are tried: 9 logs no achieved event, and 10 logs one with fb_level=10.
    FruitHero_EN.logAchieveLevelEvent(9);
    assertEquals(0, logged("AppEventsLogger", "fb_mobile_level_achieved"));
    FruitHero_EN.logAchieveLevelEvent(10);
    assertEquals(1, logged("AppEventsLogger", "fb_mobile_level_achieved Bundle[{fb_level=10}]"));
  }
}
