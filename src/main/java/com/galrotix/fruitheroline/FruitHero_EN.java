package com.galrotix.fruitheroline;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.appsflyer.AFAdRevenueData;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.MediationNetwork;
import com.facebook.appevents.AppEventsLogger;
import com.fineboost.sdk.dataacqu.YFDataAgent;
import com.fineboost.sdk.dataacqu.listener.AcquExitCallBack;
import com.fineboost.sdk.dataacqu.listener.AcquInitCallBack;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class FruitHero_EN extends Cocos2dxActivity {
  private static final String TAG = "gamedev:";
  /**
   * Set in onCreate, and only by the task-root instance; static methods dereference it without a
   * null check, so any of them called before onCreate has run throws NullPointerException.
   */
  public static Cocos2dxActivity mInstance;
  public static final String mInterstitialAdID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
  public static final String mBannerAdID = "YOUR_BANNER_AD_UNIT_ID";
  private static final String mRewardAdID = "YOUR_REWARDED_AD_UNIT_ID";
  private static final String TA_VIDEO = "Rewarded_video";
  private static final String TA_INTERVD = "Inter_Video";
  private static final String TA_INTER = "Interstitial";
  /**
   * Base64 X.509 RSA public key that verifyPurchase decodes and checks Play purchase signatures
   * against.
   */
  public static final String Public_KEY =
      "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtZcNWCGAZFyEgKro6JrxmJMmr8WypnNjVf+"
          + "6QVIo/DSJOvSwxtztURi7OCdPgzTtGyPHxjIP2TL6Gk/JVQ78nhQ6xMg19XPSguw/jL4j"
          + "TpXyww9uq6a1cgZrk2LZSL9SVHRSvOUM6OrOXb+NNiCaYiqi/ghpF1zFPU3mqimS/QiQn2bfCxze"
          + "3vYsk6wcdNLRedVZA8Gdi+eY6jEL/TKEErxHSzZQSVgTZSi5PwI5e9cGKVSyLatTXfKIQn5E6ZEIXfGQ"
          + "X8pUldbc+"
          + "tcBovu2cCndMG3Xad8vwVLAHGKZX6EQhVOPjFQQDmgiT6ui2I4+ksU6+KSFkOpTYY6dU3ItrQIDAQAB";

  /**
   * 0 until the first InitAds call, which sets it to 1 so that later calls return at once.
   */
  public static int mInitAds = 0;
  /**
   * "0" marks that no ID has been built yet; GetPlatformUniqueID replaces it on first use and
   * returns the stored value from then on.
   */
  public static String mADID = "0";
  public static int mActivitySplashShow = 0;
  /**
   * Prefix of the ID that GetPlatformUniqueID builds.
   */
  public static String mAndroidChannel = "hw_global";
  private static Context mContext;
  public static final String GOOGLE_MARKET_PREFIX = "market://details?id=";
  /**
   * 1 after a billing connection reports OK, back to 0 on disconnect or SNSLogin; while it is 0,
   * BillPayButtonCall asks for a reconnect.
   */
  public static int mSNSLoginStatus = 0;
  /**
   * IsSNSLogin treats "0" as not logged in.
   */
  public static String mSNSOpenID = "0";
  public static String mSNSTokenID = "0";
  public static String mSNSOpenType = "Google";
  /**
   * Last result of GetNetWorkStatus, 1 or 0.
   */
  public static int mIsNetwork = 0;

  /**
   * Returned by GoogleGetReward and cleared by GoogleResetReward.
   */
  public static int sReward = 0;
  /**
   * Purchase outcome for polling through GetBillPayBack: -1 while a purchase started by
   * BillPayButtonCall is pending, 0 on a cancel or any failure, 1 after a verified purchase is
   * consumed or DoBillingCallBack runs.
   */
  public static int m_iPayback = -1;
  /**
   * 1-based position of the last requested product.
   */
  private static int mBuyIndex;

  /**
   * Cleared to 0 by DoBilling and returned by GetBillingStatus.
   */
  public static int mIAPStatus = 0;
  /**
   * Product id and price of the last billing flow DoBilling launched; the consume callback reports
   * these two in its iap_pay event.
   */
  public static String mIapStr;
  public static float mIapPrice = 0.0f;
  /**
   * Parallel lists filled by queryProducts: the price at index i belongs to the id at index i.
   */
  public static ArrayList<String> productIdList = new ArrayList<String>();
  public static ArrayList<Float> productAmountList = new ArrayList<Float>();

  public static MaxAdView mBannerAdView = null;
  public static MaxInterstitialAd mInterstitialAd = null;
  /**
   * Consecutive failed interstitial loads; it sets the backoff exponent and a successful load
   * resets it.
   */
  public static int InterstitialAdRetryAttempt = 0;
  public static MaxRewardedAd mRewardAd = null;
  public static MaxRewardedAd mRewardAd2 = null;
  public static boolean hasVideoReward = false;
  public static FrameLayout mBannerLayout;
  /**
   * Consecutive failed rewarded loads, used the same way as InterstitialAdRetryAttempt.
   */
  public static int RewardRetryAttempt = 0;
  public static int sVideoADStatus = 0;
  public static int sVideoADStatus2 = 0;
  /**
   * Cleared to 0 when a rewarded ad is requested through rewardAdShow or PlayVideoAD, and set to 1
   * by onUserRewarded; GetVideoADPlayStatus returns it.
   */
  public static int sVideoADPlayStatus = 0;
  /**
   * 1 while a rewarded load is in flight, so loadRewardAd refuses to start another; the listener
   * clears it on load, load failure, display failure and hide.
   */
  public static int sVideoLoadStatus = 0;
  /**
   * 1 while an interstitial load is in flight, set by initInterstitialAd and cleared by the
   * interstitial listener on load, load failure, display failure and hide.
   */
  public static int sInterLoadStatus = 0;
  public static int sBannerAdStatus = 0;

  public static String mUserSID = null;
  /**
   * Created once, by whichever of signIn and initIAP runs first; later calls reuse it.
   */
  public static BillingClient billingClient = null;
  private static boolean mIAPIsInit = false;
  /**
   * Set from a successful product query; DoBilling searches it by product id and fails while it is
   * null or empty.
   */
  public static List<ProductDetails> mProductDetailsList = null;
  public static ProductDetails mProductDetails = null;

  public static final String mChanelString = "Google Play";
  public static int mMaxlevel = 0;
  public static int mWinsteak = 0;
  public static int mCurrentLevel = 0;
  public static int mTotalCoins = 0;
  /**
   * Last situation label passed to PlayVideoAD.
   */
  public static String SituationOpen = "Open";
  public static String Event_ad_show = "ad_show";
  public static String Event_ad_show_successed = "ad_show_successed";
  public static String Event_ad_load_start = "ad_load_start";
  public static String Event_ad_load_successed = "ad_load_successed";
  public static String Event_ad_load_failed = "ad_load_failed";
  public static String Event_ad_click = "ad_click";
  public Ump ump;
  // Firebase 分析
  public static FirebaseAnalytics mFirebaseAnalytics;
  // AppsFlyer 收益上报
  public static AppsFlyerLib appsflyer;
  // Facebook 事件
  public static AppEventsLogger FBApplogger;
  public static FruitHero_EN athis;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.setEnableVirtualButton(false);
    super.onCreate(savedInstanceState);
    // A second launch that lands on top of an existing task finishes and leaves before any static
    // is assigned, so the statics keep pointing at the first instance.
    if (!isTaskRoot()) {
      finish();
      return;
    }
    // All three statics point at this root instance; the static bridge methods and the ad and
    // billing callbacks reach the activity through them.
    mInstance = this;
    mContext = this;
    athis = this;
    SpUtil.getInstance().init(this);
    FBApplogger = AppEventsLogger.newLogger(this);
    appsflyer = AppsFlyerLib.getInstance();
    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    // The consent request and the SDK starts are held back 1.5 s by the handler below; an
    // exception in any of them is logged and skips the rest of that runnable, so a failing consent
    // update also skips billing and ad setup.
    ump = new Ump();
    ump.init(athis, "");
    new Handler(Looper.getMainLooper())
        .postDelayed(
            () -> {
              try {
                ump.requestConsentInfoUpdate();

                // 启动AdsAndShuShu服务
                StartAdsAndShuShu();
                // InitAds runs here on the main thread, while the billing setup started just above
                // waits on its own 3 s timer.
                InitAds();

              } catch (Exception e) {
                Log.e(TAG, "延迟初始化广告和YFDataAgent失败", e);
              }
            },
            1500); // 延迟1.5秒
  }

  public static void InitSignin() {
    // Each call creates its own Timer, so repeated calls stack up separate delayed sign-ins. Each
    // Timer is cancelled once its sign-in has run, which ends its thread.
    Timer timer = new Timer();
    TimerTask task =
        new TimerTask() {
          @Override
          public void run() {
            // Runs on the Timer's own thread 15 s after scheduling, not on the UI thread; with a
            // client already built this starts a fresh connection attempt.
            signIn();
            timer.cancel();
          }
        };
    // 启动
    timer.schedule(task, 15000);
  }

  /**
   * Waits 3 s on a new Timer, then hands initIAP to the UI thread through InitAdsAndShuShu; it is
   * called from the delayed onCreate runnable, so billing setup begins about 4.5 s after creation.
   */
  public void StartAdsAndShuShu() {
    TimerTask taskads =
        new TimerTask() {
          @Override
          public void run() {

            InitAdsAndShuShu();
          }
        };
    Timer timer = new Timer();
    timer.schedule(taskads, 3000);
  }

  /**
   * Moves initIAP onto the UI thread, because it is reached from a Timer thread.
   */
  public void InitAdsAndShuShu() {
    mInstance.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            // 内购
            initIAP();
          }
        });
  }

  /**
   * Logs one line after 45 s on a new Timer; it changes no ad state.
   */
  public void RewardVideoCheckShuShu() {
    TimerTask task =
        new TimerTask() {
          @Override
          public void run() {
            Log.d(TAG, "RewardVideoCheckShuShu.");
          }
        };

    // 启动
    Timer timer = new Timer();
    timer.schedule(task, 45000);
  }

  /**
   * After 180 s posts a runnable with an empty body to the UI thread; the banner is not touched
   * here.
   */
  public static void LoadBannerStart() {
    TimerTask task =
        new TimerTask() {
          @Override
          public void run() {
            mInstance.runOnUiThread(
                new Runnable() {
                  @Override
                  public void run() {}
                });
          }
        };

    // 启动
    Timer timer = new Timer();
    timer.schedule(task, 180000);
  }

  public static void Tracelog(String logstr) {

    Log.d(TAG, logstr);
  }

  /**
   * Joins the message and the error text with " Error:" and logs at debug level, not error level.
   */
  public static void TracelogError(String logstr, String errorstr) {

    Log.d(TAG, logstr + " Error:" + errorstr);
  }

  /**
   * Runs its body once: the first call flips mInitAds from 0 to 1 and proceeds, and any later call
   * finds 1 and returns. It starts YFDataAgent with its log switch off and then schedules creation
   * of the ad objects through DelayLoadSomeAds; the init callbacks only log.
   */
  public static void InitAds() {
    if (mInitAds == 0) {
      mInitAds = 1;
    } else if (mInitAds == 1) {
      return;
    }
    Tracelog("InitAds");
    YFDataAgent.setLogSwitch(false);

    YFDataAgent.init(
        mContext,
        new AcquInitCallBack() {
          @Override
          public void onInitSuccess() {
            Log.d(TAG, "----YFDataAgent--onInitSuccess");
          }

          @Override
          public void onInitFailed(String error) {
            Log.d(TAG, "----YFDataAgent--onInitFailed");
          }
        });

    DelayLoadSomeAds();
  }

  /**
   * After 5 s on a Timer, moves to the UI thread to push the channel, coin count and max level to
   * YFDataAgent and to create the interstitial and rewarded objects if they do not exist yet,
   * wiring each to its shared listener and to AdRevenueListener. Nothing is loaded here; loads
   * come from initInterstitialAd and loadRewardAd.
   */
  public static void DelayLoadSomeAds() {
    // 定义定时任务
    TimerTask task =
        new TimerTask() {
          @Override
          public void run() {
            mInstance.runOnUiThread(
                new Runnable() {
                  @Override
                  public void run() {
                    try {
                      JSONObject props = new JSONObject();
                      props.put("channel", "Google play");
                      // mTotalCoins and mMaxlevel are read when the runnable runs, so values set
                      // through UserDataSet during the 5 s wait are included.
                      props.put("current_coin", mTotalCoins);
                      YFDataAgent.setSuperProperties(props);
                    } catch (JSONException e) {
                      e.printStackTrace();
                    }

                    Map<String, Object> properties = new HashMap<String, Object>();
                    properties.put("max_level", mMaxlevel);
                    properties.put("channel", mChanelString);
                    YFDataAgent.trackUserSet(properties);

                    if (mInterstitialAd == null) {
                      mInterstitialAd =
                          new MaxInterstitialAd(mInterstitialAdID, athis.getApplicationContext());
                      mInterstitialAd.setListener(InterstitialAdListener);
                      mInterstitialAd.setRevenueListener(AdRevenueListener);
                    }
                    if (mRewardAd == null) {
                      mRewardAd =
                          MaxRewardedAd.getInstance(mRewardAdID, athis.getApplicationContext());
                      mRewardAd.setListener(RewardAdListener);
                      mRewardAd.setRevenueListener(AdRevenueListener);
                    }
                  }
                });
          }
        };
    // 启动
    Timer timer = new Timer();
    timer.schedule(task, 5000);
  }

  /**
   * Returns the default locale's language code, for example "en".
   */
  public static String GetCurrentPlatformLanguage() {
    return Locale.getDefault().getLanguage();
  }

  // set Userdata
  public static void UserDataSet(int index, int value) {
    if (index == 0) {
      mMaxlevel = value;
    } else if (index == 1) {
      mWinsteak = value;
    } else if (index == 2) {
      mCurrentLevel = value;
    } else if (index == 3) {
      mTotalCoins = value;
    }
  }

  // yfdata_enventtrack
  public static void YFDataEnventtrack(
      int type, int startMoves, int movesUsed, int movesLeft, int relifetime) {
    // The event is built on the UI thread, so the static level, streak and coin values are those
    // current when it runs, while the move counts are captured at call time.
    mInstance.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            Map<String, Object> data = new HashMap<String, Object>();

            data.put("current_level", mCurrentLevel);
            data.put("winning_streak", mWinsteak);
            data.put("channel", mChanelString);
            data.put("current_coin", mTotalCoins);
            // type 0 sends level_enter, 1 level_pass, 2 level_fail; any other type sends nothing.
            if (type == 0) {
              data.put("move_initial", startMoves);

              YFDataAgent.trackEvents("level_enter", data);

            } else if (type == 1) {
              // Raises the max level past the level just passed: current 5 with max 5 gives max 6,
              // while replaying level 3 with max 6 leaves it at 6.
              if (mCurrentLevel >= mMaxlevel) {
                mMaxlevel = mCurrentLevel + 1;
              }
              data.put("move_initial", startMoves);
              data.put("actual_moves_used", movesUsed);
              data.put("move_left", movesLeft);
              data.put("revive_times", relifetime);

              YFDataAgent.trackEvents("level_pass", data);

              Map<String, Object> properties = new HashMap<String, Object>();
              properties.put("max_level", mMaxlevel);
              YFDataAgent.trackUserSet(properties);

            } else if (type == 2) {
              data.put("move_initial", startMoves);
              data.put("actual_moves_used", movesUsed);
              data.put("move_left", movesLeft);
              data.put("revive_times", relifetime);

              YFDataAgent.trackEvents("level_fail", data);
            }
          }
        });
  }

  // yfdata_enventad
  public static void YFAdsEnventtrack(
      String enventad,
      int enventadstart,
      int enventadresult,
      int errorcode,
      String errortype) {
    // Each call sends one eas_ad event from the UI thread carrying the given ad type, start,
    // result and error values.
    mInstance.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {

            Map<String, Object> property = new HashMap<String, Object>();
            // A current level of 0 is replaced by the max level, and the replacement is written
            // back to mCurrentLevel, so later events and purchase reports see it as well.
            if (mCurrentLevel == 0) mCurrentLevel = mMaxlevel;
            property.put("current_level", mCurrentLevel);
            property.put("eas_ad_type", enventad);
            property.put("eas_ad_start", enventadstart);
            property.put("eas_ad_result", enventadresult);
            property.put("error_code", errorcode);
            property.put("error_message", errortype);
            property.put("channel", mChanelString);

            YFDataAgent.trackEvents("eas_ad", property);
          }
        });
  }

  /**
   * Returns the default locale's country code, for example "US", or an empty string when the
   * locale has none.
   */
  public static String GetCurrentPlatformCountry() {
    return Locale.getDefault().getCountry();
  }

  /**
   * Builds the ID once as mAndroidChannel, then a random UUID with its dashes removed (32 hex
   * digits), then the current time in milliseconds plus a random offset of 0 to 999; with the
   * default channel that is "hw_global", 32 hex digits and a millisecond count. Later calls return
   * the stored value.
   */
  public static String GetPlatformUniqueID() {
    if (mADID.equals("0")) {
      long currentTime = System.currentTimeMillis();
      Random random = new Random();
      int randomOffset = random.nextInt(1000);
      long time = currentTime + randomOffset;
      String uuid = UUID.randomUUID().toString();
      uuid = uuid.replaceAll("-", "");
      mADID = mAndroidChannel + uuid + time;
    }
    return mADID;
  }

  public static String getUserPid() {
    return mUserSID;
  }

  /**
   * Logs the Base64 SHA-1 digest of each signing certificate of the named package; any exception
   * is caught and nothing is logged for it.
   */
  public void getKeyHashes() {
    try {
      PackageInfo packageInfo =
          mInstance
              .getPackageManager()
              .getPackageInfo("com.galrotix.fruitheroline", PackageManager.GET_SIGNATURES);

      for (Signature signature : packageInfo.signatures) {
        MessageDigest md = MessageDigest.getInstance("SHA");
        md.update(signature.toByteArray());
        Log.d("---gamedev---KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
      }
    } catch (Exception e) {
    }
  }

  /**
   * Returns the installed versionName, or an empty string if the lookup throws.
   */
  public static String GetPlatformVersion() {
    try {
      String packname = mInstance.getPackageName();
      return mInstance.getPackageManager().getPackageInfo(packname, 0).versionName;
    } catch (Exception e) {
      return "";
    }
  }

  // Network status
  public static int GetNetWorkStatus() {

    // Refreshes mIsNetwork from isNetworkAvailable and returns it as 1 or 0.
    if (FruitHero_EN.isNetworkAvailable()) {
      mIsNetwork = 1;
    } else {
      mIsNetwork = 0;
    }
    return mIsNetwork;
  }

  /**
   * True only when there is an active network whose capabilities include Wi-Fi, cellular or
   * Ethernet transport; a missing context, a missing ConnectivityManager, no active network, no
   * capabilities or only other transports all give false.
   */
  public static boolean isNetworkAvailable() {
    if (mContext == null) {
      Log.e(TAG, "Context is null, cannot check network");
      return false;
    }

    ConnectivityManager connectivityManager =
        (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivityManager == null) {
      Log.e(TAG, "ConnectivityManager is null");
      return false;
    }

    Network network = connectivityManager.getActiveNetwork();
    if (network == null) {
      return false;
    }

    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
    return networkCapabilities != null
        && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
  }

  public void HttprequestGet() {}

  public void getokhttpclient(String url, String jsons) {}

  /**
   * Returns "0" without using its arguments; no request is made.
   */
  public static String requestGet(String url, String req, String jsons) {
    return "0";
  }

  // 首次调用创建 BillingClient，之后调用建立连接
  public static void signIn() {
    if (billingClient == null) {
      PurchasesUpdatedListener purchasesUpdatedListener =
          new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
              if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                  && purchases != null) {
                for (Purchase purchase : purchases) {
                  // Purchases reported to this client go to the stored activity's handlePurchase;
                  // any non-OK result, a user cancel included, marks the purchase as failed with
                  // 0.
                  athis.handlePurchase(purchase);
                }
              } else if (billingResult.getResponseCode()
                  == BillingClient.BillingResponseCode.USER_CANCELED) {
                m_iPayback = 0;
              } else {
                m_iPayback = 0;
              }
            }
          };

      PendingPurchasesParams pendingPurchasesParams =
          PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();

      billingClient =
          BillingClient.newBuilder(mInstance)
              .setListener(purchasesUpdatedListener)
              .enablePendingPurchases(pendingPurchasesParams)
              .build();
    } else {

      // Each connect attempt reports here: OK sets the login flag, and a dropped service clears it
      // and schedules another attempt 15 s later through InitSignin.
      billingClient.startConnection(
          new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
              Log.d(TAG, "startConnection." + billingResult.getResponseCode());
              if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                mSNSLoginStatus = 1;
              }
            }

            @Override
            public void onBillingServiceDisconnected() {
              Log.d(TAG, "startConnection---onBillingServiceDisconnected");
              mSNSLoginStatus = 0;
              // 尝试重新连接
              InitSignin();
            }
          });
    }
  }

  /**
   * Only clears the login flag; no connection is started.
   */
  public static void SNSLogin() {

    mSNSLoginStatus = 0;
  }

  public static int GetSNSLoginStatus() {
    return mSNSLoginStatus;
  }

  public static String GetSNSOpenID() {
    return mSNSOpenID;
  }

  public static String GetSNSOpenType() {
    return mSNSOpenType;
  }

  /**
   * True once mSNSOpenID holds anything other than "0".
   */
  public static boolean IsSNSLogin() {
    if (mSNSOpenID.equals("0")) return false;
    else return true;
  }

  /**
   * Returns the value last stored by GoogleSetLevel.
   */
  public static int GetSplashShow() {
    return mActivitySplashShow;
  }

  public void showToast(Context context, String msg) {
    Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }

  // 创建并加载 banner
  public static void GoogleShowStartBanner(int mtime) {
    // The mtime argument does not affect the delay, which is fixed at 9 s. The old banner, if any,
    // is detached and destroyed, then a new adaptive banner is sized, pinned to the bottom of the
    // content view at full width, attached and loaded; any exception is logged.
    new Handler(Looper.getMainLooper())
        .postDelayed(
            () -> {
              mInstance.runOnUiThread(
                  () -> {
                    try {
                      // The old banner is taken out of the content root and destroyed first, so
                      // the content root never holds more than one MaxAdView.
                      if (mBannerAdView != null) {
                        ((ViewGroup) athis.findViewById(android.R.id.content))
                            .removeView(mBannerAdView);
                        mBannerAdView.destroy();
                        mBannerAdView = null;
                      }

                      // 显示、加载一个新的 Banner
                      mBannerAdView = new MaxAdView(mBannerAdID, athis);

                      // The adaptive height comes in dp and is converted for the layout: 50 dp on
                      // a screen of density 2.0 becomes 100 px.
                      int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(athis).getHeight();
                      int heightPx = AppLovinSdkUtils.dpToPx(athis, heightDp);

                      // 用 LayoutParams 把 Banner 放到底部居中、宽度填充父容器
                      FrameLayout.LayoutParams params =
                          new FrameLayout.LayoutParams(
                              ViewGroup.LayoutParams.MATCH_PARENT,
                              heightPx,
                              Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                      mBannerAdView.setLayoutParams(params);

                      // Marks the banner as adaptive so the ad fills the height computed above.
                      mBannerAdView.setExtraParameter("adaptive_banner", "true");
                      mBannerAdView.setRevenueListener(AdRevenueListener);
                      mBannerAdView.setListener(adbannerListener);

                      ViewGroup rootView = athis.findViewById(android.R.id.content);
                      // The view is attached to the content root before loadAd, so it sits over
                      // the bottom of the game view at full width.
                      rootView.addView(mBannerAdView);
                      mBannerAdView.loadAd();
                      Log.d(TAG, "GoogleShowStartBanner: Banner created and loaded successfully");
                    } catch (Exception e) {
                      Log.e(TAG, "GoogleShowStartBanner exception", e);
                    }
                  });
            },
            9000); // 延迟9秒
  }

  /**
   * Banner callbacks only log; a failed banner load is not retried by this listener.
   */
  public static MaxAdViewAdListener adbannerListener =
      new MaxAdViewAdListener() {

        @Override
        public void onAdLoaded(MaxAd ad) {
          Log.d(TAG, "adbannerListener: onAdLoaded successfully");
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError maxError) {
          Log.d(TAG, "banner" + " maxError:" + maxError.getMessage());
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {}

        @Override
        public void onAdHidden(MaxAd ad) {
        }

        @Override
        public void onAdClicked(MaxAd ad) {}

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {}

        @Override
        public void onAdExpanded(MaxAd ad) {
          // Banner 广告展开时的回调

        }

        @Override
        public void onAdCollapsed(MaxAd ad) {
          // Banner 广告收起时的回调

        }
      };

  // 显示 banner
  public static void GoogleShowBanner() {
    // Only changes visibility; with no banner created yet the call does nothing.
    mInstance.runOnUiThread(
        () -> {
          if (mBannerAdView != null) {
            try {
              mBannerAdView.setVisibility(View.VISIBLE); // 设置可见
              Log.d(TAG, "GoogleShowBanner: set VISIBLE");
            } catch (Exception e) {
              Log.e(TAG, "GoogleShowBanner error", e);
            }
          }
        });
  }

  /**
   * Hides the banner with GONE so it gives up its layout space; the view stays attached and is not
   * destroyed, and GoogleShowBanner makes it visible again.
   */
  public static void GoogleRemoveBanner() {
    mInstance.runOnUiThread(
        () -> {
          if (mBannerAdView != null) {
            try {
              // 设置为不可见（隐藏）
              mBannerAdView.setVisibility(View.GONE);
              Log.d(TAG, "GoogleRemoveBanner:GONE");
            } catch (Exception e) {
              Log.e(TAG, "GoogleRemoveBanner error", e);
            }
          }
        });
  }

  /**
   * Only stores true under SpUtil.PRIVACY_PASS; no ad object is touched.
   */
  public static void GoogleRemoveAd() {
    SpUtil.getInstance().putBoolean(SpUtil.PRIVACY_PASS, true);
  }

  // 插屏广告回调
  public static MaxAdListener InterstitialAdListener =
      new MaxAdListener() {
        @Override
        public void onAdLoaded(MaxAd ad) {
          // Interstitial ad is ready to be shown. interstitialAd.isReady() will now
          // return 'true'

          InterstitialAdRetryAttempt = 0;
          // Each outcome in this listener clears sInterLoadStatus so initInterstitialAd may start
          // another load; a failed load retries after backoff, while a failed display or a close
          // reloads at once.
          sInterLoadStatus = 0;
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError maxError) {
          sInterLoadStatus = 0;

          Log.d(TAG, "InterstitialAd AdLoadFailed: " + adUnitId + "--maxError:" + maxError.getMessage());
          // The delay doubles with each consecutive failure and stops growing at 2^6: attempt 1
          // waits 2 s, attempt 3 waits 8 s, attempt 6 and beyond wait 64 s.
          InterstitialAdRetryAttempt++;
          long delayMillis =
              TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, InterstitialAdRetryAttempt)));

          // new Handler() binds to the looper of the thread running this callback, so the retry
          // runs on that thread.
          new Handler()
              .postDelayed(
                  new Runnable() {
                    @Override
                    public void run() {
                      initInterstitialAd();
                    }
                  },
                  delayMillis);
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
          sInterLoadStatus = 0;
          initInterstitialAd();
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
          Log.d(TAG, "InterstitialAd onAdDisplayed: ");
          // Records the display as an eas_ad event with start and result set to 1, and passes 1
          // under total_interstitials_num to trackUserAdd.
          YFAdsEnventtrack("Interstital_Ads", 1, 1, 54321, null);
          Map<String, Object> properties = new HashMap<String, Object>();
          properties.put("total_interstitials_num", 1);
          YFDataAgent.trackUserAdd(properties);
        }

        @Override
        public void onAdHidden(MaxAd ad) {
          sInterLoadStatus = 0;
          // Closing the ad starts loading the next one right away.
          initInterstitialAd();
        }

        @Override
        public void onAdClicked(MaxAd ad) {}
      };

  /**
   * Mirrors the interstitial listener for the rewarded ad, using sVideoLoadStatus and
   * RewardRetryAttempt, and reloads through loadRewardAd(1).
   */
  public static MaxRewardedAdListener RewardAdListener =
      new MaxRewardedAdListener() {
        @Override
        public void onAdLoaded(MaxAd ad) {
          // Rewarded ad is ready to be shown. rewardedAd.isReady() will now
          // return 'true'
          RewardRetryAttempt = 0;
          sVideoLoadStatus = 0;
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError maxError) {
          sVideoLoadStatus = 0;

          // The retry is scheduled from the UI thread, so the Handler below is bound to the main
          // looper.
          mInstance.runOnUiThread(
              new Runnable() {
                @Override
                public void run() {
                  // Rewarded ad failed to load. Retry with exponential backoff.
                  Log.d(TAG, "Reward AdLoadFailed: " + adUnitId + "--maxError:" + maxError.getMessage());
                  // Same backoff as interstitials: 2 s after the first failure, growing to 64 s
                  // from the sixth consecutive failure on.
                  RewardRetryAttempt++;
                  long delayMillis =
                      TimeUnit.SECONDS.toMillis(
                          (long) Math.pow(2, Math.min(6, RewardRetryAttempt)));

                  new Handler()
                      .postDelayed(
                          new Runnable() {
                            @Override
                            public void run() {
                              loadRewardAd(1);
                            }
                          },
                          delayMillis);
                }
              });
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
          sVideoLoadStatus = 0;
          loadRewardAd(1);
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
          Log.d(TAG, "RewardAd onAdDisplayed: ");
          // Records the display as an eas_ad event of type Video_Ads and passes 1 under
          // total_videos_num to trackUserAdd.
          YFAdsEnventtrack("Video_Ads", 1, 1, 54321, null);
          Map<String, Object> properties = new HashMap<String, Object>();
          properties.put("total_videos_num", 1);
          YFDataAgent.trackUserAdd(properties);
        }

        @Override
        public void onAdHidden(MaxAd ad) {
          // Rewarded ad is hidden. Pre-load the next ad
          sVideoLoadStatus = 0;
          loadRewardAd(1);
        }

        @Override
        public void onAdClicked(MaxAd ad) {}

        // This is the only place that sets sVideoADPlayStatus to 1, which GetVideoADPlayStatus
        // then returns.
        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
          // Rewarded ad was displayed and user should receive the reward
          sVideoADPlayStatus = 1;
        }
      };

  /**
   * Revenue hook shared by banner, interstitial and rewarded ads. Each paid impression goes to
   * AppsFlyer as USD revenue from the reporting network, with country, ad unit, format label and
   * placement attached, and to Firebase as an ad_impression event with the same amount and
   * currency.
   */
  public static MaxAdRevenueListener AdRevenueListener =
      new MaxAdRevenueListener() {

        @Override
        public void onAdRevenuePaid(MaxAd ad) {
          double adRevenue = ad.getRevenue(); // In USD
          // The country comes from the AppLovin SDK configuration reached through mContext, not
          // from the device locale.
          String countryCode = AppLovinSdk.getInstance(mContext).getConfiguration().getCountryCode(); // "US" for the United States
          final String networkName = ad.getNetworkName();
          final String adUnitId = ad.getAdUnitId();
          final MaxAdFormat adFormat = ad.getFormat();
          String placement = ad.getPlacement();
          Log.d(TAG, "-onAdRevenuePaid-networkName" + networkName
              + "--revenue=" + adRevenue
              + "---adFormat=" + adFormat
              + "--placement=" + placement);

          AFAdRevenueData impressionData = new AFAdRevenueData(networkName, MediationNetwork.APPLOVIN_MAX, "USD", adRevenue);

          Map<String, Object> additionalParams = new HashMap<>();
          additionalParams.put("country", countryCode);
          additionalParams.put("ad_unit", adUnitId);
          additionalParams.put("ad_type", adFormat.getLabel());
          additionalParams.put("placement", placement);
          appsflyer.logAdRevenue(impressionData, additionalParams);

          Bundle fireParams = new Bundle();
          fireParams.putString("ad_platform", "appLovin");
          fireParams.putString("ad_source", networkName);
          fireParams.putString("ad_format", adFormat.getLabel());
          fireParams.putString("ad_unit_name", adUnitId);
          fireParams.putDouble("value", adRevenue);
          fireParams.putString("currency", "USD");
          mFirebaseAnalytics.logEvent("ad_impression", fireParams);
        }
      };

  /**
   * level picks which status flag may block the call: level 1 returns when sVideoADStatus is 1,
   * level 2 when sVideoADStatus2 is 1. Both then load the same single rewarded object, and only
   * one load may be in flight: sVideoLoadStatus is set to 1 here and cleared by the listener.
   */
  public static void loadRewardAd(int level) {
    if (level == 1 && sVideoADStatus == 1) {
      return;
    } else if (level == 2 && sVideoADStatus2 == 1) {
      return;
    }
    if (sVideoLoadStatus == 1) {
      return;
    }
    sVideoLoadStatus = 1;
    Log.d(TAG, "--RewardedAd---loadRewardAd-===" + level);
    // Creates the rewarded object on demand when DelayLoadSomeAds has not created it yet.
    if (mRewardAd == null) {
      mRewardAd = MaxRewardedAd.getInstance(mRewardAdID, athis.getApplicationContext());
      mRewardAd.setListener(RewardAdListener);
      mRewardAd.setRevenueListener(AdRevenueListener);
    }

    mRewardAd.loadAd();
  }

  /**
   * Clears the play flag before showing, so a reward from an earlier ad is not read as one for
   * this request; when no ad is ready nothing is shown and the flag stays 0.
   */
  public static void rewardAdShow() {
    sVideoADPlayStatus = 0;
    mInstance.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            if (mRewardAd != null && mRewardAd.isReady()) {
              mRewardAd.showAd(mInstance);
            }
          }
        });
  }

  /**
   * Creates the interstitial on first use and starts a load unless one is already in flight,
   * marking it in sInterLoadStatus until the listener reports back.
   */
  public static void initInterstitialAd() {
    if (mInterstitialAd == null) {
      mInterstitialAd = new MaxInterstitialAd(mInterstitialAdID, athis
      .getApplicationContext());
      mInterstitialAd.setListener(InterstitialAdListener);

      mInterstitialAd.setRevenueListener(AdRevenueListener);
    }
    if (sInterLoadStatus == 1) {
      return;
    }
    sInterLoadStatus = 1;
    Log.d(TAG, "--mInterstitialAd---InterstitialAd.load");
    mInterstitialAd.loadAd();
  }

  private void loadInterstitialAd() {
    initInterstitialAd();
  }

  /**
   * Shows the interstitial when one is ready; otherwise it asks for a load, so a later call can
   * show it.
   */
  public static void showInterstitialAd() {
    mInstance.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            if (mInterstitialAd != null && mInterstitialAd.isReady()) {
              Log.d(TAG, "mInterstitialAd.show");
              mInterstitialAd.showAd(mInstance);
            } else {
              initInterstitialAd();
            }
          }
        });
  }

  // 这里是插屏广告
  public static void GoogleShowInterstitial(int valselect, int btncall) {
    // Both arguments are ignored; every call tries to show an interstitial.
    showInterstitialAd();
  }

  /**
   * Shows an interstitial only when random2 is 2; random1 and iflevel are not used.
   */
  public static void GoogleShowInterstitial2(int random1, int random2, int iflevel) {
    if (random2 == 2) {
      showInterstitialAd();
    }
  }

  /**
   * Returns Build.VERSION.RELEASE, or an empty string if it is null.
   */
  public static String getOsVersion() {
    String version = Build.VERSION.RELEASE;
    Log.i("Statistics", "getOsVersion()=" + version);
    if (version == null) version = "";
    return version;
  }

  /**
   * 1 when the rewarded object exists and has an ad ready, otherwise 0.
   */
  public static int GetVideoADStatus() {
    if (mRewardAd == null) return 0;
    if (mRewardAd.isReady()) {
      return 1;
    }
    return 0;
  }

  public static int GetVideoADPlayStatus() {
    return sVideoADPlayStatus;
  }

  /**
   * Stores value in SituationOpen, clears both reward flags and asks for a rewarded ad to be
   * shown.
   */
  public static void PlayVideoAD(String value) {
    Log.i(TAG, "PlayVideoAD" + value);
    Map<String, String> map = new HashMap<String, String>();
    map.put(value, "1");
    SituationOpen = value;
    sVideoADPlayStatus = 0;
    hasVideoReward = false;
    rewardAdShow();
  }

  public static void PlayVideoAD() {
    sVideoADPlayStatus = 0;
    hasVideoReward = false;
    rewardAdShow();
  }

  public static int GetIsOffer() {
    return 0;
  }

  public static int GoogleHasNative() {
    return 0;
  }

  public static void GoogleHideNative() {}

  public static void GoogleShowIcon(int top, int heig, int side, int icontype) {}

  public static void GoogleHideIcon() {}

  public static void GoogleClickIcon() {}

  public static int GoogleHasIcon() {
    return 0;
  }

  /**
   * Opens the page through the start-activity wrapper; if no app can handle the intent, the
   * exception is caught and logged.
   */
  public static void GoogleToFaceBook() {
    try {
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setData(Uri.parse("https://www.facebook.com/example-game-page"));
      safedk_Cocos2dxActivity_startActivity(mInstance, intent);
    } catch (Exception e) {
      Log.e(TAG, "callFaceBookexception" + e.getMessage());
    }
  }

  public static void GoogleToPrivacyPolicy() {
    try {
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setData(Uri.parse("https://www.privacy.example/PrivacyPolicy.html"));
      safedk_Cocos2dxActivity_startActivity(mInstance, intent);
    } catch (Exception e) {
      Log.e(TAG, "callFaceBookexception" + e.getMessage());
    }
  }

  /**
   * Forwards to GoogleShowInterstitial, so it behaves as a plain interstitial request.
   */
  public static void PlayGiftAD() {
    GoogleShowInterstitial(0, 0);
  }

  /**
   * Prints the keys and the value to standard output between separator lines.
   */
  public static void umengOnEventValue(String key1, String key2, String key3, int value) {
    Map<String, String> data = new HashMap<String, String>();
    data.put(key2, key3);

    System.out.println("===========================");
    System.out.println(key1);
    System.out.println(key2);
    System.out.println(key3);
    System.out.println(value);
    System.out.println("===========================");
  }

  /**
   * Reports 1 on every call.
   */
  public static int GetGiftADStatus() {
    return 1;
  }

  public static int GetBillPayBack() {
    return m_iPayback;
  }

  public static int GetBillingStatus() {
    return mIAPStatus;
  }

  /**
   * Builds the billing client if none exists yet, with a listener that routes purchases to
   * handlePurchase, then schedules signIn after 3 s to connect it and queryProducts after 4 s on
   * the UI thread. Both timers start together, so the query is sent 1 s after the connection
   * request rather than after its result.
   */
  private void initIAP() {
    if (billingClient == null) {
      PurchasesUpdatedListener purchasesUpdatedListener =
          new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
              if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                  && purchases != null) {
                for (Purchase purchase : purchases) {
                  handlePurchase(purchase);
                }
              } else if (billingResult.getResponseCode()
                  == BillingClient.BillingResponseCode.USER_CANCELED) {
                m_iPayback = 0;
              } else {
                m_iPayback = 0;
              }
            }
          };

      PendingPurchasesParams pendingPurchasesParams =
          PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();

      billingClient =
          BillingClient.newBuilder(mInstance)
              .setListener(purchasesUpdatedListener)
              .enablePendingPurchases(pendingPurchasesParams)
              .build();
    }

    // 3秒后建立连接
    TimerTask taskS =
        new TimerTask() {
          @Override
          public void run() {
            signIn();
          }
        };
    new Timer().schedule(taskS, 3000);

    // 4秒后查询商品
    TimerTask task =
        new TimerTask() {
          @Override
          public void run() {
            runOnUiThread(() -> queryProducts());
          }
        };
    new Timer().schedule(task, 4000);
  }

  private void loginCallBack(boolean isSuccess) {}

  private static void queryPurchases(String productType) {}

  private void queryIsReady() {}

  private void queryProducts() {
    // The lists are rebuilt on every call, on the UI thread where BillPayButtonCall reads them.
    productIdList.clear();
    productAmountList.clear();
    productIdList.add("iap_package_1");
    productIdList.add("iap_package_2");
    productIdList.add("iap_package_3");
    productIdList.add("iap_package_4");
    productIdList.add("iap_package_5");
    productIdList.add("iap_package_6");
    productIdList.add("iap_life_2h");
    productIdList.add("iap_gold_01");
    productIdList.add("iap_gold_02");
    productIdList.add("iap_gold_03");
    productIdList.add("iap_gold_04");
    productIdList.add("iap_gold_05");
    productIdList.add("iap_gold_06");
    productIdList.add("iap_removeads");
    productIdList.add("iap_welcome_pack");
    productIdList.add("iap_welcome_pack_1");
    productIdList.add("iap_specialoffer_stuck");
    productIdList.add("iap_heropass_activate");
    productIdList.add("iap_specialoffer_4");
    productIdList.add("iap_safe");
    productIdList.add("iap_specialoffer_5");
    productIdList.add("iap_specialoffer_6");
    productIdList.add("iap_specialoffer_7");
    productIdList.add("iap_dailyoffer_1");
    productIdList.add("iap_dailyoffer_2");

    // Prices follow the same order as the ids: index 7 pairs iap_gold_01 with 0.99 and index 13
    // pairs iap_removeads with 1.99. These local prices, not the store's, become mIapPrice and the
    // pay_amount in the purchase report.
    productAmountList.add(1.99f);
    productAmountList.add(5.99f);
    productAmountList.add(12.99f);
    productAmountList.add(24.99f);
    productAmountList.add(54.99f);
    productAmountList.add(99.99f);
    productAmountList.add(1.99f);
    productAmountList.add(0.99f);
    productAmountList.add(4.99f);
    productAmountList.add(9.99f);
    productAmountList.add(19.99f);
    productAmountList.add(49.99f);
    productAmountList.add(79.99f);
    productAmountList.add(1.99f);
    productAmountList.add(1.99f);
    productAmountList.add(1.99f);
    productAmountList.add(1.99f);
    productAmountList.add(4.99f);
    productAmountList.add(0.99f);
    productAmountList.add(2.99f);
    productAmountList.add(0.99f);
    productAmountList.add(1.99f);
    productAmountList.add(2.99f);
    productAmountList.add(1.99f);
    productAmountList.add(0.99f);
    List<QueryProductDetailsParams.Product> productList =
        new ArrayList<>();

    // All 25 ids are requested as one-time in-app products in a single query.
    for (String key : productIdList) {
      productList.add(
          QueryProductDetailsParams.Product.newBuilder()
              .setProductId(key)
              .setProductType("inapp")
              .build());
    }
    QueryProductDetailsParams queryProductDetailsParams =
        QueryProductDetailsParams.newBuilder().setProductList(productList).build();
    ProductDetailsResponseListener pr =
        new ProductDetailsResponseListener() {
          @Override
          public void onProductDetailsResponse(
              BillingResult billingResult,
              QueryProductDetailsResult queryProductDetailsResult) {
            int responseCode = billingResult.getResponseCode();
            // Only an OK response replaces mProductDetailsList; on any other code the previous
            // list is kept, so if no query has succeeded yet DoBilling fails every purchase.
            if (responseCode == BillingClient.BillingResponseCode.OK) {
              List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();
              Log.d(TAG, "---onProductDetailsResponse---productDetailsList-=" + productDetailsList.size());

              mProductDetailsList = productDetailsList;
            }
          }
        };
    billingClient.queryProductDetailsAsync(queryProductDetailsParams, pr);
  }

  /**
   * The Base64 key is decoded into an X.509 RSA public key, and the Base64 signature must be a
   * SHA1withRSA signature over the UTF-8 bytes of the purchase's original JSON. Null data, a null
   * or empty signature, or any decoding or crypto error yields false.
   */
  private static boolean verifyPurchase(String signedData, String signature) {
    if (signedData == null || signature == null || signature.isEmpty()) {
      return false;
    }
    try {
      byte[] keyBytes = Base64.decode(Public_KEY, Base64.DEFAULT);
      PublicKey key =
          KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
      java.security.Signature sig = java.security.Signature.getInstance("SHA1withRSA");
      sig.initVerify(key);
      sig.update(signedData.getBytes(StandardCharsets.UTF_8));
      return sig.verify(Base64.decode(signature, Base64.DEFAULT));
    } catch (Exception e) {
      Log.e(TAG, "verifyPurchase failed", e);
      return false;
    }
  }

  /**
   * A purchase not yet PURCHASED, such as a pending one, is left alone with m_iPayback unchanged;
   * one whose signature fails sets 0; a verified one is consumed, so the product can be bought
   * again, and the consume result decides between 1 and 0.
   */
  void handlePurchase(Purchase purchase) {
    if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
      return;
    }
    if (!verifyPurchase(purchase.getOriginalJson(), purchase.getSignature())) {
      m_iPayback = 0;
      return;
    }
    ConsumeParams consumeParams =
        ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
    ConsumeResponseListener pr =
        new ConsumeResponseListener() {
          @Override
          public void onConsumeResponse(BillingResult billingResult, String purchasetoken) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
              m_iPayback = 1;
              Map<String, Object> property = new HashMap<String, Object>();
              // pay_item and pay_amount come from mIapStr and mIapPrice as last set by DoBilling.
              if (mCurrentLevel == 0) mCurrentLevel = mMaxlevel;

              property.put("current_level", mCurrentLevel);
              property.put("pay_item", mIapStr);
              property.put("pay_amount", mIapPrice);
              property.put("channel", mChanelString);
              YFDataAgent.trackEvents("iap_pay", property);

              Map<String, Object> properties = new HashMap<String, Object>();
              properties.put("total_pay", mIapPrice);
              YFDataAgent.trackUserAdd(properties);
            } else {
              m_iPayback = 0;
            }
          }
        };
    billingClient.consumeAsync(consumeParams, pr);
  }

  /**
   * Runs restart on the UI thread, which ends the process.
   */
  public static void RestartApp() {
    mInstance.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            athis.restart();
          }
        });
  }

  /**
   * Stores level in mActivitySplashShow, which GetSplashShow returns.
   */
  public static void GoogleSetLevel(int level) {
    mActivitySplashShow = level;
  }

  public static void GoogleShowOffer() {}

  public static void ShowOfferAD() {

}


  public static void InitIapData() {}

  /**
   * iapweizhi is 1-based into the lists from queryProducts: 3 selects index 2, iap_package_3 at
   * 12.99. The call resets m_iPayback to -1 for polling, asks for a reconnect when not connected
   * without waiting for it, fails with 0 while the product lists are empty, and otherwise launches
   * the flow on the UI thread.
   */
  public static void BillPayButtonCall(int iapweizhi) {
    m_iPayback = -1;
    mBuyIndex = iapweizhi;
    if (mSNSLoginStatus == 0) {
      mInstance.runOnUiThread(
          new Runnable() {
            @Override
            public void run() {
              signIn();
            }
          });
    }
    if(productIdList.size() == 0) {
      m_iPayback = 0;
      return;
    }
    mInstance.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            // Runs on the UI thread after this method returns; iapweizhi must lie between 1 and
            // the list size, 25, or get throws there.
            DoBilling(productIdList.get(iapweizhi - 1), productAmountList.get(iapweizhi - 1));
          }
        });
    HashMap<String, Object> map = new HashMap<>();
    if (iapweizhi == 1) map.put("iap_package_1", "1");
    else if (iapweizhi == 2) map.put("iap_package_2", "1");
    else if (iapweizhi == 3) map.put("iap_package_3", "1");
    else if (iapweizhi == 4) map.put("iap_package_4", "1");
    else if (iapweizhi == 5) map.put("iap_package_5", "1");
    else if (iapweizhi == 6) map.put("iap_package_6", "1");
    else if (iapweizhi == 7) map.put("iap_life_2h", "1");
    else if (iapweizhi == 8) map.put("iap_gold_01", "1");
    else if (iapweizhi == 9) map.put("iap_gold_02", "1");
    else if (iapweizhi == 10) map.put("iap_gold_03", "1");
    else if (iapweizhi == 11) map.put("iap_gold_04", "1");
    else if (iapweizhi == 12) map.put("iap_gold_05", "1");
    else if (iapweizhi == 13) map.put("iap_gold_06", "1");
    else if (iapweizhi == 14) map.put("iap_remove_ads", "1");
    else if (iapweizhi == 15) map.put("iap_welcome_pack", "1");
    else if (iapweizhi == 16) map.put("iap_specialoffer_1", "1");
    else if (iapweizhi == 17) map.put("iap_specialoffer_2", "1");
    else if (iapweizhi == 18) map.put("iap_heropass_activate", "1");
    else if (iapweizhi == 19) map.put("iap_specialoffer_4", "1");
  }

  /**
   * Implemented in native code; DoBillingCallBack calls it on the GL thread.
   */
  public static native void IAPSuccessCallBackAndroid(String productId, String purchaseToken);

  public static void ShuShuRecordCoinADD(int coins) {
  }

  /**
   * Records the id and price for the later purchase report, finds the ProductDetails whose id
   * matches, and launches the Play purchase screen for it. An empty or missing details list, an id
   * the store did not return, or a non-OK launch result sets m_iPayback to 0; on OK the value is
   * left for the purchase listener to settle.
   */
  public static void DoBilling(String iapStr, float iMoney) {
    mIAPStatus = 0;

    mIapStr = iapStr;
    mIapPrice = iMoney;
    if (mProductDetailsList == null || mProductDetailsList.size() == 0) {
      m_iPayback = 0;
      return;
    }
    mProductDetails = null;
    for (ProductDetails pd : mProductDetailsList) {
      String productId = pd.getProductId();
      if (mIapStr.equals(productId)) {
        mProductDetails = pd;
        break;
      }
    }
    if (mProductDetails == null) {
      m_iPayback = 0;
      return;
    }
    BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder =
        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(mProductDetails);

    BillingFlowParams billingFlowParams =
        BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                Collections.singletonList(productDetailsParamsBuilder.build()))
            .build();

    BillingResult billingResult = billingClient.launchBillingFlow(mInstance, billingFlowParams);
    int responseCode = billingResult.getResponseCode();
    Log.d(TAG, "---DoBilling---responseCode-=" + responseCode);
    if (responseCode == BillingClient.BillingResponseCode.OK) {} else {
      m_iPayback = 0;
    }
  }

  /**
   * Hands the product id and token to the native side on the GL thread and marks the purchase
   * successful at once, before that runnable has necessarily run.
   */
  public static void DoBillingCallBack(String productId, String purchaseToken) {
    mInstance.runOnGLThread(
        new Runnable() {
          @Override
          public void run() {
            FruitHero_EN.IAPSuccessCallBackAndroid(productId, purchaseToken);
          }
        });

    m_iPayback = 1;
  }

  public static void deliverProduct(String item, String orderid) {}

  /**
   * Only level 10 is reported, as the Facebook fb_mobile_level_achieved event with fb_level "10".
   */
  public static void logAchieveLevelEvent(int lev) {
    if (lev != 10) {
      return;
    }

    // For FaceBook
    String levstr = "" + lev;
    Bundle params = new Bundle();
    params.putString("fb_level", levstr);
    FBApplogger.logEvent("fb_mobile_level_achieved", params);
  }

  /**
   * Every touch is first passed to DetectTouchUtils with this activity and then dispatched as
   * usual; the return value is the normal one.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    DetectTouchUtils.activityOnTouch(this, "com.tapr", ev);
    return super.dispatchTouchEvent(ev);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    Log.i(TAG, "onActivityResult");
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  // 暂时取出并清空Application中注册的Activity生命周期回调
  private ArrayList<Application.ActivityLifecycleCallbacks> takeLifecycleCallbacks() {
    // Reads Application's private callback list by reflection, copies it and clears it, so a
    // lifecycle dispatch made while it is empty reaches no callback. Returns null when the field
    // cannot be read or is not an ArrayList; callers then skip their own dispatch and super
    // dispatches as usual.
    try {
      Application app = getApplication();
      Field f = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
      f.setAccessible(true);
      Object list = f.get(app);
      if (list instanceof ArrayList) {
        @SuppressWarnings("unchecked")
        ArrayList<Application.ActivityLifecycleCallbacks> copy = new ArrayList<>((ArrayList) list);
        ((ArrayList) list).clear();
        return copy;
      }
    } catch (Exception e) {
      Log.e(TAG, "takeLifecycleCallbacks failed", e);
    }
    return null;
  }

  // 恢复被移除的Activity生命周期回调
  private void restoreLifecycleCallbacks(
      ArrayList<Application.ActivityLifecycleCallbacks> callbacks) {
    // Appends the saved callbacks back to the list, after any registered while it was empty; null
    // or empty input does nothing.
    if (callbacks != null && !callbacks.isEmpty()) {
      try {
        Application app = getApplication();
        Field f = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        f.setAccessible(true);
        Object list = f.get(app);
        if (list instanceof ArrayList) {
          ((ArrayList) list).addAll(callbacks);
        }
      } catch (Exception e) {
        Log.e(TAG, "restoreLifecycleCallbacks failed", e);
      }
    }
  }

  /**
   * Classifies by class-name prefix: a callback in android., java. or androidx. counts as
   * platform, and any other, this app's own classes included, as third-party. Nested and anonymous
   * classes are judged by their enclosing package, since getName includes it.
   */
  private boolean isThirdPartyLifecycleCallback(
      Application.ActivityLifecycleCallbacks callback) {
    String className = callback.getClass().getName();
    return !className.startsWith("android.")
        && !className.startsWith("java.")
        && !className.startsWith("androidx.");
  }

  // super.onResume() 不触发生命周期回调，之后再手动分发；第三方回调排到主线程之后执行
  @Override
  protected void onResume() {

    // The banner's auto refresh, stopped in onPause, restarts before the rest of the resume.
    if (mBannerAdView != null) {
      mBannerAdView.startAutoRefresh();
    }
    // super.onResume runs with the callback list emptied, and the finally block puts the callbacks
    // back even if super throws.
    ArrayList<Application.ActivityLifecycleCallbacks> callbacks = takeLifecycleCallbacks();
    try {
      super.onResume();
    } finally {
      restoreLifecycleCallbacks(callbacks);
    }
    // Each saved callback then gets onActivityResumed once from here instead of from super;
    // exceptions are logged per callback, so one failure does not stop the rest.
    if (callbacks != null && !callbacks.isEmpty()) {
      for (Application.ActivityLifecycleCallbacks cb : callbacks) {
        try {
          // Callbacks whose class lies outside the android., java. and androidx. packages are
          // posted to the main thread, so a slow one cannot delay the resume and each still sees
          // its events in order. Platform callbacks still run inline and in registration order.
          if (isThirdPartyLifecycleCallback(cb)) {
            new Handler(Looper.getMainLooper())
                .post(
                    new Runnable() {
                      @Override
                      public void run() {
                        try {
                          cb.onActivityResumed(FruitHero_EN.this);
                        } catch (Exception e) {
                          Log.e(
                              TAG,
                              "posted onActivityResumed error: " + cb.getClass().getName(),
                              e);
                        }
                      }
                    });
          } else {
            cb.onActivityResumed(this);
          }
        } catch (Exception e) {
          Log.e(TAG, "onActivityResumed dispatch error", e);
        }
      }
    }
  }

  @Override
  protected void onPause() {
    try {
      // Stops the banner's auto refresh while the activity is paused.
      if (mBannerAdView != null) {
        mBannerAdView.stopAutoRefresh();
      }
      ArrayList<Application.ActivityLifecycleCallbacks> callbacks = takeLifecycleCallbacks();
      try {
        // The GL surface is paused before super.onPause, inside its own catch, so a failure there
        // does not stop the rest of the pause.
        if (getGLSurfaceView() != null) {
          getGLSurfaceView().onPause();
        }
      } catch (Exception e) {
        Log.e(TAG, "pre-pause GLSurfaceView failed", e);
      }
      try {
        super.onPause();
      } finally {
        restoreLifecycleCallbacks(callbacks);
      }
      // Dispatch follows the same split as onResume, platform callbacks inline and others posted
      // to the main thread; the outer catch logs any exception that escapes, one from
      // super.onPause included.
      if (callbacks != null && !callbacks.isEmpty()) {
        for (Application.ActivityLifecycleCallbacks cb : callbacks) {
          try {
            if (isThirdPartyLifecycleCallback(cb)) {
              new Handler(Looper.getMainLooper())
                  .post(
                      new Runnable() {
                        @Override
                        public void run() {
                          try {
                            cb.onActivityPaused(FruitHero_EN.this);
                          } catch (Exception e) {
                            Log.e(
                                TAG,
                                "posted onActivityPaused error: " + cb.getClass().getName(),
                                e);
                          }
                        }
                      });
            } else {
              cb.onActivityPaused(this);
            }
          } catch (Exception e) {
            Log.e(TAG, "onActivityPaused dispatch error", e);
          }
        }
      }
    } catch (Exception e) {
      Log.e(TAG, "onPause super error", e);
    }
  }

  @Override
  protected void onStop() {
    try {
      // Exceptions from super.onStop are logged instead of thrown.
      super.onStop();
    } catch (Exception e) {
      Log.e(TAG, "onStop exception", e);
    }
  }

  @Override
  protected void onDestroy() {
    try {
      // Only the instance that set the statics destroys the ad objects; a finished duplicate
      // leaves them to it.
      if (athis == this && mBannerAdView != null) {
        mBannerAdView.destroy(); // 注销横幅广告
        mBannerAdView = null;
      }
      if (athis == this && mInterstitialAd != null) {
        mInterstitialAd.destroy(); // 注销插页广告
        mInterstitialAd = null;
      }
      if (athis == this && mRewardAd != null) {
        mRewardAd.destroy(); // 注销激励广告
        mRewardAd = null;
      }
    } catch (Exception e) {
      Log.e(TAG, "onDestroy ad cleanup error", e);
    }

    // super.onDestroy runs after the ad cleanup even when that cleanup throws.
    super.onDestroy();
  }

  /**
   * Requests a rewarded load only when the object exists and has no ad ready; loadRewardAd's own
   * flags may still turn it away.
   */
  public static void GoogleLoadAds() {
    mInstance.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {

            if (mRewardAd != null && !mRewardAd.isReady()) {
              loadRewardAd(1);
            }
          }
        });
  }

  /**
   * Requests an interstitial load only when the object exists and is not ready; initInterstitialAd
   * still skips it while a load is in flight.
   */
  public static void GoogleLoadInterAds() {
    mInstance.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {

            if (mInterstitialAd != null && !mInterstitialAd.isReady()) {
              initInterstitialAd();
            }
          }
        });
  }

  /**
   * Flushes pending YFDataAgent data, then ends the process with System.exit from the exit
   * callback.
   */
  public static void GoogleExitGame() {
    YFDataAgent.flushData();
    YFDataAgent.exitAcquApp(new AcquExitCallBack() {
        @Override
        public void onExit() {
            System.exit(0);
        }
    });
  }

  public void CloseNumberClick() {}

  public void CheckViewContainer() {}

  public static String GetIAPLocalInfo(String iapid) {

    return null;
  }

  /**
   * Opens the store page for packageName; a non-null btn restricts the intent to that package, and
   * when no matching app exists the ActivityNotFoundException is swallowed and nothing opens.
   */
  public static void viewInMarket(Context context, String packageName, String btn) {
    String strMarketUrl = GOOGLE_MARKET_PREFIX + packageName;
    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
    Uri uri = Uri.parse(strMarketUrl);
    marketIntent.setData(uri);
    if (btn != null) marketIntent.setPackage(btn);
    try {
      safedk_Context_startActivity(context, marketIntent);
    } catch (ActivityNotFoundException ignored) {}
  }

  public static int GoogleGetReward() {
    return sReward;
  }

  public static void GoogleResetReward() {
    sReward = 0;
  }

  /**
   * name 0 to 15 picks the label under which value is stored as text, so name 15 with value 2
   * stores "2" under ReliveVideo; names outside 0 to 15 store nothing.
   */
  public static void UmengLevelCount(int value, int name, int type) {
    HashMap<String, String> map = new HashMap<String, String>();
    if (name == 0)
    map.put("levelPauseQuit", value + "");
    else if (name == 1)
    map.put("levelCross", value + "");
    else if (name == 2)
    map.put("levelFail", value + "");
    else if (name == 3)
    map.put("Tool1Used", value + "");
    else if (name == 4)
    map.put("Tool2Used", value + "");
    else if (name == 5)
    map.put("Tool3Used", value + "");
    else if (name == 6)
    map.put("ReliveOver1", value + "");
    else if (name == 7)
    map.put("ReliveOver2", value + "");
    else if (name == 8)
    map.put("ReliveOver3", value + "");
    else if (name == 9)
    map.put("ReliveOver4", value + "");
    else if (name == 10)
    map.put("BeginGiftPress", value + "");
    else if (name == 11)
    map.put("BeginTool1Press", value + "");
    else if (name == 12)
    map.put("BeginTool2Press", value + "");
    else if (name == 13)
    map.put("BeginTool3Press", value + "");
    else if (name == 14)
    map.put("BeginFreeTool", value + "");
    else if (name == 15)
    map.put("ReliveVideo", value + "");
  }

  /**
   * Names 11 to 25 become ShopBuy_1 to ShopBuy_15 by subtracting 10, so 12 gives ShopBuy_2; name
   * 10, anything above 25 and anything below 0 store nothing.
   */
  public static void UmengBuyCount(int name, int value) {
    HashMap<String, String> map = new HashMap<String, String>();
    if (name == 0) map.put("SuperValuePack", value + "");
    else if (name == 1) map.put("SuperValuePack_Challenge", value + "");
    else if (name == 2) map.put("SpecialOff_0.99", value + "");
    else if (name == 3) map.put("SpecialOff_Challenge_0.99", value + "");
    else if (name == 4) map.put("SpecialOff_1.99", value + "");
    else if (name == 5) map.put("SpecialOff_Challenge_1.99", value + "");
    else if (name == 6) map.put("SpecialOff_2.99", value + "");
    else if (name == 7) map.put("SafeCoinBuy", value + "");
    else if (name == 8) map.put("LifeBuyLayer", value + "");
    else if (name == 9) map.put("RemoveADSLayer", value + "");
    else if (name > 10 && name < 26) map.put("ShopBuy_" + (name - 10), value + "");
  }

  /**
   * Checks run from 12 downward: 11 and 5 pick a label by value, 6 to 9 store nothing, and every
   * name below 4, negatives included, is treated alike, with value 1 or 2 picking CoinCost or
   * VideoCost.
   */
  public static void UmengPressCount(int name, int value) {
    HashMap<String, String> map = new HashMap<String, String>();
    if (name == 12) map.put("GiftLevelNum", value + "");
    else if (name == 11) {
      if (value == 1) map.put("CrossLevelNum", "1");
      else if (value == 2) map.put("FailLevelNum", "1");
      else if (value == 3) map.put("PauseQuitNum", "1");
    } else if (name == 10) map.put("MaxLevelNum", value + "");
    else if (name == 5) {
      if (value == 1) map.put("ShopFreeCoin", "1");
      else if (value == 2) map.put("LevelChooseScene", "1");
      else if (value == 3) map.put("LevelCompleteLayer", "1");
    } else if (name == 4)
    map.put("MissionComplete", value + "");
    else if (name < 4) {
      if (value == 1) map.put("CoinCost", "1");
      else if (value == 2) map.put("VideoCost", "1");
    }
  }

  /**
   * Shares using the app_name string from resources and the stored context.
   */
  public static void GoogleShare() {
    String appName = mInstance.getString(R.string.app_name);
    share(mContext, appName);
  }

  // 分享实现代码
  public static void share(Context context, String appName) {

    String packageName = context.getPackageName();

    String marketUrl = GOOGLE_MARKET_PREFIX + packageName;

    String subject = "%s - Play Free!".replace("%s", appName);
    String text = "Tap %u to start.".replace("%u", marketUrl);
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
    intent.putExtra(Intent.EXTRA_TEXT, text);

    try {
      safedk_Context_startActivity(context, intent);
    } catch (ActivityNotFoundException ignored) {
    }
  }

  // 跳转到google store
  public static void GoogleLike() {
    // Opens this app's own store page with no package restriction.
    viewInMarket(mContext, mInstance.getPackageName(), null);
  }

  /**
   * Shows msg as a short toast from the UI thread, so it may be called from any thread.
   */
  public static void PostMsg(final String msg) {
    mInstance.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
          }
        });
  }

  /**
   * Logs the call, ignores a null intent, lets BrandSafetyUtils inspect the intent, then starts
   * it; exceptions from startActivity pass to the caller.
   */
  public static void safedk_Cocos2dxActivity_startActivity(
      Cocos2dxActivity activity, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lorg/cocos2dx/lib/Cocos2dxActivity;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    BrandSafetyUtils.detectAdClick(intent, "com.tapr");
    activity.startActivity(intent);
  }

  /**
   * Same steps as the activity wrapper, for a plain Context.
   */
  public static void safedk_Context_startActivity(
      Context context, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    BrandSafetyUtils.detectAdClick(intent, "com.tapr");
    context.startActivity(intent);
  }

  public void onEditorString() {}

  /**
   * Returns 1 for any input.
   */
  public int getAgeByPsptNo(String value) {

    return 1;
  }

  // Launches the game again from its launch intent and ends this process, so the native side
  // starts afresh.
  public void restart() {
    // The launch intent is flagged NEW_TASK and CLEAR_TASK so the new start replaces the current
    // task; the process is killed as soon as startActivity returns.
    Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    android.os.Process.killProcess(android.os.Process.myPid());
  }

  public void InitBillData() {}

}
