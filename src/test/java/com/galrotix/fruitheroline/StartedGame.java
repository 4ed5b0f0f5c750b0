package com.galrotix.fruitheroline;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Launches FruitHero_EN as Android does, and runs the real-time timers and the main looper. */
final class StartedGame {
  private StartedGame() {}

  /** Builds the launcher activity on the statics a new process has. */
  static ActivityController<FruitHero_EN> launch() {
    if (FruitHero_EN.mRewardAd != null) {
      FruitHero_EN.mRewardAd.destroy();
    }
    FruitHero_EN.mRewardAd = null;
    FruitHero_EN.mInterstitialAd = null;
    FruitHero_EN.mBannerAdView = null;
    FruitHero_EN.billingClient = null;
    FruitHero_EN.productIdList.clear();
    FruitHero_EN.productAmountList.clear();
    FruitHero_EN.mProductDetailsList = null;
    FruitHero_EN.mSNSLoginStatus = 0;
    FruitHero_EN.mInitAds = 0;
    FruitHero_EN.sVideoLoadStatus = 0;
    FruitHero_EN.sInterLoadStatus = 0;
    FruitHero_EN.InterstitialAdRetryAttempt = 0;
    FruitHero_EN.m_iPayback = -1;
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    return Robolectric.buildActivity(FruitHero_EN.class, intent).setup();
  }

  /**
   * Launches the game and lets its start-up run to the end, so that none of its timers is left to
   * fire in a later test.
   */
  static ActivityController<FruitHero_EN> startUp() throws InterruptedException {
    ActivityController<FruitHero_EN> game = launch();
    run(10000);
    return game;
  }

  /** Moves the timers and the main looper's clock on together. */
  static void run(long millis) throws InterruptedException {
    for (long done = 0; done < millis; done += 100) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void goOffline() {
    Context context = RuntimeEnvironment.getApplication();
    shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
        .setActiveNetworkInfo(null);
  }

  static long logged(String tag, String text) {
    return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
  }
}
