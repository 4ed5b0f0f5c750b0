/*
 * Checks how FruitHero_EN's purchase calls set the pay-back value that GetBillPayBack reports: -1
 * while waiting, 0 when unpaid or refused, and 1 on success. The billing stub answers every
 * purchase flow as cancelled, so paid purchases are fed to handlePurchase directly.
 */
package com.galrotix.fruitheroline;

import static com.galrotix.fruitheroline.StartedGame.logged;
import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
  @Test
  public void buyAfterStartUpIsAnsweredUnpaid() throws Exception {
    StartedGame.startUp();
    FruitHero_EN.BillPayButtonCall(3);
    // -1 right after the call, because the store's answer is posted and arrives only at idle,
    // where the cancel turns it to 0.
    assertEquals(-1, FruitHero_EN.GetBillPayBack());
    StartedGame.idle();
    assertEquals(1, logged("BillingClient", "launchBillingFlow iap_package_3"));
    assertEquals(0, FruitHero_EN.GetBillPayBack());
  }

  @Test
  public void purchasesThatCannotCompleteAreNotConsumed() throws Exception {
    StartedGame.launch();
    FruitHero_EN.BillPayButtonCall(3);
    // Without the 10 s start-up run, the buy answers 0 at once.
    assertEquals(0, FruitHero_EN.GetBillPayBack());

    StartedGame.run(10000);
    FruitHero_EN.DoBilling("iap_unknown", 0.99f);
    assertEquals(0, FruitHero_EN.GetBillPayBack());

    // The store answers unpaid, so purchases are handed to the game's own handling here.
    FruitHero_EN.m_iPayback = -1;
    FruitHero_EN.athis.handlePurchase(
        new Purchase("{\"purchaseState\":1,\"purchaseToken\":\"forged\"}", "AAAA"));
    StartedGame.idle();
    assertEquals(0, FruitHero_EN.GetBillPayBack());

    FruitHero_EN.m_iPayback = -1;
    FruitHero_EN.athis.handlePurchase(
        new Purchase("{\"purchaseState\":2,\"purchaseToken\":\"pending\"}", "AAAA"));
    StartedGame.idle();
    // A purchase in state 2 leaves the value at -1 and, like the forged one, is never consumed.
    assertEquals(-1, FruitHero_EN.GetBillPayBack());
    assertEquals(0, logged("BillingClient", "consumeAsync"));
  }

  @Test
  public void purchaseCallbackReachesTheGameOnTheGLThread() throws Exception {
    StartedGame.launch();
    FruitHero_EN.DoBillingCallBack("iap_package_1", "token-1");
    assertEquals(1, FruitHero_EN.GetBillPayBack());
    String line = "IAPSuccessCallBackAndroid iap_package_1 token-1 on GLThread";
    // The log line comes from another thread, so the loop polls up to 50 × 20 ms = 1 s.
    for (int i = 0; i < 50 && logged("game", line) == 0; i++) {
      Thread.sleep(20);
    }
    assertEquals(1, logged("game", line));
  }
}
