/*
 * Runs the whole start-up once with Robolectric's log echoed to standard output and prints a
 * summary. It then checks that billing connected, that 25 product details arrived and that both ad
 * objects exist.
 */
package com.galrotix.fruitheroline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: FruitHero_EN launched from the manifest, its start-up run to the end. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  @Test
  public void startUpCompletes() throws Exception {
    ShadowLog.stream = System.out;
    StartedGame.startUp();
    ShadowLog.stream = null;
    System.out.println("started: billing connected " + FruitHero_EN.GetSNSLoginStatus()
        + ", product details " + FruitHero_EN.mProductDetailsList.size()
        + ", interstitial " + (FruitHero_EN.mInterstitialAd != null)
        + ", rewarded " + (FruitHero_EN.mRewardAd != null));
    assertEquals(1, FruitHero_EN.GetSNSLoginStatus());
    // The billing stub answers with one detail per queried product, so 25 means 25 product ids
    // were queried.
    assertEquals(25, FruitHero_EN.mProductDetailsList.size());
    assertNotNull(FruitHero_EN.mInterstitialAd);
    assertNotNull(FruitHero_EN.mRewardAd);
  }
}
