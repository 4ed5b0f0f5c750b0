/*
 * Stand-in for AppLovin MAX: a banner view. It loads like MaxFullscreenAd, counts an impression
 * on each load, and while auto-refresh is on loads again every 30 s. It shows nothing. Destroying
 * it takes it out of the layout that holds it.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
  private static final String TAG = MaxFullscreenAd.TAG;
  private static final long REFRESH_MILLIS = 30000;
  private final MaxAd ad;
  private final Map<String, String> extraParameters = new HashMap<>();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable refresh = this::loadAd;
  private MaxAdViewAdListener listener;
  private MaxAdRevenueListener revenueListener;
  private boolean autoRefresh = true;

  public MaxAdView(String adUnitId, Context context) {
    super(context);
    ad = new MaxAd(adUnitId, MaxAdFormat.BANNER);
  }

  /**
   * Extra parameters only reach the log in this stub; the real SDK sends them with its ad request.
   */
  public void setExtraParameter(String key, String value) {
    extraParameters.put(key, value);
  }

  public void setListener(MaxAdViewAdListener listener) {
    this.listener = listener;
  }

  public void setRevenueListener(MaxAdRevenueListener revenueListener) {
    this.revenueListener = revenueListener;
  }

  /**
   * No ad request is made here: success or failure turns only on MaxFullscreenAd.hasNetwork,
   * unlike the real SDK, whose load can also fail when no network has an ad to fill it.
   */
  public void loadAd() {
    Log.d(TAG, "BANNER loadAd " + ad.getAdUnitId() + " " + extraParameters);
    handler.removeCallbacks(refresh);
    handler.post(
        () -> {
          if (MaxFullscreenAd.hasNetwork(getContext())) {
            listener.onAdLoaded(ad);
            if (revenueListener != null) {
              revenueListener.onAdRevenuePaid(ad);
            }
          } else {
            listener.onAdLoadFailed(ad.getAdUnitId(), new MaxError("No network"));
          }
          if (autoRefresh) {
            handler.postDelayed(refresh, REFRESH_MILLIS);
          }
        });
  }

  public void startAutoRefresh() {
    Log.d(TAG, "BANNER startAutoRefresh");
    autoRefresh = true;
    handler.removeCallbacks(refresh);
    handler.postDelayed(refresh, REFRESH_MILLIS);
  }

  public void stopAutoRefresh() {
    Log.d(TAG, "BANNER stopAutoRefresh");
    autoRefresh = false;
    handler.removeCallbacks(refresh);
  }

  public void destroy() {
    Log.d(TAG, "BANNER destroy " + ad.getAdUnitId());
    handler.removeCallbacksAndMessages(null);
    if (getParent() instanceof ViewGroup) {
      ((ViewGroup) getParent()).removeView(this);
    }
  }
}
