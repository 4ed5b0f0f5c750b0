/*
 * Stand-in for AppLovin MAX: what its interstitial and rewarded ads share. An ad loads while the
 * device has an active network and is ready until it is shown; nothing is fetched or shown, and
 * callbacks come on the main thread.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

abstract class MaxFullscreenAd {
  static final String TAG = "AppLovinSdk";
  private final Context context;
  private final MaxAd ad;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private MaxAdListener listener;
  private MaxAdRevenueListener revenueListener;
  private boolean ready;

  MaxFullscreenAd(String adUnitId, MaxAdFormat format, Context context) {
    this.context = context;
    this.ad = new MaxAd(adUnitId, format);
  }

  static boolean hasNetwork(Context context) {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    return connectivityManager != null && connectivityManager.getActiveNetwork() != null;
  }

  public void setListener(MaxAdListener listener) {
    this.listener = listener;
  }

  public void setRevenueListener(MaxAdRevenueListener revenueListener) {
    this.revenueListener = revenueListener;
  }

  public void loadAd() {
    Log.d(TAG, ad.getFormat().getLabel() + " loadAd " + ad.getAdUnitId());
    handler.post(
        () -> {
          if (hasNetwork(context)) {
            ready = true;
            listener.onAdLoaded(ad);
          } else {
            listener.onAdLoadFailed(ad.getAdUnitId(), new MaxError("No network"));
          }
        });
  }

  public boolean isReady() {
    return ready;
  }

  /**
   * The activity is ignored, and displayed, revenue, reward and hidden all fire together in one
   * main-thread task in this stub; the real AppLovin MAX SDK shows the ad over that activity and
   * calls onAdHidden only once the user closes it.
   */
  public void showAd(Activity activity) {
    Log.d(TAG, ad.getFormat().getLabel() + " showAd " + ad.getAdUnitId());
    handler.post(
        () -> {
          if (!ready) {
            listener.onAdDisplayFailed(ad, new MaxError("Ad not ready"));
            return;
          }
          ready = false;
          listener.onAdDisplayed(ad);
          if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
          }
          if (listener instanceof MaxRewardedAdListener) {
            ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward());
          }
          listener.onAdHidden(ad);
        });
  }

  public void destroy() {
    Log.d(TAG, ad.getFormat().getLabel() + " destroy " + ad.getAdUnitId());
    handler.removeCallbacksAndMessages(null);
    ready = false;
  }
}
