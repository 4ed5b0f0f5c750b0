/*
 * Checks FruitHero_EN's static device, link, message, exit and restart entry points against what
 * Robolectric records: started intents, toasts, shared preferences, log lines and process kills.
 * Each test launches the game first, and outgoing intents are read one at a time with nextStarted.
 */
package com.galrotix.fruitheroline;

import static com.galrotix.fruitheroline.StartedGame.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import com.fineboost.sdk.dataacqu.YFDataAgent;

import java.security.Permission;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceAndServicesTest {
  /**
   * getNextStartedActivity removes the intent it returns, so successive calls give the started
   * activities in order.
   */
  private static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void deviceInfoComesFromTheDeviceAndManifest() {
    StartedGame.launch();
    // Language and country follow the JVM's default locale.
    assertEquals(Locale.getDefault().getLanguage(), FruitHero_EN.GetCurrentPlatformLanguage());
    assertEquals(Locale.getDefault().getCountry(), FruitHero_EN.GetCurrentPlatformCountry());
    String id = FruitHero_EN.GetPlatformUniqueID();
    // The expected form is hw_global, then 32 lowercase hex digits, then 13 decimal digits; the
    // second call must give the same ID.
    assertTrue(id, id.matches("hw_global[0-9a-f]{32}[0-9]{13}"));
    assertEquals(id, FruitHero_EN.GetPlatformUniqueID());
    assertEquals("1.0", FruitHero_EN.GetPlatformVersion());
    assertEquals(Build.VERSION.RELEASE, FruitHero_EN.getOsVersion());
    ((FruitHero_EN) FruitHero_EN.mInstance).getKeyHashes();
    // Robolectric starts with an active network, read as 1; goOffline clears it, read as 0.
    assertEquals(1, FruitHero_EN.GetNetWorkStatus());
    StartedGame.goOffline();
    assertEquals(0, FruitHero_EN.GetNetWorkStatus());
  }

  @Test
  public void removeAdIsRemembered() {
    StartedGame.launch();
    FruitHero_EN.GoogleRemoveAd();
    // The default of false makes the check fail unless GoogleRemoveAd stored the flag.
    assertTrue(RuntimeEnvironment.getApplication()
        .getSharedPreferences("vivo_pass", Context.MODE_PRIVATE)
        .getBoolean(SpUtil.PRIVACY_PASS, false));
  }

  @Test
  public void linksOpenAfterTheAdClickCheck() {
    StartedGame.launch();
    FruitHero_EN.GoogleShare();
    Intent share = nextStarted();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("Fruit Hero - Play Free!", share.getStringExtra(Intent.EXTRA_SUBJECT));
    assertEquals("Tap market://details?id=com.galrotix.fruitheroline to start.",
        share.getStringExtra(Intent.EXTRA_TEXT));
    FruitHero_EN.GoogleLike();
    assertEquals("market://details?id=com.galrotix.fruitheroline", nextStarted().getDataString());
    FruitHero_EN.GoogleToFaceBook();
    assertEquals("https://www.facebook.com/example-game-page", nextStarted().getDataString());
    FruitHero_EN.GoogleToPrivacyPolicy();
    assertEquals("https://www.privacy.example/PrivacyPolicy.html", nextStarted().getDataString());
    // Each of the four link calls is expected to run one ad-click check first.
    assertEquals(4, logged("SafeDK", "detectAdClick com.tapr"));
  }

  @Test
  public void postMsgShowsAToast() {
    StartedGame.launch();
    FruitHero_EN.PostMsg("Level cleared");
    // The toast shows only after the main looper is drained.
    StartedGame.idle();
    assertEquals("Level cleared", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void exitFlushesTheDataThenEndsTheProcess() {
    StartedGame.launch();
    YFDataAgent.trackEvents("quit", Collections.emptyMap());
    // Lets every permission through, so it can be installed and removed, and turns System.exit
    // into an exception; its assertion proves the quit record was flushed before the exit.
    SecurityManager exitGuard = new SecurityManager() {
      @Override
      public void checkPermission(Permission permission) {}

      @Override
      public void checkExit(int status) {
        assertEquals(1, logged("YFDataAgent", "\"event\":\"quit\""));
        throw new SecurityException("exit " + status);
      }
    };
    System.setSecurityManager(exitGuard);
    try {
      FruitHero_EN.GoogleExitGame();
      // Reached only if GoogleExitGame returned without calling System.exit.
      throw new AssertionError("the game did not exit");
    } catch (SecurityException e) {
      assertEquals("exit 0", e.getMessage());
    } finally {
      // Removed in finally, so the guard cannot outlive this test.
      System.setSecurityManager(null);
    }
  }

  @Test
  public void restartLaunchesTheGameAgainAndEndsTheProcess() {
    StartedGame.launch();
    FruitHero_EN.RestartApp();
    StartedGame.idle();
    Intent launch = nextStarted();
    assertEquals(FruitHero_EN.class.getName(), launch.getComponent().getClassName());
    assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));
    // ShadowProcess records the kill of the test's own pid instead of ending the JVM.
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
  }
}
