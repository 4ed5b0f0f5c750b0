/*
 * Drives FruitHero_EN's static rewarded, interstitial and banner entry points under Robolectric.
 * It checks them by the log lines counted with StartedGame.logged, by the static ad fields and by
 * the views in the activity's content root. Each test first calls StartedGame.launch or startUp,
 * which reset those statics so that no test sees another's ads. Work the game posts runs only when
 * a test drains or advances the main looper with idle, run or idleFor, so every check follows such
 * a call.
 */
package com.galrotix.fruitheroline;

import static com.galrotix.fruitheroline.StartedGame.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
  private static final String TAG = "gamedev:";

  @Test
  public void rewardedVideoLoadsShowsRewardsAndPreloadsTheNext() throws Exception {
    // startUp rather than launch, so the ad objects made during start-up exist before
    // GoogleLoadAds runs.
    StartedGame.startUp();
    FruitHero_EN.GoogleLoadAds();
    StartedGame.idle();
    // Status 1 is expected once a rewarded video is loaded and ready.
    assertEquals(1, FruitHero_EN.GetVideoADStatus());

    FruitHero_EN.PlayVideoAD("revive");
    StartedGame.idle();
    assertEquals(1, FruitHero_EN.GetVideoADPlayStatus());
    assertEquals(1, logged("AppsFlyer", "logAdRevenue AppLovin APPLOVIN_MAX 0.0 USD"));
    assertEquals(1, logged("FirebaseAnalytics", "logEvent ad_impression"));
    // The load count of 2 includes the load started after the show, which is what puts the status
    // back to 1 below.
    assertEquals(2, logged("AppLovinSdk", "REWARDED loadAd"));
    assertEquals(1, FruitHero_EN.GetVideoADStatus());
  }

  @Test
  public void interstitialShowsWhenReadyElseLoadsAndRetriesFailedLoads() throws Exception {
    StartedGame.startUp();
    // After start-up, this call is expected to display nothing and leave a single interstitial
    // load in the log.
    FruitHero_EN.GoogleShowInterstitial(0, 0);
    StartedGame.idle();
    assertEquals(0, logged(TAG, "InterstitialAd onAdDisplayed"));
    assertEquals(1, logged(TAG, "--mInterstitialAd---InterstitialAd.load"));

    // Closing the shown ad starts the next load, which fails offline and is retried after 2 s.
    StartedGame.goOffline();
    FruitHero_EN.PlayGiftAD();
    StartedGame.idle();
    assertEquals(1, logged(TAG, "InterstitialAd onAdDisplayed"));
    assertEquals(1, logged(TAG, "InterstitialAd AdLoadFailed"));
    // Advances only the main looper's clock by the 2 s retry delay, so the loads read 1 + 1 + 1 =
    // 3 (the earlier one, the one after the close and the retry) against 2 failures.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(2, logged(TAG, "InterstitialAd AdLoadFailed"));
    assertEquals(3, logged(TAG, "--mInterstitialAd---InterstitialAd.load"));
  }

  @Test
  public void bannerIsAddedBottomCentreAndFollowsTheGame() throws Exception {
    ActivityController<FruitHero_EN> game = StartedGame.launch();
    FruitHero_EN.GoogleShowStartBanner(0);
    // run(10000) is 100 steps of 100 ms real sleep plus 100 ms of looper time, which lets the
    // banner's load reach its listener.
    StartedGame.run(10000);
    ViewGroup root = game.get().findViewById(android.R.id.content);
    // The banner is expected as the last child, added above the game's own views.
    View banner = root.getChildAt(root.getChildCount() - 1);
    assertSame(FruitHero_EN.mBannerAdView, banner);
    assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
        ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
    assertEquals(1, logged(TAG, "adbannerListener: onAdLoaded successfully"));

    // A second call destroys the old banner, which leaves the content root with the new one only.
    FruitHero_EN.GoogleShowStartBanner(0);
    StartedGame.run(10000);
    // A first banner left behind would make this count 2.
    long banners = 0;
    for (int i = 0; i < root.getChildCount(); i++) {
      banners += root.getChildAt(i) instanceof MaxAdView ? 1 : 0;
    }
    assertEquals(1, banners);
    banner = root.getChildAt(root.getChildCount() - 1);
    assertSame(FruitHero_EN.mBannerAdView, banner);

    // Removing only hides the banner; the same view stays in the layout, and showing it again
    // makes it visible.
    FruitHero_EN.GoogleRemoveBanner();
    StartedGame.idle();
    assertEquals(View.GONE, banner.getVisibility());
    FruitHero_EN.GoogleShowBanner();
    StartedGame.idle();
    assertEquals(View.VISIBLE, banner.getVisibility());

    // Pausing and resuming the activity each stop or restart the banner's auto refresh once.
    game.pause();
    assertEquals(1, logged("AppLovinSdk", "BANNER stopAutoRefresh"));
    game.resume();
    assertEquals(1, logged("AppLovinSdk", "BANNER startAutoRefresh"));
    game.pause().stop().destroy();
    assertNull(FruitHero_EN.mBannerAdView);
    assertNull(FruitHero_EN.mInterstitialAd);
    assertNull(FruitHero_EN.mRewardAd);
    // Two destroys: one when the second GoogleShowStartBanner replaced the first banner, and one
    // when the activity was destroyed.
    assertEquals(2, logged("AppLovinSdk", "BANNER destroy"));
  }

  @Test
  public void aSecondLaunchOverTheTaskFinishesAndLeavesTheAdsToTheFirst() throws Exception {
    ActivityController<FruitHero_EN> game = StartedGame.startUp();
    ActivityController<FruitHero_EN> second = Robolectric.buildActivity(FruitHero_EN.class);
    // Not being the task root is what makes this second activity finish during create, as a second
    // launch over the running task would.
    shadowOf(second.get()).setIsTaskRoot(false);
    second.create();
    assertTrue(second.get().isFinishing());
    second.destroy();
    // The statics still point at the first activity and its ads, so the second activity's create
    // and destroy left them alone.
    assertSame(game.get(), FruitHero_EN.athis);
    assertNotNull(FruitHero_EN.mInterstitialAd);
    assertNotNull(FruitHero_EN.mRewardAd);
  }

  @Test
  public void touchesAreReportedAndLifecycleCallbacksRunInOrderOnTheMainThread() throws Exception {
    ActivityController<FruitHero_EN> game = StartedGame.launch();
    // A copy-on-write list, so a callback on another thread could add to it while the test reads
    // it; the checks below show that both callbacks ran on the main thread.
    List<String> calls = new CopyOnWriteArrayList<>();
    // Registered after launch, so only the pause and resume below are recorded; the other
    // callbacks are left empty.
    game.get().getApplication().registerActivityLifecycleCallbacks(
        new Application.ActivityLifecycleCallbacks() {
          @Override
          public void onActivityResumed(Activity activity) {
            calls.add("resumed on main " + Looper.getMainLooper().isCurrentThread());
          }

          @Override
          public void onActivityPaused(Activity activity) {
            calls.add("paused on main " + Looper.getMainLooper().isCurrentThread());
          }

          @Override
          public void onActivityCreated(Activity activity, Bundle state) {}

          @Override
          public void onActivityStarted(Activity activity) {}

          @Override
          public void onActivityStopped(Activity activity) {}

          @Override
          public void onActivitySaveInstanceState(Activity activity, Bundle state) {}

          @Override
          public void onActivityDestroyed(Activity activity) {}
        });
    game.pause();
    game.resume();
    StartedGame.idle();
    assertEquals(List.of("paused on main true", "resumed on main true"), calls);

    // An ACTION_DOWN at (10, 10) with down time and event time 0; the activity is expected to
    // report it to SafeDK once.
    game.get().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    assertEquals(1, logged("SafeDK", "activityOnTouch com.tapr FruitHero_EN ACTION_DOWN"));
  }
}
