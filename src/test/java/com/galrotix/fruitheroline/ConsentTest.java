/*
 * Checks that Ump starts the game's ads and data agent only after a consent answer that allows
 * them, and that it refuses requests made before init.
 */
package com.galrotix.fruitheroline;

import static com.galrotix.fruitheroline.StartedGame.logged;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
  private static final String TAG = "gamedev:";

  @Test
  public void consentThatAllowsAdsStartsThem() throws Exception {
    Ump ump = new Ump();
    ump.init(StartedGame.launch().get(), "");
    ump.requestConsentInfoUpdate();
    StartedGame.idle();
    assertEquals(1, logged(TAG, "InitAds"));
    assertEquals(1, logged(TAG, "----YFDataAgent--onInitSuccess"));
    // Lets the ad objects' 5 s timer end inside this test.
    Thread.sleep(5500);
    StartedGame.idle();
  }

  @Test
  public void requiredOrUnknownConsentStartsNoAds() {
    Ump ump = new Ump();
    ump.init(StartedGame.launch().get(), "");
    ump.testRequestConsentInfoUpdate("device-hash");
    StartedGame.idle();
    assertEquals(1, logged(TAG, "ump loadAndShowConsentFormIfRequired error"));

    // reset and then offline, so the two-argument request fails at the update itself; after both
    // paths no InitAds is logged and mInitAds keeps the 0 that launch set.
    ump.reset();
    StartedGame.goOffline();
    ump.testRequestConsentInfoUpdate(0, "device-hash");
    StartedGame.idle();
    assertEquals(1, logged(TAG, "ump requestConsentInfoUpdate error"));
    assertEquals(0, logged(TAG, "InitAds"));
    assertEquals(0, FruitHero_EN.mInitAds);
  }

  @Test
  public void requestBeforeInitIsRefused() {
    new Ump().requestConsentInfoUpdate();
    new Ump().testRequestConsentInfoUpdate("device-hash");
    // Each of the two refused calls logs once, hence 2.
    assertEquals(2, logged(TAG, "ump not initialize"));
  }
}
